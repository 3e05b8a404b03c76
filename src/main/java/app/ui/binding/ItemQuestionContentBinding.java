/*
 * Binds the question content item layout, exposing its root ConstraintLayout, a hint image view
 * and a title text view. Unlike the other bindings, layout is not looked up by ID: bind uses the
 * root itself, so rootView and layout reference the same object. bind then finds the two children
 * by ID and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;

public final class ItemQuestionContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final TextView questionTitle;

  public ItemQuestionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView hintIcon,
      @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.hintIcon = hintIcon;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_conten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Casting the root first means a non-ConstraintLayout root fails with ClassCastException
      // before any child lookup. The other bindings cast only at construction.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The field name hintIcon differs from its ID iv_hint, and questionTitle maps to
      // tv_question_title. Searching the layout by field name will not find either view.
      id = R.id.iv_hint;
      AppCompatImageView hintIcon = rootView.findViewById(id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      return new ItemQuestionContentBinding((ConstraintLayout) rootView, layout, hintIcon,
          questionTitle);
    }
    // Reached only through a break, with id left at iv_hint or tv_question_title, whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
