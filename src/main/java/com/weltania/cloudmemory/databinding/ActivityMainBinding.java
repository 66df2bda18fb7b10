/*
 * Binds the activity_main layout, whose LinearLayout root holds a NoScrollViewPager and an
 * included bottom section. Inflation and binding both end in bind, which wraps the included view
 * in its own ActivityMainBottomBinding before looking up the pager. A failure inside the bottom
 * section is therefore reported before a missing pager would be.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weltania.cloudmemory.R;
import com.weltania.cloudmemory.widgets.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with ID main_include; its children are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final ActivityMainBottomBinding mainInclude;

  @NonNull
  public final NoScrollViewPager mainViewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityMainBottomBinding mainInclude,
      @NonNull NoScrollViewPager mainViewPager) {
    this.rootView = rootView;
    this.mainInclude = mainInclude;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.main_include;
      View mainInclude = rootView.findViewById(id);
      if (mainInclude == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it throws from
      // ActivityMainBottomBinding.bind, which also requires the included root to be a
      // LinearLayout.
      ActivityMainBottomBinding binding_mainInclude = ActivityMainBottomBinding.bind(mainInclude);

      id = R.id.main_viewPager;
      NoScrollViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      // The cast requires activity_main's root to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, binding_mainInclude, mainViewPager);
    }
    // For example, a missing main_viewPager gives a message ending in ":id/main_viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
