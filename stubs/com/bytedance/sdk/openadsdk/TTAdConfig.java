// Stand-in for the Pangle (穿山甲) SDK config: holds the app id; no real ads are served.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;

    public static class Builder {
        String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            TTAdConfig config = new TTAdConfig();
            config.appId = appId;
            return config;
        }
    }
}
