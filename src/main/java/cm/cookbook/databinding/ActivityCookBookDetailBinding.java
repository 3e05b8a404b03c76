/*
 * Holds direct references to the views of the activity_cook_book_detail layout, whose root is a
 * LinearLayout. Both inflate calls build the view tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order and gives them all to the constructor. If any lookup
 * returns null, bind throws with that id's resource name, so a caller never receives a binding
 * with a missing view.
 */
package cm.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;
import com.model.base.view.MyToolbar;

/**
 * Binding for activity_cook_book_detail.
 */
public final class ActivityCookBookDetailBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; a root of any other type makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyToolbar titleBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView ivLike;

  public ActivityCookBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar titleBar,
      @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1,
      @NonNull RadioButton rb2,
      @NonNull View indicator1,
      @NonNull View indicator2,
      @NonNull WebView webView,
      @NonNull ImageView ivLike) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.webView = webView;
    this.ivLike = ivLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's XML layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because the inflater would then
    // return the parent instead of the inflated root. The parent only supplies layout params, the
    // add happens on the next lines, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_cook_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookBookDetailBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means all eight views were found.
    missingId: {
      id = R.id.title_bar;
      MyToolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      View indicator1 = rootView.findViewById(id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      View indicator2 = rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      return new ActivityCookBookDetailBinding((LinearLayout) rootView, titleBar, radioGroup, rb1, rb2, indicator1, indicator2, webView, ivLike);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
