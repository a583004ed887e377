/*
 * Reads feature toggles and experiment parameters from the Apollo SDK.
 */
package df0;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloExperiment {

    public static final String RESAMPLE_TAG = "Resample_apollo_tag";

    public static boolean isEnabled(String key) {
        return Apollo.getToggle(key).allow();
    }

    /**
     * Returns defaultValue when either the toggle or its experiment is null; the default also
     * fixes the result type T, so callers should pass a value of the expected type.
     */
    public static <T> T getExperimentValue(String toggleKey, String paramKey, T defaultValue) {
        IToggle toggle = Apollo.getToggle(toggleKey);
        if (toggle != null) {
            IExperiment exp = toggle.getExperiment();
            if (exp != null) {
                return exp.getParam(paramKey, defaultValue);
            }
        }
        return defaultValue;
    }

}
