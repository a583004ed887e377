// Stand-in for the obfuscation keep marker KeepAnnotation.
package keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepAnnotation {
}
