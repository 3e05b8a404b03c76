/*
 * Binds the answer fragment's layout, exposing its root ConstraintLayout and fourteen child views
 * as final fields. These include image views, text views, two nested ConstraintLayouts, a
 * CountDownView, a StatusBarView and a plain View. inflate builds the tree from the fragment
 * layout resource and passes it to bind; bind can also be called directly on a root inflated
 * elsewhere. bind resolves every child by ID in a fixed sequence and constructs the binding only
 * after all fourteen lookups succeed, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;
import com.alvaza.answer.view.CountDownView;
import com.alvaza.answer.view.StatusBarView;

public final class FragmentAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView answerBg;

  @NonNull
  public final ConstraintLayout conTitle;

  @NonNull
  public final AppCompatTextView consumeStrength;

  @NonNull
  public final AppCompatTextView currentPhysicalPower;

  @NonNull
  public final AppCompatImageView currentPhysicalPowerBg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final CountDownView physicalPowerCountDown;

  @NonNull
  public final ConstraintLayout startChallenge;

  @NonNull
  public final AppCompatTextView startChallengeHint;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView videoAd;

  /**
   * Declared as a plain View, so any view class placed at view_physical_power_line is accepted.
   */
  @NonNull
  public final View viewPhysicalPowerLine;

  public FragmentAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView answerBg, @NonNull ConstraintLayout conTitle,
      @NonNull AppCompatTextView consumeStrength,
      @NonNull AppCompatTextView currentPhysicalPower,
      @NonNull AppCompatImageView currentPhysicalPowerBg, @NonNull ImageView ivSetting,
      @NonNull CountDownView physicalPowerCountDown, @NonNull ConstraintLayout startChallenge,
      @NonNull AppCompatTextView startChallengeHint, @NonNull StatusBarView statusBar,
      @NonNull TextView tvFontSize, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView videoAd, @NonNull View viewPhysicalPowerLine) {
    this.rootView = rootView;
    this.answerBg = answerBg;
    this.conTitle = conTitle;
    this.consumeStrength = consumeStrength;
    this.currentPhysicalPower = currentPhysicalPower;
    this.currentPhysicalPowerBg = currentPhysicalPowerBg;
    this.ivSetting = ivSetting;
    this.physicalPowerCountDown = physicalPowerCountDown;
    this.startChallenge = startChallenge;
    this.startChallengeHint = startChallengeHint;
    this.statusBar = statusBar;
    this.tvFontSize = tvFontSize;
    this.tvTitle = tvTitle;
    this.videoAd = videoAd;
    this.viewPhysicalPowerLine = viewPhysicalPowerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params generated by that
    // parent while still returning the inflated root itself. Attaching, when requested, is done
    // separately through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The fourteen lookups run in field order. A missing view stops the sequence at once, so
      // only the first absent ID is reported even if several are missing.
      id = R.id.answer_bg;
      AppCompatImageView answerBg = rootView.findViewById(id);
      if (answerBg == null) {
        break missingId;
      }

      id = R.id.con_title;
      ConstraintLayout conTitle = rootView.findViewById(id);
      if (conTitle == null) {
        break missingId;
      }

      id = R.id.consume_strength;
      AppCompatTextView consumeStrength = rootView.findViewById(id);
      if (consumeStrength == null) {
        break missingId;
      }

      id = R.id.current_physical_power;
      AppCompatTextView currentPhysicalPower = rootView.findViewById(id);
      if (currentPhysicalPower == null) {
        break missingId;
      }

      id = R.id.current_physical_power_bg;
      AppCompatImageView currentPhysicalPowerBg = rootView.findViewById(id);
      if (currentPhysicalPowerBg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      // Like the other lookups, a view found under this ID but of another class fails with
      // ClassCastException on assignment rather than with the missing-view exception.
      id = R.id.physical_power_count_down;
      CountDownView physicalPowerCountDown = rootView.findViewById(id);
      if (physicalPowerCountDown == null) {
        break missingId;
      }

      id = R.id.start_challenge;
      ConstraintLayout startChallenge = rootView.findViewById(id);
      if (startChallenge == null) {
        break missingId;
      }

      id = R.id.start_challenge_hint;
      AppCompatTextView startChallengeHint = rootView.findViewById(id);
      if (startChallengeHint == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_ad;
      AppCompatImageView videoAd = rootView.findViewById(id);
      if (videoAd == null) {
        break missingId;
      }

      id = R.id.view_physical_power_line;
      View viewPhysicalPowerLine = rootView.findViewById(id);
      if (viewPhysicalPowerLine == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found, so a wrong root type is reported
      // only once all child IDs resolve.
      return new FragmentAnswerBinding((ConstraintLayout) rootView, answerBg, conTitle,
          consumeStrength, currentPhysicalPower, currentPhysicalPowerBg, ivSetting,
          physicalPowerCountDown, startChallenge, startChallengeHint, statusBar, tvFontSize, tvTitle,
          videoAd, viewPhysicalPowerLine);
    }
    // For example, if answer_bg and con_title are present but consume_strength is absent, the
    // break leaves id at R.id.consume_strength and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
