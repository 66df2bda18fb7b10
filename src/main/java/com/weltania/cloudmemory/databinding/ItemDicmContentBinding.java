/*
 * Binds the item_dicm_content layout, a ConstraintLayout root holding three image views, a text
 * view and a plain view. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks the five ids in order, from item_iv_cloud to viewBottom, and throws a
 * NullPointerException naming the first one it cannot find. After construction every field refers
 * to a view inside the tree that getRoot returns.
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

public final class ItemDicmContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCloud;

  @NonNull
  public final ImageView itemIvDicm;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Kept as a plain View, so any view type under viewBottom is accepted.
   */
  @NonNull
  public final View viewBottom;

  private ItemDicmContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvCloud,
      @NonNull ImageView itemIvDicm, @NonNull ImageView itemSelect, @NonNull TextView itemTvTime,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.itemIvCloud = itemIvCloud;
    this.itemIvDicm = itemIvDicm;
    this.itemSelect = itemSelect;
    this.itemTvTime = itemTvTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDicmContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDicmContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dicm_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDicmContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_iv_cloud;
      ImageView itemIvCloud = rootView.findViewById(R.id.item_iv_cloud);
      if (itemIvCloud == null) {
        break missingId;
      }

      id = R.id.item_iv_dicm;
      ImageView itemIvDicm = rootView.findViewById(R.id.item_iv_dicm);
      if (itemIvDicm == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = rootView.findViewById(R.id.item_select);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(R.id.item_tv_time);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // Although no cast beyond View applies, the null check is the same as for the others, so a
      // missing viewBottom still makes bind fail.
      View viewBottom = rootView.findViewById(R.id.viewBottom);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new ItemDicmContentBinding((ConstraintLayout) rootView, itemIvCloud, itemIvDicm,
          itemSelect, itemTvTime, viewBottom);
    }
    // For example, with item_iv_cloud and item_iv_dicm present and item_select missing, id was
    // last set to item_select, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
