/*
 * Inflates or wraps the activity_learning_find_detail layout and holds its root FrameLayout and
 * three child views in final fields. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id in a fixed order and calls the constructor only
 * when all are found. The frame field is the root itself, cast rather than searched for. Callers
 * reach the views through the fields and pass getRoot to whatever hosts the layout.
 */
package app.config.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alvaza.learning.R;
import com.model.base.view.MyToolbar;

public final class ActivityLearningFindDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat clContent;

  /**
   * Same object as rootView: bind casts the root into it.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MyToolbar viewToolbar;

  @NonNull
  public final ViewPager2 vpDetail;

  public ActivityLearningFindDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat clContent, @NonNull FrameLayout frame,
      @NonNull MyToolbar viewToolbar, @NonNull ViewPager2 vpDetail) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.frame = frame;
    this.viewToolbar = viewToolbar;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningFindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningFindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here defers attaching, so bind runs on the detached tree. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_learning_find_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningFindDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      LinearLayoutCompat clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-id exception, if the layout's root is not a
      // FrameLayout.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.view_toolbar;
      MyToolbar viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.vp_detail;
      ViewPager2 vpDetail = rootView.findViewById(id);
      if (vpDetail == null) {
        break missingId;
      }

      return new ActivityLearningFindDetailBinding((FrameLayout) rootView, clContent, frame,
          viewToolbar, vpDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
