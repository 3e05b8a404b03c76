/*
 * Binds the root and the four required child views of activity_enter_page_question. It follows an
 * inflate-then-bind flow: inflate creates the tree, bind looks up each child by id and throws,
 * naming the first one it cannot find, and the constructor stores the results.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;
import com.alvaza.answer.view.AnimatorCountDownView;

/** Use the static factory methods to create instances of this class. */
public final class ActivityEnterPageQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout answerBeforeContainer;

  @NonNull
  public final AppCompatTextView physicalPowerDescribe;

  @NonNull
  public final AnimatorCountDownView startCountDown;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View startCountDownBg;

  public ActivityEnterPageQuestionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout answerBeforeContainer,
      @NonNull AppCompatTextView physicalPowerDescribe,
      @NonNull AnimatorCountDownView startCountDown, @NonNull View startCountDownBg) {
    this.rootLayout = rootLayout;
    this.answerBeforeContainer = answerBeforeContainer;
    this.physicalPowerDescribe = physicalPowerDescribe;
    this.startCountDown = startCountDown;
    this.startCountDownBg = startCountDownBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root that bind received and cast.
    return rootLayout;
  }

  @NonNull
  public static ActivityEnterPageQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_enter_page_question, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPageQuestionBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one leaves the block with its id.
    int id;
    // id tracks the most recent lookup, so a break out of this block leaves the absent view's id
    // for the message.
    missingId: {
      id = R.id.answer_before_container;
      ConstraintLayout answerBeforeContainer = rootView.findViewById(id);
      if (answerBeforeContainer == null) {
        break missingId;
      }

      id = R.id.physical_power_describe;
      AppCompatTextView physicalPowerDescribe = rootView.findViewById(id);
      if (physicalPowerDescribe == null) {
        break missingId;
      }

      id = R.id.start_count_down;
      AnimatorCountDownView startCountDown = rootView.findViewById(id);
      if (startCountDown == null) {
        break missingId;
      }

      id = R.id.start_count_down_bg;
      View startCountDownBg = rootView.findViewById(id);
      if (startCountDownBg == null) {
        break missingId;
      }

      // All four children were found. The root is cast to ConstraintLayout, which fails if the
      // layout's top element is another type.
      return new ActivityEnterPageQuestionBinding((ConstraintLayout) rootView,
          answerBeforeContainer, physicalPowerDescribe, startCountDown, startCountDownBg);
    }
    // Resolves the id to its resource name for a readable error; the exception reaches whoever
    // called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
