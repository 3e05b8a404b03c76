/*
 * Holds the joke_fragment views: a LinearLayout root, a SmartRefreshLayout, the joke list, a
 * font-size label and a settings icon. inflate produces the tree and passes it to bind. bind finds
 * each child by ID in turn and constructs the binding only if all four exist. Otherwise it throws
 * with the missing resource name.
 */
package app.module.joke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for joke_fragment.
 */
public final class JokeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvJoke;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final ImageView ivSetting;

  public JokeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvJoke,
      @NonNull TextView tvFontSize,
      @NonNull ImageView ivSetting) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvJoke = rvJoke;
    this.tvFontSize = tvFontSize;
    this.ivSetting = ivSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JokeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JokeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below performs any
    // attaching, so requesting it with a null parent is not supported.
    View root = inflater.inflate(R.layout.joke_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JokeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the throw. Because id was updated
    // just before that lookup, the message names that view.
    missingId: {
      id = R.id.refresh_layout;
      // findViewById is generic, so the SmartRefreshLayout type comes from this assignment. A view
      // of another class at refresh_layout fails with ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_joke;
      RecyclerView rvJoke = rootView.findViewById(id);
      if (rvJoke == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      // Requires the root of joke_fragment to be a LinearLayout, since the cast is unchecked.
      return new JokeFragmentBinding((LinearLayout) rootView, refreshLayout, rvJoke, tvFontSize, ivSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
