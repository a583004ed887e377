// Stand-in for the obfuscation keep marker ApiEntry.
package keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ApiEntry {
}
