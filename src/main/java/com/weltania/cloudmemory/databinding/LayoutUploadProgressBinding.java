/*
 * Binds the layout_upload_progress overlay, a FrameLayout root with two text views,
 * tvCurrentProgress and tvTotalProgress. inflate builds the tree and calls bind, which requires
 * both text views and returns a binding only when both are found.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutUploadProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvTotalProgress;

  private LayoutUploadProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCurrentProgress, @NonNull TextView tvTotalProgress) {
    this.rootView = rootView;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvTotalProgress = tvTotalProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides the error. If both text views are absent, only tv_current_progress is
      // reported, since the first null ends the search.
      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = (TextView) rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_total_progress;
      TextView tvTotalProgress = (TextView) rootView.findViewById(id);
      if (tvTotalProgress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException, even after
      // both children were found.
      return new LayoutUploadProgressBinding((FrameLayout) rootView, tvCurrentProgress,
          tvTotalProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
