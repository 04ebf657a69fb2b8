/*
 * Wraps the view_trade_timer_trade_id layout, whose root is itself the text view, so the binding
 * holds no child fields. Inflation follows the same steps: inflate detached, add to the parent
 * only when asked, then bind.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garvetor.dmarketmobile.R;

import java.util.Objects;

public final class ViewTradeTimerTradeIdBinding implements ViewBinding {
    private final AppCompatTextView rootView;

    private ViewTradeTimerTradeIdBinding(AppCompatTextView appCompatTextView) {
        this.rootView = appCompatTextView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static ViewTradeTimerTradeIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTradeTimerTradeIdBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.view_trade_timer_trade_id, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * No ID lookup is needed; bind only rejects null and casts, so a root that is not an
     * AppCompatTextView throws ClassCastException.
     */
    public static ViewTradeTimerTradeIdBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ViewTradeTimerTradeIdBinding((AppCompatTextView) rootView);
    }
}
