/*
 * Binds the question-finish dialog: its root ConstraintLayout, two ChangeFontTextView labels, an
 * AppCompatTextView and a ChangeFontButton. Callers either inflate the layout or pass an existing
 * root to bind. Both routes end in bind, which checks the four children in a fixed order and
 * throws on the first one not found.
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
import com.alvaza.answer.view.ChangeFontButton;
import com.alvaza.answer.view.ChangeFontTextView;

public final class DialogQuestionFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChangeFontTextView answerResult;

  @NonNull
  public final AppCompatTextView finish;

  @NonNull
  public final ChangeFontButton finishBack;

  @NonNull
  public final ChangeFontTextView finishTitle;

  public DialogQuestionFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeFontTextView answerResult, @NonNull AppCompatTextView finish,
      @NonNull ChangeFontButton finishBack, @NonNull ChangeFontTextView finishTitle) {
    this.rootView = rootView;
    this.answerResult = answerResult;
    this.finish = finish;
    this.finishBack = finishBack;
    this.finishTitle = finishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the root receives no layout params from a parent
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true, the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.dialog_question_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionFinishBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.answer_result;
      ChangeFontTextView answerResult = rootView.findViewById(id);
      if (answerResult == null) {
        break missingId;
      }

      id = R.id.finish;
      AppCompatTextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.finish_back;
      ChangeFontButton finishBack = rootView.findViewById(id);
      if (finishBack == null) {
        break missingId;
      }

      id = R.id.finish_title;
      ChangeFontTextView finishTitle = rootView.findViewById(id);
      if (finishTitle == null) {
        break missingId;
      }

      return new DialogQuestionFinishBinding((ConstraintLayout) rootView, answerResult, finish,
          finishBack, finishTitle);
    }
    // Reached only through a break. id then holds the ID of the first child that findViewById
    // could not find, and getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
