/*
 * Inflates the item_dicm_head layout, or wraps a view that is already inflated, and holds its
 * FrameLayout root and two TextView children found by id. Both inflate overloads end in bind. bind
 * looks up each child in order and returns a binding only when all of them are present; otherwise
 * it throws with the name of the first absent id.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ItemDicmHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dicmItemBackUp;

  @NonNull
  public final TextView dicmItemTimeTv;

  private ItemDicmHeadBinding(@NonNull FrameLayout rootView, @NonNull TextView dicmItemBackUp,
      @NonNull TextView dicmItemTimeTv) {
    this.rootView = rootView;
    this.dicmItemBackUp = dicmItemBackUp;
    this.dicmItemTimeTv = dicmItemTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDicmHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDicmHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and addView is called afterwards, so the value handed to bind
    // is the inflated root rather than the parent, while parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_dicm_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDicmHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.dicm_item_back_up;
      TextView dicmItemBackUp = (TextView) rootView.findViewById(id);
      if (dicmItemBackUp == null) {
        break missingId;
      }

      id = R.id.dicm_item_time_tv;
      TextView dicmItemTimeTv = (TextView) rootView.findViewById(id);
      if (dicmItemTimeTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ItemDicmHeadBinding((FrameLayout) rootView, dicmItemBackUp, dicmItemTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
