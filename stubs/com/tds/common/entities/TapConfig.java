// Stand-in for the TapTap SDK: only what Channel calls, with no network call.
package com.tds.common.entities;

import android.content.Context;

public class TapConfig {
    public static class Builder {
        public Builder withAppContext(Context context) {
            return this;
        }

        public Builder withClientId(String clientId) {
            return this;
        }

        public Builder withClientToken(String clientToken) {
            return this;
        }

        public Builder withServerUrl(String serverUrl) {
            return this;
        }

        public Builder withRegionType(int regionType) {
            return this;
        }

        /**
         * Returns an empty TapConfig that ignores every with* argument, unlike the SDK builder,
         * which keeps them.
         */
        public TapConfig build() {
            return new TapConfig();
        }
    }
}
