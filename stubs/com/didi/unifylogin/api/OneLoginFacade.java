// Stand-in for the login SDK's entry point: only its configuration API, which stores in memory.
package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

public final class OneLoginFacade {
    private static final ILoginConfigApi CONFIG_API = new ILoginConfigApi() {
        private List<Law> laws = new ArrayList<>();

        @Override
        public void setLaws(List<Law> laws) {
            this.laws = laws == null ? new ArrayList<Law>() : new ArrayList<>(laws);
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }
    };

    public static ILoginConfigApi getConfigApi() {
        return CONFIG_API;
    }
}
