/*
 * Binds the activity_setting layout, a LinearLayout root with six required item views kept as
 * plain View references. inflate creates the layout and hands its root to bind. bind looks up
 * item_placeholder, item_reserved, item_user_agreement, item_privacy_policy, item_suggest and
 * item_about in that order, and builds the binding only if all six are found.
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
 * Binding for activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View, so callers get no widget-specific methods and must cast if they need them.
   */
  @NonNull
  public final View itemPlaceholder;

  @NonNull
  public final View itemReserved;

  @NonNull
  public final View itemUserAgreement;

  @NonNull
  public final View itemPrivacyPolicy;

  @NonNull
  public final View itemSuggest;

  @NonNull
  public final View itemAbout;

  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull View itemPlaceholder,
      @NonNull View itemReserved,
      @NonNull View itemUserAgreement,
      @NonNull View itemPrivacyPolicy,
      @NonNull View itemSuggest,
      @NonNull View itemAbout) {
    this.rootView = rootView;
    this.itemPlaceholder = itemPlaceholder;
    this.itemReserved = itemReserved;
    this.itemUserAgreement = itemUserAgreement;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemSuggest = itemSuggest;
    this.itemAbout = itemAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent is false here. Passing true
    // with a null parent would fail at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Example: if item_suggest is absent, the first four lookups pass and id holds item_suggest's
    // id when the break happens. The exception names it, and item_about is never looked up.
    missingId: {
      id = R.id.item_placeholder;
      View itemPlaceholder = rootView.findViewById(id);
      if (itemPlaceholder == null) {
        break missingId;
      }

      id = R.id.item_reserved;
      View itemReserved = rootView.findViewById(id);
      if (itemReserved == null) {
        break missingId;
      }

      id = R.id.item_user_agreement;
      View itemUserAgreement = rootView.findViewById(id);
      if (itemUserAgreement == null) {
        break missingId;
      }

      id = R.id.item_privacy_policy;
      View itemPrivacyPolicy = rootView.findViewById(id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.item_suggest;
      View itemSuggest = rootView.findViewById(id);
      if (itemSuggest == null) {
        break missingId;
      }

      id = R.id.item_about;
      View itemAbout = rootView.findViewById(id);
      if (itemAbout == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, itemPlaceholder, itemReserved, itemUserAgreement, itemPrivacyPolicy, itemSuggest, itemAbout);
    }
    // Reached only by a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
