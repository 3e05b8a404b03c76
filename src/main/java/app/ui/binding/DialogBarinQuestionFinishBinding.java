/*
 * Wraps the finish dialog layout's root ConstraintLayout together with its result text view and
 * button, so callers reach them through fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by ID and either returns a
 * filled binding or throws, naming the first child it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;
import com.alvaza.answer.view.ChangeFontButton;
import com.alvaza.answer.view.ChangeFontTextView;

public final class DialogBarinQuestionFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChangeFontTextView answerResult;

  @NonNull
  public final ChangeFontButton cancle;

  public DialogBarinQuestionFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeFontTextView answerResult, @NonNull ChangeFontButton cancle) {
    this.rootView = rootView;
    this.answerResult = answerResult;
    this.cancle = cancle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarinQuestionFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarinQuestionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means a non-null parent only supplies layout
    // params at inflation. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_barin_question_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarinQuestionFinishBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.answer_result;
      ChangeFontTextView answerResult = rootView.findViewById(id);
      if (answerResult == null) {
        break missingId;
      }

      id = R.id.cancle;
      ChangeFontButton cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogBarinQuestionFinishBinding((ConstraintLayout) rootView, answerResult,
          cancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
