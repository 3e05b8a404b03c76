/*
 * Inflates or wraps the fragment_learning_soul layout and holds its root FrameLayout and one
 * ViewPager2. inflate builds the tree and passes it to bind. bind casts the root into frame, looks
 * up vp_learning_soul and throws a NullPointerException naming that id if it is absent.
 */
package app.config.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alvaza.learning.R;

public final class FragmentLearningSoulBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ViewPager2 vpLearningSoul;

  public FragmentLearningSoulBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ViewPager2 vpLearningSoul) {
    this.rootView = rootView;
    this.frame = frame;
    this.vpLearningSoul = vpLearningSoul;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningSoulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningSoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learning_soul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningSoulBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.vp_learning_soul;
      // The result is cast to ViewPager2 at assignment, so a view of another type with this id
      // throws ClassCastException.
      ViewPager2 vpLearningSoul = rootView.findViewById(id);
      if (vpLearningSoul == null) {
        break missingId;
      }

      return new FragmentLearningSoulBinding((FrameLayout) rootView, frame, vpLearningSoul);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
