// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): the listener of the draw feed,
// which plays like the drama player and first reports the dramas it got (one data map each) or why
// it got none.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

public abstract class IDJXDrawListener extends IDJXDramaListener {
    public void onDJXRequestSuccess(List<Map<String, Object>> data) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> data) {
    }
}
