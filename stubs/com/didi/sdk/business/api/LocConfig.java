// Stands for the host location service's configuration: which app, source, channel and key it
// reports under, and the callback it asks about online state and the city-id refresh.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

public class LocConfig {
    public final Application application;
    public final SourceType sourceType;
    public final String channel;
    public final boolean enabled;
    public final String systemKey;
    public final Callback callback;

    private LocConfig(Builder b) {
        application = b.application;
        sourceType = b.sourceType;
        channel = b.channel;
        enabled = b.enabled;
        systemKey = b.systemKey;
        callback = b.callback;
    }

    public interface Callback {
        boolean isOnline();

        CityProvider getCityProvider();

        boolean isAvailable();

        /** How the service refreshes the driver's city id. */
        abstract class CityProvider {
            public boolean isEnabled() {
                return true;
            }

            public abstract long getIntervalMillis();

            public abstract int getMaxRetryCount();

            public abstract String getToken();

            public abstract String getApiPath();
        }
    }

    public static class Builder {
        private Application application;
        private SourceType sourceType;
        private String channel;
        private boolean enabled;
        private String systemKey;
        private Callback callback;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder systemKey(String systemKey) {
            this.systemKey = systemKey;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public LocConfig build() {
            return new LocConfig(this);
        }
    }
}
