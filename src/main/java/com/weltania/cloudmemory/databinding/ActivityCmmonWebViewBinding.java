/*
 * Binds the activity_cmmon_web_view layout to typed fields. inflate loads the layout and passes
 * its root to bind, which finds five child views by id and hands them, with the root, to the
 * private constructor. getRoot then returns that root LinearLayout. If any child is absent, bind
 * throws a NullPointerException naming it.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;
import com.weltania.cloudmemory.widgets.webview.CommonWebView;

public final class ActivityCmmonWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mineCenterLine;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ImageView toolbarBackIv;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final CommonWebView wvCommon;

  private ActivityCmmonWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull View mineCenterLine, @NonNull RelativeLayout rlToolbar,
      @NonNull ImageView toolbarBackIv, @NonNull TextView toolbarTitleTv,
      @NonNull CommonWebView wvCommon) {
    this.rootView = rootView;
    this.mineCenterLine = mineCenterLine;
    this.rlToolbar = rlToolbar;
    this.toolbarBackIv = toolbarBackIv;
    this.toolbarTitleTv = toolbarTitleTv;
    this.wvCommon = wvCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmmonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmmonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the root is added to parent at most once, below,
    // while parent still supplies the layout params; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_cmmon_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmmonWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out leaves id at the first missing view,
    // checked in field order.
    missingId: {
      id = R.id.mineCenterLine;
      View mineCenterLine = rootView.findViewById(id);
      if (mineCenterLine == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBackIv;
      ImageView toolbarBackIv = (ImageView) rootView.findViewById(id);
      if (toolbarBackIv == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = (TextView) rootView.findViewById(id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.wvCommon;
      CommonWebView wvCommon = (CommonWebView) rootView.findViewById(id);
      if (wvCommon == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException
      // instead.
      return new ActivityCmmonWebViewBinding((LinearLayout) rootView, mineCenterLine, rlToolbar,
          toolbarBackIv, toolbarTitleTv, wvCommon);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
