// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): its start settings. With debug
// on, DJXSdk logs the start result; the stand-in has no use for the rest.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    final boolean debug;
    IDJXPrivacyController privacyController;

    DJXSdkConfig(boolean debug) {
        this.debug = debug;
    }

    public void setPrivacyController(IDJXPrivacyController controller) {
        privacyController = controller;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(debug);
        }
    }
}
