/*
 * Binds the item_adpater_common_content layout, a ConstraintLayout root holding two image views
 * and one text view. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up item_iv_common, item_select_common and item_tv_time_common in that order, throws on the
 * first one missing, and otherwise wraps all three together with the root.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ItemAdpaterCommonContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are typed ImageView, so each matching view must be an ImageView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView itemIvCommon;

  @NonNull
  public final ImageView itemSelectCommon;

  @NonNull
  public final TextView itemTvTimeCommon;

  private ItemAdpaterCommonContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvCommon, @NonNull ImageView itemSelectCommon,
      @NonNull TextView itemTvTimeCommon) {
    this.rootView = rootView;
    this.itemIvCommon = itemIvCommon;
    this.itemSelectCommon = itemSelectCommon;
    this.itemTvTimeCommon = itemTvTimeCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdpaterCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdpaterCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root that bind expects;
    // attaching is done below only when asked for.
    View root = inflater.inflate(R.layout.item_adpater_common_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdpaterCommonContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_iv_common;
      ImageView itemIvCommon = rootView.findViewById(R.id.item_iv_common);
      if (itemIvCommon == null) {
        break missingId;
      }

      // If item_iv_common was found but item_select_common is not, id now holds
      // item_select_common. The message names it, and item_tv_time_common is never looked up.
      id = R.id.item_select_common;
      ImageView itemSelectCommon = rootView.findViewById(R.id.item_select_common);
      if (itemSelectCommon == null) {
        break missingId;
      }

      id = R.id.item_tv_time_common;
      TextView itemTvTimeCommon = rootView.findViewById(R.id.item_tv_time_common);
      if (itemTvTimeCommon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; with any other root,
      // ClassCastException is thrown even after all lookups have succeeded.
      return new ItemAdpaterCommonContentBinding((ConstraintLayout) rootView, itemIvCommon,
          itemSelectCommon, itemTvTimeCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
