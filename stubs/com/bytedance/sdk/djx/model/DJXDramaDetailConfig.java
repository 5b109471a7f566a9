// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): the settings of the drama
// player. The stand-in's plain view has no like, more, back or favor button and no reward dialog,
// and it locks no episode, so those settings are taken and have nothing to act on; the offsets pad
// the view and the listener hears the player (see DJXWidget).
package com.bytedance.sdk.djx.model;

import android.view.View;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import unnamed.DetailConfigArgs;

public class DJXDramaDetailConfig {
    public IDJXDramaListener listener;
    public int bottomOffset;
    public int scriptTipsTopMargin;

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, DetailConfigArgs args) {
        return new DJXDramaDetailConfig();
    }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener onBack) {
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig setBottomOffset(int offset) {
        bottomOffset = offset;
        return this;
    }

    public DJXDramaDetailConfig setScriptTipsTopMargin(int margin) {
        scriptTipsTopMargin = margin;
        return this;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
