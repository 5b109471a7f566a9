// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): its data service (see DJXSdk).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import java.util.List;

public interface IDJXService {
    /** Page `page` (1-based) of `count` dramas; the boolean is not used by the stand-in. */
    void requestAllDrama(int page, int count, boolean flag, IDJXCallback<List<DJXDrama>> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
