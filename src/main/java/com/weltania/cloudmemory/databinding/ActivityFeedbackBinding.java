/*
 * Binds the activity_feedback layout. bind finds a Button, two EditTexts and an included toolbar
 * view by id, wraps the toolbar view in its own ToolbarCommonNoBarBinding, and stores everything
 * with the root RelativeLayout. inflate only loads the layout and forwards its root to bind. A
 * missing child view ends in a NullPointerException naming its id.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Nested binding for the included toolbar, so its children are reached through myFbBar rather
   * than directly.
   */
  @NonNull
  public final ToolbarCommonNoBarBinding myFbBar;

  @NonNull
  public final EditText xdtFeedBook;

  @NonNull
  public final EditText xdtPhone;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ToolbarCommonNoBarBinding myFbBar, @NonNull EditText xdtFeedBook,
      @NonNull EditText xdtPhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.myFbBar = myFbBar;
    this.xdtFeedBook = xdtFeedBook;
    this.xdtPhone = xdtPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below only when attachToParent is true, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.myFbBar;
      // Found as a plain View because only the nested binding needs its concrete type.
      View myFbBar = rootView.findViewById(id);
      if (myFbBar == null) {
        break missingId;
      }
      // Wraps the found view, and this happens before xdtFeedBook and xdtPhone are looked up.
      ToolbarCommonNoBarBinding binding_myFbBar = ToolbarCommonNoBarBinding.bind(myFbBar);

      id = R.id.xdtFeedBook;
      EditText xdtFeedBook = (EditText) rootView.findViewById(id);
      if (xdtFeedBook == null) {
        break missingId;
      }

      id = R.id.xdtPhone;
      EditText xdtPhone = (EditText) rootView.findViewById(id);
      if (xdtPhone == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, btnConfirm, binding_myFbBar,
          xdtFeedBook, xdtPhone);
    }
    // id holds whichever lookup broke out, so the message names the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
