/*
 * Mutable holder for a token, an enabled flag, a name and a count, with public fields and
 * accessors.
 */
package com.didi.unifylogin.listener.pojo;

public class FaceParam {
    public String token;
    public boolean enabled;
    public String name;
    public int count;

    public int getCount() {
        return count;
    }

    /**
     * Returns void, so unlike the other setters it cannot be chained.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getToken() {
        return token;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the serialNo argument in name and returns this, allowing chains such as
     * setName(a).setToken(b).setEnabled(true).
     */
    public FaceParam setName(String serialNo) {
        this.name = serialNo;
        return this;
    }
    public FaceParam setToken(String token) {
        this.token = token;
        return this;
    }

    public FaceParam setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
