// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): the listener of a playing
// widget (see DJXWidget for when each callback comes). The data map holds "drama_id", "title" and
// "index" (the episode, 1-based) of the video.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXVideoPlay(Map<String, Object> data) {
    }

    public void onDJXVideoPause(Map<String, Object> data) {
    }

    public void onDJXVideoContinue(Map<String, Object> data) {
    }

    public void onDJXVideoCompletion(Map<String, Object> data) {
    }

    public void onDJXVideoOver(Map<String, Object> data) {
    }
}
