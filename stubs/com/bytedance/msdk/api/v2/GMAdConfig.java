// Stand-in for the GM ad SDK.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
