/*
 * Turns the brain_activity_brain_question layout into one object whose public final fields are its
 * sixteen child views, plus the LinearLayoutCompat root. Both inflate overloads inflate the layout
 * detached and then call bind, which looks up every view by ID in a fixed order inside a labeled
 * block. The first lookup that returns null leaves the block with that ID still held in id. The
 * ID's resource name then goes into a NullPointerException, so only the earliest missing view in
 * that order is reported. The root cast comes only after all lookups succeed.
 */
package app.brain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.brain.R;
import com.alvaza.brain.view.ChangeFontTextView;
import com.alvaza.brain.view.CountDownView;
import com.alvaza.brain.view.StatusBarView;

/**
 * Holds the views of the brain_activity_brain_question layout, all required; an instance is only
 * returned by bind once every one of them was found.
 */
public final class ActivityBrainQuestionBinding implements ViewBinding {
  /**
   * The view bind was given, also returned by getRoot; bind casts it, so it must be a
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView CompatImageView;

  @NonNull
  public final ConstraintLayout answerProgress;

  @NonNull
  public final CountDownView answeringCountDown;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final ChangeFontTextView close;

  @NonNull
  public final AppCompatImageView countDownTimeRemainingBg;

  @NonNull
  public final FrameLayout flClock;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvBrain;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ChangeFontTextView title;

  @NonNull
  public final ChangeFontTextView tvAnswer;

  @NonNull
  public final ChangeFontTextView tvCoreNumber;

  @NonNull
  public final ChangeFontTextView tvQuestionIndex;

  @NonNull
  public final ChangeFontTextView tvQuestionTitle;

  public ActivityBrainQuestionBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView CompatImageView, @NonNull ConstraintLayout answerProgress,
      @NonNull CountDownView answeringCountDown, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull ChangeFontTextView close,
      @NonNull AppCompatImageView countDownTimeRemainingBg, @NonNull FrameLayout flClock,
      @NonNull ProgressBar pb, @NonNull RecyclerView rvBrain, @NonNull StatusBarView statusBar,
      @NonNull ChangeFontTextView title, @NonNull ChangeFontTextView tvAnswer,
      @NonNull ChangeFontTextView tvCoreNumber, @NonNull ChangeFontTextView tvQuestionIndex,
      @NonNull ChangeFontTextView tvQuestionTitle) {
    this.root = root;
    this.CompatImageView = CompatImageView;
    this.answerProgress = answerProgress;
    this.answeringCountDown = answeringCountDown;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.close = close;
    this.countDownTimeRemainingBg = countDownTimeRemainingBg;
    this.flClock = flClock;
    this.pb = pb;
    this.rvBrain = rvBrain;
    this.statusBar = statusBar;
    this.title = title;
    this.tvAnswer = tvAnswer;
    this.tvCoreNumber = tvCoreNumber;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  /**
   * Fulfils ViewBinding by handing back the same root field, the top of the inflated hierarchy.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityBrainQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrainQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the layout root rather than the
    // parent; parent, when non-null, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.brain_activity_brain_question, parent, false);
    // Attaches by hand afterwards; a true flag with a null parent makes this addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById, which checks rootView itself and its descendants and returns
   * the first match, so a duplicated ID resolves to whichever view that search reaches first.
   */
  @NonNull
  public static ActivityBrainQuestionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing. For example, if close is absent, id holds R.id.close and the five views before it
      // were found.
      id = R.id.CompatImageView;
      AppCompatImageView CompatImageView = rootView.findViewById(id);
      if (CompatImageView == null) {
        break missingId;
      }

      id = R.id.answer_progress;
      ConstraintLayout answerProgress = rootView.findViewById(id);
      if (answerProgress == null) {
        break missingId;
      }

      id = R.id.answering_count_down;
      CountDownView answeringCountDown = rootView.findViewById(id);
      if (answeringCountDown == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = rootView.findViewById(id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.close;
      ChangeFontTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_down_time_remaining_bg;
      AppCompatImageView countDownTimeRemainingBg = rootView.findViewById(id);
      if (countDownTimeRemainingBg == null) {
        break missingId;
      }

      id = R.id.fl_clock;
      FrameLayout flClock = rootView.findViewById(id);
      if (flClock == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv_brain;
      RecyclerView rvBrain = rootView.findViewById(id);
      if (rvBrain == null) {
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

      id = R.id.tv_answer;
      ChangeFontTextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_core_number;
      ChangeFontTextView tvCoreNumber = rootView.findViewById(id);
      if (tvCoreNumber == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      ChangeFontTextView tvQuestionIndex = rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      ChangeFontTextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast of rootView to
      // LinearLayoutCompat can still throw ClassCastException if the layout root is of another
      // class.
      return new ActivityBrainQuestionBinding((LinearLayoutCompat) rootView, CompatImageView,
          answerProgress, answeringCountDown, appCompatImageView2, appCompatImageView3, close,
          countDownTimeRemainingBg, flClock, pb, rvBrain, statusBar, title, tvAnswer, tvCoreNumber,
          tvQuestionIndex, tvQuestionTitle);
    }
    // Runs only after a break; getResourceName turns the int ID into its package:type/entry name
    // for the message and throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
