// Stand-in for the login SDK's configuration API: keeps the legal/terms entries it is given.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {
    void setLaws(List<Law> laws);

    List<Law> getLaws();

    class Law {
        public String name;
        public String link;

        public Law(String name, String link) {
            this.name = name;
            this.link = link;
        }
    }
}
