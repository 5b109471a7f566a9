// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): its entry point.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.util.Log;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * init(context, jsonName, config) reads the JSON config named jsonName from the app's assets and
 * tells the listener given to start() (give it first): success when the file parses and lists
 * dramas, failure with the exception when it is missing or unreadable. The config (read by Gson):
 * <pre>
 * {"dramas": [{"id": 1, "title": "...", "coverImage": "https://...", "status": 0, "total": 10}]}
 * </pre>
 * id: the drama's id, total: its number of episodes; coverImage and status pass to the app as given.
 * service().requestAllDrama pages through that list: onSuccess with the page, or onError with code
 * -1 before a successful start and -2 for a page or count below 1 or a page past the end.
 * factory() makes the widgets (see DJXWidget). Everything answers on the calling thread.
 */
public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg, Throwable throwable);
    }

    private static class Config {
        List<DJXDrama> dramas;
    }

    /** The dramas of the config; null until a start succeeds. */
    static List<DJXDrama> dramas;
    private static StartListener startListener;

    private DJXSdk() {
    }

    public static void start(StartListener listener) {
        startListener = listener;
    }

    public static void init(Context context, String jsonName, DJXSdkConfig config) {
        boolean success = false;
        String msg;
        Throwable error = null;
        try (Reader reader = new InputStreamReader(context.getAssets().open(jsonName), StandardCharsets.UTF_8)) {
            Config read = new Gson().fromJson(reader, Config.class);
            if (read == null || read.dramas == null) throw new IOException(jsonName + " lists no dramas");
            dramas = read.dramas;
            success = true;
            msg = "success";
        } catch (Exception e) {
            dramas = null;
            msg = String.valueOf(e.getMessage());
            error = e;
        }
        if (config.debug) Log.d("DJXSdk", "start " + success + ": " + msg);
        if (startListener != null) startListener.onStartComplete(success, msg, error);
    }

    public static boolean isStartSuccess() {
        return dramas != null;
    }

    public static DJXWidgetFactory factory() {
        return new DJXWidgetFactory();
    }

    public static IDJXService service() {
        return DJXSdk::requestAllDrama;
    }

    private static void requestAllDrama(int page, int count, boolean flag, IDJXService.IDJXCallback<List<DJXDrama>> callback) {
        if (dramas == null) {
            callback.onError(new DJXError(-1, "DJXSdk not started"));
        } else if (page < 1 || count < 1 || (long) (page - 1) * count >= dramas.size()) {
            callback.onError(new DJXError(-2, "page " + page + " out of range"));
        } else {
            int from = (page - 1) * count;
            callback.onSuccess(dramas.subList(from, Math.min(from + count, dramas.size())), new DJXOthers());
        }
    }
}
