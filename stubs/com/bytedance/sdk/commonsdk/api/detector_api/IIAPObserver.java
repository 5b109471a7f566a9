// Stand-in for the drama SDK's common detector API (com.bytedance.sdk.commonsdk): an observer of
// IAPSdkEvent.
package com.bytedance.sdk.commonsdk.api.detector_api;

public interface IIAPObserver {
    void onIAPSdkDetectedEvent(IAPSdkEvent event);
}
