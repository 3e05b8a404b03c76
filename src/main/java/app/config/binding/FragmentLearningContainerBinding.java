/*
 * Inflates or wraps the fragment_learning_container layout, exposing its root LinearLayout and
 * seven child views through final fields. inflate builds the tree and delegates to bind, which
 * checks seven ids one after another and constructs the binding only once all are present. A
 * missing view ends the labeled block early. The id variable, updated before each lookup, names
 * that view in the thrown exception. The radio group and its two buttons are separate fields, so
 * callers reach each button directly rather than through the group.
 */
package app.config.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.learning.R;

public final class FragmentLearningContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintHead;

  @NonNull
  public final FrameLayout containerLearning;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Filled from the view with id rb, not an id matching the field name.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final TextView tvFontSize;

  public FragmentLearningContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintHead, @NonNull FrameLayout containerLearning,
      @NonNull ImageView ivSetting, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLeft,
      @NonNull RadioButton rbRight, @NonNull TextView tvFontSize) {
    this.rootView = rootView;
    this.constraintHead = constraintHead;
    this.containerLearning = containerLearning;
    this.ivSetting = ivSetting;
    this.radioGroup = radioGroup;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.tvFontSize = tvFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_learning_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, constraint_head first and tv_font_size last, so when
    // several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.constraint_head;
      ConstraintLayout constraintHead = rootView.findViewById(id);
      if (constraintHead == null) {
        break missingId;
      }

      id = R.id.container_learning;
      FrameLayout containerLearning = rootView.findViewById(id);
      if (containerLearning == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rb;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = rootView.findViewById(id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = rootView.findViewById(id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a LinearLayout.
      return new FragmentLearningContainerBinding((LinearLayout) rootView, constraintHead,
          containerLearning, ivSetting, radioGroup, rbLeft, rbRight, tvFontSize);
    }
    // getResourceName yields a package:type/entry string, so a missing tv_font_size gives a
    // message ending in :id/tv_font_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
