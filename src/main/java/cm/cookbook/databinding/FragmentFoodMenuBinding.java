/*
 * Holds direct references to the views of the fragment_food_menu layout: two RecyclerViews, a
 * SmartRefreshLayout and a FrameLayout container. inflate creates the tree and passes its root to
 * bind. bind finds the four children in order and returns a binding only when all are present.
 * Otherwise it throws with the missing view's resource name.
 */
package cm.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_food_menu.
 */
public final class FragmentFoodMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FrameLayout flContainer;

  public FragmentFoodMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvDetail,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.rvDetail = rvDetail;
    this.smartRefreshLayout = smartRefreshLayout;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root; attaching to
    // parent is done separately and only on request.
    View root = inflater.inflate(R.layout.fragment_food_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early with id still set to the failed id, skipping the
    // constructor.
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // All four views were found; rootView is cast to the layout's LinearLayout root type.
      return new FragmentFoodMenuBinding((LinearLayout) rootView, rvMenu, rvDetail, smartRefreshLayout, flContainer);
    }
    // Turns the id that was not found into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
