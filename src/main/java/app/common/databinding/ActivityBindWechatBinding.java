/*
 * Binds the activity_bind_wechat layout, whose LinearLayout root holds one required view,
 * btn_bind_wechat. inflate creates the layout, and bind looks the button up, throwing with the
 * id's resource name if it is absent.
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

/**
 * Binding for activity_bind_wechat.
 */
public final class ActivityBindWechatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBindWechat;

  public ActivityBindWechatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBindWechat) {
    this.rootView = rootView;
    this.btnBindWechat = btnBindWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it.
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_bind_wechat;
      TextView btnBindWechat = rootView.findViewById(id);
      if (btnBindWechat == null) {
        break missingId;
      }

      return new ActivityBindWechatBinding((LinearLayout) rootView, btnBindWechat);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
