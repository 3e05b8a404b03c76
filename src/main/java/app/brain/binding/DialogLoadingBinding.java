/*
 * Binds brain_dialog_loading: inflate creates the layout detached and passes it to bind, which
 * needs only the lottie view and the ConstraintLayout root.
 */
package app.brain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvaza.brain.R;

/**
 * Binding for brain_dialog_loading; its only required child is the lottie animation view.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Stores both views unchecked; bind is the path that ensures lottie was found.
   */
  public DialogLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView lottie) {
    this.root = root;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; a true attachToParent with a null parent throws
    // in addView.
    View root = inflater.inflate(R.layout.brain_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: a null lookup throws right away with
    // the ID's resource name.
    int id = R.id.lottie;
    LottieAnimationView lottie = rootView.findViewById(id);
    if (lottie == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new DialogLoadingBinding((ConstraintLayout) rootView, lottie);
  }
}
