// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): the widget, its own fragment.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows dramas as plain text. The home lists them, a tap on a row tells the home listener. The
 * detail plays the episodes of one drama, the draw feed its dramas one video each; the current
 * video (getCurrentDramaIndex, 1-based) shows as "title episode/total". A video plays while the
 * fragment is resumed and visible to the user (userVisibleHint): the listener hears play when it
 * first shows, continue when it shows again, pause when the fragment pauses or is hidden. A tap on
 * the playing video stands for its end: completion, then the next video plays, or after the last
 * one over. setCurrentDramaIndex moves to another video (indexes out of range are ignored), which
 * plays as soon as it can. After destroy() the listeners hear nothing more.
 */
public class DJXWidget extends Fragment implements IDJXWidget {
    private static final IDJXDramaListener NONE = new IDJXDramaListener() {
    };

    List<DJXDrama> dramas = new ArrayList<>();
    boolean feed;
    boolean home;
    IDJXDramaListener listener = NONE;
    IDJXDramaHomeListener homeListener;
    int top;
    int bottom;
    private int index = 1;
    private boolean resumed, playing, started, over;
    private TextView text;

    static Map<String, Object> data(DJXDrama drama, int episode) {
        Map<String, Object> data = new HashMap<>();
        data.put("drama_id", drama.id);
        data.put("title", drama.title);
        data.put("index", episode);
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (home) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (DJXDrama drama : dramas) {
                TextView row = new TextView(context);
                row.setText(drama.title);
                row.setOnClickListener(v -> {
                    if (homeListener != null) homeListener.onItemClick(drama, data(drama, 1));
                });
                list.addView(row);
            }
            return list;
        }
        text = new TextView(context);
        text.setPadding(0, top, 0, bottom);
        text.setOnClickListener(v -> end());
        showIndex();
        return text;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        pause();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) play(); else pause();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void destroy() {
        listener = NONE;
        homeListener = null;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (index < 1 || index > count()) return;
        this.index = index;
        playing = false;
        started = false;
        over = false;
        showIndex();
        play();
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    private int count() {
        if (dramas.isEmpty() || home) return 0;
        return feed ? dramas.size() : dramas.get(0).total;
    }

    private DJXDrama drama() {
        return dramas.get(feed ? index - 1 : 0);
    }

    private int episode() {
        return feed ? 1 : index;
    }

    private Map<String, Object> current() {
        return data(drama(), episode());
    }

    @SuppressWarnings("deprecation")
    private void play() {
        if (playing || over || !resumed || !getUserVisibleHint() || count() == 0) return;
        playing = true;
        if (started) listener.onDJXVideoContinue(current()); else listener.onDJXVideoPlay(current());
        started = true;
    }

    private void pause() {
        if (!playing) return;
        playing = false;
        listener.onDJXVideoPause(current());
    }

    private void end() {
        if (!playing) return;
        playing = false;
        started = false;
        listener.onDJXVideoCompletion(current());
        if (index < count()) {
            index++;
            showIndex();
            play();
        } else {
            over = true;
            listener.onDJXVideoOver(current());
        }
    }

    private void showIndex() {
        if (text != null && count() > 0) text.setText(drama().title + " " + episode() + "/" + drama().total);
    }
}
