/*
 * Binds the brain_activity_enter_page_brain layout. Both inflate overloads inflate it detached and
 * pass the root to bind, which looks up its three required children by ID and wraps them with the
 * ConstraintLayout root. A missing child stops the lookup at that point, and its resource name is
 * reported in a NullPointerException.
 */
package app.brain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.brain.R;
import com.alvaza.brain.view.AnimatorCountDownView;

/**
 * Holds the three required views of brain_activity_enter_page_brain; the root must be a
 * ConstraintLayout.
 */
public final class ActivityEnterPageBrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout answerBeforeContainer;

  @NonNull
  public final AppCompatTextView physicalPowerDescribe;

  @NonNull
  public final AnimatorCountDownView startCountDown;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public ActivityEnterPageBrainBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout answerBeforeContainer,
      @NonNull AppCompatTextView physicalPowerDescribe,
      @NonNull AnimatorCountDownView startCountDown) {
    this.root = root;
    this.answerBeforeContainer = answerBeforeContainer;
    this.physicalPowerDescribe = physicalPowerDescribe;
    this.startCountDown = startCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEnterPageBrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPageBrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back, then added to parent below if asked; a true flag
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.brain_activity_enter_page_brain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPageBrainBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the missing view, for
      // instance R.id.start_count_down when only the first two were found.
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

      // All three were found; the cast fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityEnterPageBrainBinding((ConstraintLayout) rootView,
          answerBeforeContainer, physicalPowerDescribe, startCountDown);
    }
    // getResourceName gives the full name of the missing ID for the message, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
