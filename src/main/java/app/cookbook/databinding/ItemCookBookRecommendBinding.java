/*
 * Holds the views of the item_cook_book_recommend layout: a LinearLayout root, an inner
 * LinearLayout layoutItem, an ImageView and two TextViews for the title and like text. Both
 * inflate overloads funnel into bind, which resolves the four ids in order and builds the holder.
 * The first id that is not found ends the lookup with a NullPointerException naming that resource.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

/**
 * Binding for item_cook_book_recommend.
 */
public final class ItemCookBookRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvCookTitle;

  @NonNull
  public final TextView tvLike;

  public ItemCookBookRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem,
      @NonNull ImageView image,
      @NonNull TextView tvCookTitle,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.image = image;
    this.tvCookTitle = tvCookTitle;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookBookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root's layout_ attributes be
    // resolved against it without adding the view yet.
    View root = inflater.inflate(R.layout.item_cook_book_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookBookRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id whose
    // view was missing, and the message below relies on that. For example, if tv_cook_title is
    // absent, id equals R.id.tv_cook_title and the later ids are never searched.
    missingId: {
      id = R.id.layout_item;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_cook_title;
      TextView tvCookTitle = rootView.findViewById(id);
      if (tvCookTitle == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new ItemCookBookRecommendBinding((LinearLayout) rootView, layoutItem, image, tvCookTitle, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
