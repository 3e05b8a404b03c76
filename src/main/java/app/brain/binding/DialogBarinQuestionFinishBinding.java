/*
 * Binds brain_dialog_barin_question_finish. inflate creates the layout detached, optionally adds
 * it to a parent, and passes the root to bind. bind looks up answer_result and then cancle,
 * stopping at the first one not found and naming it in a NullPointerException. Otherwise it casts
 * the root to ConstraintLayout and builds the binding.
 */
package app.brain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.brain.R;
import com.alvaza.brain.view.ChangeFontButton;
import com.alvaza.brain.view.ChangeFontTextView;

/**
 * Holds the views of brain_dialog_barin_question_finish; answerResult and cancle are both required and
 * the root must be a ConstraintLayout.
 */
public final class DialogBarinQuestionFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ChangeFontTextView answerResult;

  @NonNull
  public final ChangeFontButton cancle;

  /**
   * Assigns the views directly; nothing here verifies them, since that is bind's job.
   */
  public DialogBarinQuestionFinishBinding(@NonNull ConstraintLayout root,
      @NonNull ChangeFontTextView answerResult, @NonNull ChangeFontButton cancle) {
    this.root = root;
    this.answerResult = answerResult;
    this.cancle = cancle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBarinQuestionFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarinQuestionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the root view is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.brain_dialog_barin_question_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarinQuestionFinishBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.answer_result;
      ChangeFontTextView answerResult = rootView.findViewById(id);
      if (answerResult == null) {
        break missingId;
      }

      // Only reached once answerResult was found; if cancle is missing, id names cancle in the
      // message.
      id = R.id.cancle;
      ChangeFontButton cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      return new DialogBarinQuestionFinishBinding((ConstraintLayout) rootView, answerResult,
          cancle);
    }
    // getResourceName turns the int ID into its full resource name and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
