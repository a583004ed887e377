/*
 * Receives a non-null NavViewKeys instance through its single bind method.
 */
package app.nav.ui;

import androidx.annotation.NonNull;

public interface NavViewCallback {
    void bind(@NonNull NavViewKeys view);
}
