// Stand-in for the drama SDK's common detector API (com.bytedance.sdk.commonsdk): the event
// IapSdkDetector sends when it finds an in-app payment SDK.
package com.bytedance.sdk.commonsdk.api.detector_api;

import java.util.Map;

public class IAPSdkEvent {
    public enum IAPSdk { IAP_SDK_ALIPAY, IAP_SDK_WX }

    public final int code;
    public final Map<String, Object> params;

    public IAPSdkEvent(int code, Map<String, Object> params) {
        this.code = code;
        this.params = params;
    }
}
