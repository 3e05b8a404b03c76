/*
 * Holds typed references to the views of the activity_answer_challenge layout, so screen code can
 * use them without repeated lookups. inflate builds the view tree and hands its root to bind,
 * which finds each required child by id; the constructor only stores what bind found. bind fails
 * fast with an exception that names the first absent id. A layout that drops or renames any of
 * these views therefore breaks at binding time rather than later on a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;
import com.alvaza.answer.view.AnimatorCountDownView;
import com.alvaza.answer.view.BannerAdView;
import com.alvaza.answer.view.CountDownProgressView;
import com.alvaza.answer.view.CountDownView;
import com.alvaza.answer.view.StatusBarView;
import com.alvaza.answer.view.idiom.IdiomView;
import com.alvaza.answer.view.idiom.OptionsView;

/** Use the static factory methods to create instances of this class. */
public final class ActivityAnswerChallengeBinding implements ViewBinding {
  /**
   * The layout's root itself, returned by getRoot. bind casts the given view to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView answerAward;

  @NonNull
  public final ConstraintLayout answerBeforeContainer;

  /**
   * Looked up under answer_count_down_progress. The field name does not match the id, so search by
   * id when editing the layout.
   */
  @NonNull
  public final CountDownProgressView countDownProgress;

  /**
   * Looked up under answer_finish_bg; the same naming mismatch applies to progressContainer, which
   * comes from answer_progress.
   */
  @NonNull
  public final ConstraintLayout finishBg;

  @NonNull
  public final ConstraintLayout finishContainer;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final AppCompatTextView answerResult;

  @NonNull
  public final ConstraintLayout answeringBg;

  @NonNull
  public final ConstraintLayout answeringContainer;

  @NonNull
  public final CountDownView answeringCountDown;

  @NonNull
  public final BannerAdView bannerAdContainer;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatTextView correctAnswerNumber;

  @NonNull
  public final AppCompatImageView countDownBg;

  @NonNull
  public final AppCompatImageView countDownTimeRemainingBg;

  @NonNull
  public final AppCompatTextView currentIndex;

  @NonNull
  public final AppCompatTextView finishBack;

  @NonNull
  public final AppCompatTextView finishTitle;

  @NonNull
  public final IdiomView idiom;

  @NonNull
  public final OptionsView option;

  @NonNull
  public final AppCompatTextView physicalPowerDescribe;

  @NonNull
  public final AnimatorCountDownView startCountDown;

  /**
   * Typed as a plain View, so the element with this id may be of any view class.
   */
  @NonNull
  public final View startCountDownBg;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final AppCompatTextView title;

  public ActivityAnswerChallengeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView answerAward, @NonNull ConstraintLayout answerBeforeContainer,
      @NonNull CountDownProgressView countDownProgress, @NonNull ConstraintLayout finishBg,
      @NonNull ConstraintLayout finishContainer, @NonNull ConstraintLayout progressContainer,
      @NonNull AppCompatTextView answerResult, @NonNull ConstraintLayout answeringBg,
      @NonNull ConstraintLayout answeringContainer, @NonNull CountDownView answeringCountDown,
      @NonNull BannerAdView bannerAdContainer, @NonNull AppCompatTextView close,
      @NonNull AppCompatTextView correctAnswerNumber, @NonNull AppCompatImageView countDownBg,
      @NonNull AppCompatImageView countDownTimeRemainingBg,
      @NonNull AppCompatTextView currentIndex, @NonNull AppCompatTextView finishBack,
      @NonNull AppCompatTextView finishTitle, @NonNull IdiomView idiom,
      @NonNull OptionsView option, @NonNull AppCompatTextView physicalPowerDescribe,
      @NonNull AnimatorCountDownView startCountDown, @NonNull View startCountDownBg,
      @NonNull StatusBarView statusBar, @NonNull AppCompatTextView title) {
    // References are stored exactly as given. bind guarantees they are non-null, but calling the
    // constructor directly performs no such check.
    this.rootLayout = rootLayout;
    this.answerAward = answerAward;
    this.answerBeforeContainer = answerBeforeContainer;
    this.countDownProgress = countDownProgress;
    this.finishBg = finishBg;
    this.finishContainer = finishContainer;
    this.progressContainer = progressContainer;
    this.answerResult = answerResult;
    this.answeringBg = answeringBg;
    this.answeringContainer = answeringContainer;
    this.answeringCountDown = answeringCountDown;
    this.bannerAdContainer = bannerAdContainer;
    this.close = close;
    this.correctAnswerNumber = correctAnswerNumber;
    this.countDownBg = countDownBg;
    this.countDownTimeRemainingBg = countDownTimeRemainingBg;
    this.currentIndex = currentIndex;
    this.finishBack = finishBack;
    this.finishTitle = finishTitle;
    this.idiom = idiom;
    this.option = option;
    this.physicalPowerDescribe = physicalPowerDescribe;
    this.startCountDown = startCountDown;
    this.startCountDownBg = startCountDownBg;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind as rootView.
    return rootLayout;
  }

  @NonNull
  public static ActivityAnswerChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent is still passed so the inflater can build
    // layout params for the root, and any attaching is done separately in the next step.
    View root = inflater.inflate(R.layout.activity_answer_challenge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach. If a view is absent, the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerChallengeBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the lookup that just ran, so after a break it identifies the absent view.
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are absent, only the
      // first in that order is reported; for example, answer_award is reported before title.
      id = R.id.answer_award;
      AppCompatTextView answerAward = rootView.findViewById(id);
      if (answerAward == null) {
        break missingId;
      }

      id = R.id.answer_before_container;
      ConstraintLayout answerBeforeContainer = rootView.findViewById(id);
      if (answerBeforeContainer == null) {
        break missingId;
      }

      id = R.id.answer_count_down_progress;
      CountDownProgressView countDownProgress = rootView.findViewById(id);
      if (countDownProgress == null) {
        break missingId;
      }

      id = R.id.answer_finish_bg;
      ConstraintLayout finishBg = rootView.findViewById(id);
      if (finishBg == null) {
        break missingId;
      }

      id = R.id.answer_finish_container;
      ConstraintLayout finishContainer = rootView.findViewById(id);
      if (finishContainer == null) {
        break missingId;
      }

      id = R.id.answer_progress;
      ConstraintLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.answer_result;
      AppCompatTextView answerResult = rootView.findViewById(id);
      if (answerResult == null) {
        break missingId;
      }

      id = R.id.answering_bg;
      ConstraintLayout answeringBg = rootView.findViewById(id);
      if (answeringBg == null) {
        break missingId;
      }

      id = R.id.answering_container;
      ConstraintLayout answeringContainer = rootView.findViewById(id);
      if (answeringContainer == null) {
        break missingId;
      }

      id = R.id.answering_count_down;
      CountDownView answeringCountDown = rootView.findViewById(id);
      if (answeringCountDown == null) {
        break missingId;
      }

      id = R.id.banner_ad_container;
      BannerAdView bannerAdContainer = rootView.findViewById(id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.correct_answer_number;
      AppCompatTextView correctAnswerNumber = rootView.findViewById(id);
      if (correctAnswerNumber == null) {
        break missingId;
      }

      id = R.id.count_down_bg;
      AppCompatImageView countDownBg = rootView.findViewById(id);
      if (countDownBg == null) {
        break missingId;
      }

      id = R.id.count_down_time_remaining_bg;
      AppCompatImageView countDownTimeRemainingBg = rootView.findViewById(id);
      if (countDownTimeRemainingBg == null) {
        break missingId;
      }

      id = R.id.current_index;
      AppCompatTextView currentIndex = rootView.findViewById(id);
      if (currentIndex == null) {
        break missingId;
      }

      id = R.id.finish_back;
      AppCompatTextView finishBack = rootView.findViewById(id);
      if (finishBack == null) {
        break missingId;
      }

      id = R.id.finish_title;
      AppCompatTextView finishTitle = rootView.findViewById(id);
      if (finishTitle == null) {
        break missingId;
      }

      id = R.id.idiom;
      IdiomView idiom = rootView.findViewById(id);
      if (idiom == null) {
        break missingId;
      }

      id = R.id.option;
      OptionsView option = rootView.findViewById(id);
      if (option == null) {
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
      // Any view class satisfies this lookup, because the result is only needed as a View.
      View startCountDownBg = rootView.findViewById(id);
      if (startCountDownBg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 25 child lookups succeeded. The cast throws ClassCastException if
      // the root element is not a ConstraintLayout.
      return new ActivityAnswerChallengeBinding((ConstraintLayout) rootView, answerAward,
          answerBeforeContainer, countDownProgress, finishBg, finishContainer, progressContainer,
          answerResult, answeringBg, answeringContainer, answeringCountDown, bannerAdContainer,
          close, correctAnswerNumber, countDownBg, countDownTimeRemainingBg, currentIndex,
          finishBack, finishTitle, idiom, option, physicalPowerDescribe, startCountDown,
          startCountDownBg, statusBar, title);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is cached on failure, so a later call to bind repeats every lookup from the start.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
