/*
 * Gives typed access to one cookbook menu item's views: a container, a text and an indicator view.
 * The inflate overloads create the item and pass its root to bind. bind finds the three children,
 * stopping at the first absent id with a NullPointerException that names it.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

/**
 * Binding for item_cook_book_menu.
 */
public final class ItemCookBookMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final TextView tv;

  /**
   * Typed as a plain View, so any widget with the id view_indicator satisfies the lookup.
   */
  @NonNull
  public final View viewIndicator;

  public ItemCookBookMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutItem,
      @NonNull TextView tv,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tv = tv;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done by addView below when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cook_book_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookBookMenuBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so after a break the message names the view that was absent. The
    // order is layout_item, tv, view_indicator.
    int id;
    missingId: {
      id = R.id.layout_item;
      FrameLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ItemCookBookMenuBinding((FrameLayout) rootView, layoutItem, tv, viewIndicator);
    }
    // Converts the id to its package-qualified resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
