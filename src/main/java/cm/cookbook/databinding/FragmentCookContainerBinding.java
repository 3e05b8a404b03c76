/*
 * Holds direct references to the views of the fragment_cook_container layout. These are a
 * font-size text, a settings icon and a radio group with three buttons. inflate creates the tree
 * and hands its root to bind. bind finds the six children by id, stopping at the first absent one
 * and throwing with its resource name. Otherwise it builds the binding over the LinearLayout root,
 * which getRoot returns for the fragment to use as its view.
 */
package cm.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

/**
 * Binding for fragment_cook_container.
 */
public final class FragmentCookContainerBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast, so the view handed to bind must be the LinearLayout the
   * layout declares as its root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  public FragmentCookContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFontSize,
      @NonNull ImageView ivSetting,
      @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1,
      @NonNull RadioButton rb2,
      @NonNull RadioButton rb3) {
    this.rootView = rootView;
    this.tvFontSize = tvFontSize;
    this.ivSetting = ivSetting;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; with attachToParent
    // true, parent must be non-null because the next line adds to it.
    View root = inflater.inflate(R.layout.fragment_cook_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one exit: a null result breaks to the throw, and id at
    // that moment is the id that failed.
    missingId: {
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

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field is set to a view that exists.
      return new FragmentCookContainerBinding((LinearLayout) rootView, tvFontSize, ivSetting, radioGroup, rb1, rb2, rb3);
    }
    // Resolves the failed id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
