// Stand-in for the obfuscation keep marker KeepMethods (methods matching a name pattern).
package keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepMethods {
    String methodReg();

    int methodModifiers();
}
