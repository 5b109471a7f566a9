// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): a widget the app shows through
// its fragment (see DJXWidget).
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void destroy();

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();
}
