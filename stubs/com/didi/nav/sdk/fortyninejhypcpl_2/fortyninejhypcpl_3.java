// Stand-in for the navigation SDK's host main view (obfuscated name).
package com.didi.nav.sdk.fortyninejhypcpl_2;

public interface fortyninejhypcpl_3 {
}
