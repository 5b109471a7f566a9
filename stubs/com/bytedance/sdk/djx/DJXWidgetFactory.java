// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): makes the widgets (DJXWidget)
// over the dramas of the config that DJXSdk read.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DJXWidgetFactory {
    /** A feed over all dramas; its listener hears first which dramas it got, or -1 before a start. */
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        DJXWidget widget = new DJXWidget();
        widget.feed = true;
        widget.top = params.titleTopMargin;
        IDJXDrawListener listener = params.listener;
        if (listener != null) widget.listener = listener;
        if (DJXSdk.dramas == null) {
            if (listener != null) listener.onDJXRequestFail(-1, "DJXSdk not started", null);
        } else {
            widget.dramas = DJXSdk.dramas;
            List<Map<String, Object>> data = new ArrayList<>();
            for (DJXDrama drama : widget.dramas) data.add(DJXWidget.data(drama, 1));
            if (listener != null) listener.onDJXRequestSuccess(data);
        }
        return widget;
    }

    /** The list of all dramas. */
    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        DJXWidget widget = new DJXWidget();
        widget.home = true;
        widget.homeListener = params.listener;
        if (DJXSdk.dramas != null) widget.dramas = DJXSdk.dramas;
        return widget;
    }

    /** The episodes of the drama with the id, from the index; shows nothing if no such drama. */
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        DJXWidget widget = new DJXWidget();
        widget.top = params.config.scriptTipsTopMargin;
        widget.bottom = params.config.bottomOffset;
        if (params.config.listener != null) widget.listener = params.config.listener;
        if (DJXSdk.dramas != null) {
            for (DJXDrama drama : DJXSdk.dramas) {
                if (drama.id == params.id) widget.dramas = Collections.singletonList(drama);
            }
        }
        widget.setCurrentDramaIndex(params.index);
        return widget;
    }
}
