/*
 * Binds the activity_setting_money layout, a LinearLayout root with three required views:
 * item_about, item_suggest and btn_logout. inflate builds the layout and calls bind. bind looks
 * the three up in that order and throws a NullPointerException naming the first one missing.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

/**
 * Binding for activity_setting_money.
 */
public final class ActivitySettingMoneyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View itemAbout;

  @NonNull
  public final View itemSuggest;

  /**
   * A plain View reference, so the layout may use any view class for this id.
   */
  @NonNull
  public final View btnLogout;

  public ActivitySettingMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull View itemAbout,
      @NonNull View itemSuggest,
      @NonNull View btnLogout) {
    this.rootView = rootView;
    this.itemAbout = itemAbout;
    this.itemSuggest = itemSuggest;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_about;
      View itemAbout = rootView.findViewById(id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_suggest;
      View itemSuggest = rootView.findViewById(id);
      if (itemSuggest == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      View btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root itself must be a LinearLayout,
      // or the cast throws.
      return new ActivitySettingMoneyBinding((LinearLayout) rootView, itemAbout, itemSuggest, btnLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
