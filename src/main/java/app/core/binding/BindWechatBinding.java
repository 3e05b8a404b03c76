/*
 * Holds the views of the bind_wechat layout: a LinearLayout root with two TextViews, btnSkip and
 * btnBind. Both inflate overloads end in bind, which looks up btn_skip and then btn_bind and
 * builds the holder from them.
 */
package app.core.binding;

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
 * Binding for bind_wechat.
 */
public final class BindWechatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnBind;

  public BindWechatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSkip,
      @NonNull TextView btnBind) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnBind = btnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only sizes the root. When attachToParent is true the
    // view is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindWechatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first missing view, for
    // example R.id.btn_bind when only btn_skip exists. That id feeds the exception message.
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      TextView btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      return new BindWechatBinding((LinearLayout) rootView, btnSkip, btnBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
