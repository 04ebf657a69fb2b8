/*
 * An abstract class holding no state, with one static helper. The helper asks a ViewModelModule
 * for a GuideArticleViewerViewModelFactory built from an f_2 and a Bundle. The result is passed
 * through d_2.d and then cast.
 */
package component;

import Yg.d_2;

import android.os.Bundle;

import j2.f_2;

import velvelor.GuideArticleViewerViewModelFactory;

public abstract class Dispatcher implements Yg.b_2 {
    public static GuideArticleViewerViewModelFactory dispatch(ViewModelModule factory, f_2 guideArticleViewerViewModel, Bundle bundle) {
        return (GuideArticleViewerViewModelFactory) d_2.d(factory.provideViewModelFactory(guideArticleViewerViewModel, bundle));
    }
}
