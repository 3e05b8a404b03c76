/*
 * Binds the root and twelve required child views of activity_question_day, including a
 * RecyclerView, so screen code gets typed fields instead of lookups. inflate creates the tree and
 * passes its root to bind. bind checks each child in turn and throws a NullPointerException naming
 * the first id it cannot find; otherwise it hands every view to the constructor. Several text
 * fields are typed ChangeFontTextView, so the layout must use that class for those ids, or the
 * assignment from findViewById throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;
import com.alvaza.answer.view.ChangeFontTextView;
import com.alvaza.answer.view.CountDownView;
import com.alvaza.answer.view.StatusBarView;

/** Use the static factory methods to create instances of this class. */
public final class ActivityQuestionDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up under answer_progress and typed LinearLayoutCompat here, so that id must belong to a
   * LinearLayoutCompat in this layout.
   */
  @NonNull
  public final LinearLayoutCompat progressContainer;

  @NonNull
  public final CountDownView answeringCountDown;

  @NonNull
  public final ChangeFontTextView close;

  @NonNull
  public final ChangeFontTextView correctAnswerNumber;

  @NonNull
  public final AppCompatImageView countDownTimeRemainingBg;

  @NonNull
  public final ChangeFontTextView currentIndex;

  /**
   * The field takes its name directly from the id linearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Only located here; bind does not configure it in any way.
   */
  @NonNull
  public final RecyclerView rvQuestionAnswer;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ChangeFontTextView title;

  @NonNull
  public final ChangeFontTextView tvQuestionNum;

  @NonNull
  public final ChangeFontTextView tvQuestionTitle;

  public ActivityQuestionDayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat progressContainer, @NonNull CountDownView answeringCountDown,
      @NonNull ChangeFontTextView close, @NonNull ChangeFontTextView correctAnswerNumber,
      @NonNull AppCompatImageView countDownTimeRemainingBg,
      @NonNull ChangeFontTextView currentIndex, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull RecyclerView rvQuestionAnswer, @NonNull StatusBarView statusBar,
      @NonNull ChangeFontTextView title, @NonNull ChangeFontTextView tvQuestionNum,
      @NonNull ChangeFontTextView tvQuestionTitle) {
    // Stores the references as given, with no checks; non-null values come from bind.
    this.rootLayout = rootLayout;
    this.progressContainer = progressContainer;
    this.answeringCountDown = answeringCountDown;
    this.close = close;
    this.correctAnswerNumber = correctAnswerNumber;
    this.countDownTimeRemainingBg = countDownTimeRemainingBg;
    this.currentIndex = currentIndex;
    this.linearLayoutCompat = linearLayoutCompat;
    this.rvQuestionAnswer = rvQuestionAnswer;
    this.statusBar = statusBar;
    this.title = title;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityQuestionDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_question_day, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDayBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one leaves the block with its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found.
    missingId: {
      // Lookups follow alphabetical order of id name, so when more than one view is absent,
      // answer_progress is reported before any later id.
      id = R.id.answer_progress;
      LinearLayoutCompat progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.answering_count_down;
      CountDownView answeringCountDown = rootView.findViewById(id);
      if (answeringCountDown == null) {
        break missingId;
      }

      id = R.id.close;
      ChangeFontTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.correct_answer_number;
      ChangeFontTextView correctAnswerNumber = rootView.findViewById(id);
      if (correctAnswerNumber == null) {
        break missingId;
      }

      id = R.id.count_down_time_remaining_bg;
      AppCompatImageView countDownTimeRemainingBg = rootView.findViewById(id);
      if (countDownTimeRemainingBg == null) {
        break missingId;
      }

      id = R.id.current_index;
      ChangeFontTextView currentIndex = rootView.findViewById(id);
      if (currentIndex == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.rv_question_answer;
      // The id rv_question_answer must resolve to a RecyclerView, or the typed assignment fails.
      RecyclerView rvQuestionAnswer = rootView.findViewById(id);
      if (rvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      ChangeFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      ChangeFontTextView tvQuestionNum = rootView.findViewById(id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      ChangeFontTextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // Reached only after all twelve children were found; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ActivityQuestionDayBinding((ConstraintLayout) rootView, progressContainer,
          answeringCountDown, close, correctAnswerNumber, countDownTimeRemainingBg, currentIndex,
          linearLayoutCompat, rvQuestionAnswer, statusBar, title, tvQuestionNum, tvQuestionTitle);
    }
    // The full resource name identifies the absent view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
