// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): the listener of the drama home,
// told which drama was tapped (the map holds its "drama_id", "title" and "index" 1).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;
import java.util.Map;

public abstract class IDJXDramaHomeListener {
    public void onItemClick(DJXDrama drama, Map<String, Object> data) {
    }
}
