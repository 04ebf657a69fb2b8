/*
 * Binds the batch price menu dialog's layout: a LinearLayout root holding one RecyclerView, which
 * is looked up by id and stored in a final field. inflate creates the tree and delegates to bind,
 * which throws if that list is absent.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

/** View binding for the dialog_batch_price_menu_dialog layout. */
public final class DialogBatchPriceMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogBatchPriceMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchPriceMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root element are ignored when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchPriceMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_batch_price_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchPriceMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.batchPriceMenuRecyclerView;
      // Found among the root's descendants only; a view of another class at this id fails the
      // assignment with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout.
      return new DialogBatchPriceMenuDialogBinding((LinearLayout) rootView, recyclerView);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
