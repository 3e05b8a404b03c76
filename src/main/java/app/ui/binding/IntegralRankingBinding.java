/*
 * Holds the seven child views of one integral_ranking row, under a ConstraintLayout root: an award
 * container, a ranking icon and text, and the user's name, avatar, score and reward. inflate
 * produces the views and always finishes in bind. bind looks the children up one by one in
 * declaration order, and the first one missing aborts the binding with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;

/**
 * Binding for integral_ranking.
 */
public final class IntegralRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View awardContainer;

  @NonNull
  public final ImageView rankingIcon;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userScore;

  @NonNull
  public final TextView userReward;

  public IntegralRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View awardContainer,
      @NonNull ImageView rankingIcon,
      @NonNull TextView rankingText,
      @NonNull TextView userName,
      @NonNull ImageView userAvatar,
      @NonNull TextView userScore,
      @NonNull TextView userReward) {
    this.rootView = rootView;
    this.awardContainer = awardContainer;
    this.rankingIcon = rankingIcon;
    this.rankingText = rankingText;
    this.userName = userName;
    this.userAvatar = userAvatar;
    this.userScore = userScore;
    this.userReward = userReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it. Attaching is left to
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.integral_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so the throw after the block reports the
    // first absent view. For example, a missing user_avatar stops binding before user_score and
    // user_reward are searched.
    missingId: {
      id = R.id.award_container;
      // awardContainer is a plain View, so any widget class at award_container is accepted.
      View awardContainer = rootView.findViewById(id);
      if (awardContainer == null) {
        break missingId;
      }

      id = R.id.ranking_icon;
      ImageView rankingIcon = rootView.findViewById(id);
      if (rankingIcon == null) {
        break missingId;
      }

      id = R.id.ranking_text;
      TextView rankingText = rootView.findViewById(id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = rootView.findViewById(id);
      if (userScore == null) {
        break missingId;
      }

      id = R.id.user_reward;
      TextView userReward = rootView.findViewById(id);
      if (userReward == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The unchecked cast requires the root element
      // to be a ConstraintLayout.
      return new IntegralRankingBinding((ConstraintLayout) rootView, awardContainer, rankingIcon, rankingText, userName, userAvatar, userScore, userReward);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
