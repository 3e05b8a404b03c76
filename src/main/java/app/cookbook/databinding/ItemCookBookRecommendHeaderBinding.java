/*
 * Holds the item_cook_book_recommend_header layout, whose whole content is a single TextView that
 * is also the root. There are no child ids to look up, so bind cannot fail on a missing view.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

/**
 * Binding for item_cook_book_recommend_header.
 */
public final class ItemCookBookRecommendHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemCookBookRecommendHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookBookRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookBookRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cook_book_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookBookRecommendHeaderBinding bind(@NonNull View rootView) {
    // The cast is the only check: passing a view that is not a TextView throws ClassCastException
    // instead of the missing-view error raised by the other bindings.
    return new ItemCookBookRecommendHeaderBinding((TextView) rootView);
  }
}
