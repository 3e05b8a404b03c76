/*
 * Binds brain_item_brain_question, a FrameLayout holding an image and a text view. inflate creates
 * it detached and hands it to bind, which takes the root itself as container and looks up
 * iv_err_hint and tv_content by ID. A missing child is reported by resource name in a
 * NullPointerException.
 */
package app.brain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.brain.R;
import com.alvaza.brain.view.ChangeFontTextView;

/**
 * Holds the views of brain_item_brain_question; root and container are the same FrameLayout instance.
 */
public final class ItemBrainQuestionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The same object as root, since bind passes the cast rootView for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivErrHint;

  @NonNull
  public final ChangeFontTextView tvContent;

  public ItemBrainQuestionBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivErrHint, @NonNull ChangeFontTextView tvContent) {
    this.root = root;
    this.container = container;
    this.ivErrHint = ivErrHint;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBrainQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrainQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.brain_item_brain_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrainQuestionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException at
      // once instead of raising a missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      // id is reassigned ahead of each lookup so that a break leaves it naming the missing child.
      id = R.id.iv_err_hint;
      AppCompatImageView ivErrHint = rootView.findViewById(id);
      if (ivErrHint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ChangeFontTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemBrainQuestionBinding((FrameLayout) rootView, container, ivErrHint, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
