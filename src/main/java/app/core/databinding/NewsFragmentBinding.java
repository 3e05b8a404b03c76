/*
 * Binds the news_fragment layout, whose root is a CoordinatorLayout, to ten required child views:
 * an app bar, tabs, a pager, and a set of text and plain views. inflate builds the tree and sends
 * it through bind. bind resolves the children in declaration order and stops at the first one that
 * is missing. Every field is final and set once in the constructor, so an instance holds one fixed
 * inflated tree.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cm.largeboard.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for news_fragment.
 */
public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final View ivStatusBar;

  public NewsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvAddress,
      @NonNull TextView tvDate,
      @NonNull TextView tvHint,
      @NonNull TextView ivSearch,
      @NonNull TextView tvFontSize,
      @NonNull View ivStatusBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tvTemperature = tvTemperature;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvHint = tvHint;
    this.ivSearch = ivSearch;
    this.tvFontSize = tvFontSize;
    this.ivStatusBar = ivStatusBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with attach set to false gives the root layout params generated from
    // that parent. The explicit addView then does the attaching, which is why attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break therefore leaves id pointing at the view that
    // failed, and the message after the block can name it.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches the root and all of its descendants, so each of these views may sit
      // at any depth, not only as a direct child.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.iv_search;
      // The iv_search lookup is assigned to a TextView, so a view of another class at that ID
      // fails here with ClassCastException instead of the missing-view exception.
      TextView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.iv_status_bar;
      // ivStatusBar is typed as a plain View, so any widget class at iv_status_bar is accepted.
      View ivStatusBar = rootView.findViewById(id);
      if (ivStatusBar == null) {
        break missingId;
      }

      return new NewsFragmentBinding((CoordinatorLayout) rootView, appBar, tabLayout, viewPager, tvTemperature, tvAddress, tvDate, tvHint, ivSearch, tvFontSize, ivStatusBar);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
