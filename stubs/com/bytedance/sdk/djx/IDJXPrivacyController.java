// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): the app's privacy answers.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isOnlyICPNumber() {
        return false;
    }

    public boolean isTeenagerMode() {
        return false;
    }
}
