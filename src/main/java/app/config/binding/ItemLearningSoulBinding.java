/*
 * Inflates or wraps the item_learning_soul layout, holding its root RelativeLayout, the same root
 * again as layout, and five looked-up children in final fields. inflate builds the tree and passes
 * it to bind. bind resolves iv_head, iv_like and ll_reference, casts the root into layout, then
 * resolves tv_content and tv_flag. The constructor runs only after all five lookups succeed, and
 * the first missing id is named in the thrown exception.
 */
package app.config.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvaza.learning.R;

public final class ItemLearningSoulBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayoutCompat llReference;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  public ItemLearningSoulBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayoutCompat llReference, @NonNull RelativeLayout layout,
      @NonNull TextView tvContent, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.llReference = llReference;
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningSoulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningSoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers passing true must supply
    // a parent.
    View root = inflater.inflate(R.layout.item_learning_soul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningSoulBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayoutCompat llReference = rootView.findViewById(id);
      if (llReference == null) {
        break missingId;
      }

      // Placed between lookups but needs no id; if the root is not a RelativeLayout this throws
      // ClassCastException before tv_content is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      return new ItemLearningSoulBinding((RelativeLayout) rootView, ivHead, ivLike, llReference,
          layout, tvContent, tvFlag);
    }
    // id was last set by the failing lookup: a missing tv_flag after tv_content was found yields a
    // message ending in :id/tv_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
