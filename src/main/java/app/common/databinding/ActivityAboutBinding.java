/*
 * Holds typed references to the views of the activity_about layout. inflate builds the layout and
 * passes its root to bind, which finds the five required child views by id and constructs the
 * binding. If one is missing, bind throws, naming the first missing id. The root must be a
 * LinearLayout, since bind casts it.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;
import com.model.base.view.MyToolbar;

/**
 * Binding for activity_about.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyToolbar titleBar;

  @NonNull
  public final View viewLogSwitch;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  public ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar titleBar,
      @NonNull View viewLogSwitch,
      @NonNull TextView tvVersion,
      @NonNull TextView tvUserAgreement,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewLogSwitch = viewLogSwitch;
    this.tvVersion = tvVersion;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to produce layout
   * params, and the root is returned unattached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params from it. Attaching is done
    // separately, only when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the labeled block leaves the missing
    // view's id for the message. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.title_bar;
      MyToolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_log_switch;
      View viewLogSwitch = rootView.findViewById(id);
      if (viewLogSwitch == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, titleBar, viewLogSwitch, tvVersion, tvUserAgreement, tvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
