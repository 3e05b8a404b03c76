/*
 * Holds direct references to the views of the activity_cook_book_yang_sheng_detail layout. These
 * are a large image with a name and content text, and a LinearLayout holding a smaller image with
 * its own name and content. inflate builds the tree and bind checks each child by id in
 * declaration order. The constructor is called only after every lookup has succeeded. A missing
 * view makes bind throw a NullPointerException naming that view's resource, before any binding
 * object exists.
 */
package cm.cookbook.databinding;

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
import com.model.base.view.MyToolbar;

/**
 * Binding for activity_cook_book_yang_sheng_detail.
 */
public final class ActivityCookBookYangShengDetailBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to LinearLayout, so bind's argument must be
   * that root and not one of its children.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyToolbar titleBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final ImageView imageSmall;

  @NonNull
  public final TextView tvNameSmall;

  @NonNull
  public final TextView tvContentSmall;

  /**
   * The constructor checks nothing itself; bind is the path that guarantees each argument was
   * actually found.
   */
  public ActivityCookBookYangShengDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar titleBar,
      @NonNull ImageView image,
      @NonNull TextView tvName,
      @NonNull TextView tvContent,
      @NonNull LinearLayout layoutNext,
      @NonNull ImageView imageSmall,
      @NonNull TextView tvNameSmall,
      @NonNull TextView tvContentSmall) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.image = image;
    this.tvName = tvName;
    this.tvContent = tvContent;
    this.layoutNext = layoutNext;
    this.imageSmall = imageSmall;
    this.tvNameSmall = tvNameSmall;
    this.tvContentSmall = tvContentSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookBookYangShengDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result has no container and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookBookYangShengDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; when attachToParent is
    // true, the root is added to parent only after inflation.
    View root = inflater.inflate(R.layout.activity_cook_book_yang_sheng_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookBookYangShengDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom; the first null breaks out here, so only the first missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.title_bar;
      MyToolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.image_small;
      ImageView imageSmall = rootView.findViewById(id);
      if (imageSmall == null) {
        break missingId;
      }

      id = R.id.tv_name_small;
      TextView tvNameSmall = rootView.findViewById(id);
      if (tvNameSmall == null) {
        break missingId;
      }

      id = R.id.tv_content_small;
      TextView tvContentSmall = rootView.findViewById(id);
      if (tvContentSmall == null) {
        break missingId;
      }

      // Reached only when all eight children were non-null; rootView is cast to LinearLayout to
      // match the layout's root type.
      return new ActivityCookBookYangShengDetailBinding((LinearLayout) rootView, titleBar, image, tvName, tvContent, layoutNext, imageSmall, tvNameSmall, tvContentSmall);
    }
    // id is the last id tried, which is the missing one, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
