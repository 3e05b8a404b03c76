/*
 * Binds the activity_main layout: a LinearLayout root with the view pager and the tab layout, both
 * required. inflate builds the view tree and always ends in bind. bind checks view_pager before
 * tab_layout and throws a NullPointerException naming the first one absent.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.common.tab.MainTabLayout;
import app.common.tab.NoScrollViewPager;
import cm.largeboard.R;

/**
 * Binding for activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final MainTabLayout tabLayout;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager viewPager,
      @NonNull MainTabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its layout attributes have no parent to
    // resolve against.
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
    int id;
    missingId: {
      // findViewById also matches the root itself and searches every descendant, so the id may sit
      // at any depth.
      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MainTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
