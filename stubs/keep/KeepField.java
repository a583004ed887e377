// Stand-in for the obfuscation keep marker KeepField.
package keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepField {
}
