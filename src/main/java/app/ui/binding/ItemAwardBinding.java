/*
 * Binds the award list item layout: a root ConstraintLayout holding two text views, a FrameLayout
 * container and a plain View. inflate builds the tree from the item layout and hands it to bind.
 * bind looks up the four children by ID in order and throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;

public final class ItemAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView award;

  @NonNull
  public final FrameLayout awardContainer;

  /**
   * Declared as a plain View, so the lookup accepts whatever class the layout uses for
   * cut_off_rule.
   */
  @NonNull
  public final View cutOffRule;

  @NonNull
  public final AppCompatTextView ranking;

  public ItemAwardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView award,
      @NonNull FrameLayout awardContainer, @NonNull View cutOffRule,
      @NonNull AppCompatTextView ranking) {
    this.rootView = rootView;
    this.award = award;
    this.awardContainer = awardContainer;
    this.cutOffRule = cutOffRule;
    this.ranking = ranking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying a parent with attachToParent false gives the root layout params from that parent
    // while leaving it unattached. Passing true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.award;
      AppCompatTextView award = rootView.findViewById(id);
      if (award == null) {
        break missingId;
      }

      id = R.id.award_container;
      FrameLayout awardContainer = rootView.findViewById(id);
      if (awardContainer == null) {
        break missingId;
      }

      id = R.id.cut_off_rule;
      View cutOffRule = rootView.findViewById(id);
      if (cutOffRule == null) {
        break missingId;
      }

      id = R.id.ranking;
      AppCompatTextView ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      // The cast runs only after all four children resolve; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemAwardBinding((ConstraintLayout) rootView, award, awardContainer, cutOffRule,
          ranking);
    }
    // id still holds the ID that failed. With award and award_container found but cut_off_rule
    // absent, the message names cut_off_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
