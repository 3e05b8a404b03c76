/*
 * Gives typed access to one health cookbook item's views: the item container, an image, a title
 * and body text. The inflate overloads create the item and call bind. bind finds the four children
 * in order, fails with the first absent id, and wraps them with the LinearLayout root.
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
 * Binding for item_cook_book_health.
 */
public final class ItemCookBookHealthBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  public ItemCookBookHealthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem,
      @NonNull ImageView image,
      @NonNull TextView tvTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.image = image;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookBookHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item gets no list layout params. Passing the list through the
    // three-argument form applies the layout's own size attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookBookHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed on. A true flag needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cook_book_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookBookHealthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. If image is found but tv_title is not, the error names
    // tv_title.
    int id;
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ItemCookBookHealthBinding((LinearLayout) rootView, layoutItem, image, tvTitle, tvContent);
    }
    // Gives the id's package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
