/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    /**
     * This stub drops every setting it is given, while the SDK's builder keeps them in the config.
     */
    public static class Builder {

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder paid(boolean paid) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
