// Stands for the host's remote config center: each config is the Apollo toggle of the same name
// (a local setting, off by default).
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ConfigCenter {
    private static final ConfigCenter instance = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return instance;
    }

    public Config get(String key) {
        return new Config(Apollo.getToggle(key));
    }

    public static class Config {
        private final IToggle toggle;

        Config(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean isAllowed() {
            return toggle.allow();
        }

        public IExperiment getExperiment() {
            return toggle.getExperiment();
        }
    }
}
