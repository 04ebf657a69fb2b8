/*
 * A Listener.Factory builds a Listener from an f_2 and a Bundle, and that Listener is later handed
 * the fragment through deliver.
 */
package component;

import android.os.Bundle;

import j2.f_2;

import app.velvelor.VelveLorBottomSheetFragment;

/**
 * Delivers into a VelveLorBottomSheetFragment instance.
 */
public interface Listener {
    void deliver(VelveLorBottomSheetFragment velveLorBottomSheetFragment);

    interface Factory {
        Listener create(f_2 guideArticleViewerViewModel, Bundle bundle);
    }
}
