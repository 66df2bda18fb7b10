/*
 * Binds the fragment_layout layout, a RelativeLayout root holding a single RecyclerView, to a
 * typed field. Both inflate overloads inflate the layout and pass its root to bind, which either
 * returns the holder or throws naming dicm_rv when that view is absent.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class FragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dicmRv;

  private FragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView dicmRv) {
    this.rootView = rootView;
    this.dicmRv = dicmRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching by hand keeps the return value the
    // RelativeLayout root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.dicm_rv;
      // R.id.dicm_rv is the same constant that FragmentDicmLayoutBinding uses; here the view is
      // read as a plain RecyclerView.
      RecyclerView dicmRv = rootView.findViewById(id);
      if (dicmRv == null) {
        break missingId;
      }

      // The cast accepts only a RelativeLayout root and throws ClassCastException for any other
      // type.
      return new FragmentLayoutBinding((RelativeLayout) rootView, dicmRv);
    }
    // With a single lookup, this branch runs only when dicm_rv is absent, so the message always
    // ends with id/dicm_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
