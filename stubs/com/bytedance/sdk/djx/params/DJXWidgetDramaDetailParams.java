// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): what the drama detail widget
// plays: the drama's id, the episode to start at (1-based) and the player settings.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public long id;
    public int index;
    public DJXDramaDetailConfig config;

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        DJXWidgetDramaDetailParams params = new DJXWidgetDramaDetailParams();
        params.id = id;
        params.index = index;
        params.config = config;
        return params;
    }
}
