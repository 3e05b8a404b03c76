/*
 * Gives typed access to the money screen's views: a scrolling area, a header, a popup text, the
 * name and avatar, a settings button and a list. The inflate overloads create the layout and call
 * bind. bind resolves all seven children in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Callers read the public final fields afterwards; nothing is
 * looked up again.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;
import cm.largeboard.view.MoneyHeaderView;
import cm.largeboard.view.PopupTextView;

/**
 * Binding for money.
 */
public final class MoneyBinding implements ViewBinding {
  /**
   * The root must be a CoordinatorLayout. bind casts to that type, so a different root type throws
   * ClassCastException once every child has been found.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the app's own header class, so the view with this id must be that class. A view of
   * another type would fail when findViewById's result is assigned.
   */
  @NonNull
  public final MoneyHeaderView moneyHeaderView;

  @NonNull
  public final PopupTextView popTextView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as an ImageView, so the view with id btn_setting must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final RecyclerView recyclerView;

  public MoneyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull MoneyHeaderView moneyHeaderView,
      @NonNull PopupTextView popTextView,
      @NonNull TextView tvName,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView btnSetting,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.moneyHeaderView = moneyHeaderView;
    this.popTextView = popTextView;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
    this.btnSetting = btnSetting;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with a null parent and no attaching, so the result carries
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Adding to the parent happens below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, if scroll_view and money_header_view are found but
    // pop_text_view is not, the break leaves id at pop_text_view and the error names it.
    int id;
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.money_header_view;
      MoneyHeaderView moneyHeaderView = rootView.findViewById(id);
      if (moneyHeaderView == null) {
        break missingId;
      }

      id = R.id.pop_text_view;
      PopupTextView popTextView = rootView.findViewById(id);
      if (popTextView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every field of the new binding is
      // non-null.
      return new MoneyBinding((CoordinatorLayout) rootView, scrollView, moneyHeaderView, popTextView, tvName, ivAvatar, btnSetting, recyclerView);
    }
    // Converts the id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
