/*
 * Binds the item_adapter_common_head layout, a FrameLayout root with a single required text view.
 * bind has only one lookup, so it either returns a binding holding that text view or throws naming
 * tv_common_item_time.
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

public final class ItemAdapterCommonHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommonItemTime;

  private ItemAdapterCommonHeadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCommonItemTime) {
    this.rootView = rootView;
    this.tvCommonItemTime = tvCommonItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is false, the root stays
    // detached for the caller to add.
    View root = inflater.inflate(R.layout.item_adapter_common_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCommonHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.tv_common_item_time;
      TextView tvCommonItemTime = rootView.findViewById(R.id.tv_common_item_time);
      if (tvCommonItemTime == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws ClassCastException.
      return new ItemAdapterCommonHeadBinding((FrameLayout) rootView, tvCommonItemTime);
    }
    // Reached only if tv_common_item_time is missing, since that is the only id ever assigned, so
    // the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
