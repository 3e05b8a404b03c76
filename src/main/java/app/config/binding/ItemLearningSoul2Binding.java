/*
 * Inflates or wraps the item_learning_soul_2 layout, holding its root RelativeLayout and six
 * children in final fields. The children are a RoundImageView, an AppCompatImageView, a
 * LinearLayoutCompat, two TextViews and a plain View. Both inflate overloads hand the tree to
 * bind, which looks the children up by id in field order and constructs the binding only when all
 * six exist. A missing child halts the lookups and throws with that child's resource name.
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
import com.alvaza.learning.view.RoundImageView;

public final class ItemLearningSoul2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RoundImageView, so the iv_head element must be that class or a subclass.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayoutCompat llReference;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final View vLine;

  public ItemLearningSoul2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivHead, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayoutCompat llReference, @NonNull TextView tvContent,
      @NonNull TextView tvFlag, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.llReference = llReference;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningSoul2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningSoul2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params for the root; attaching is done by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_learning_soul_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningSoul2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      // The cast to RoundImageView happens at assignment, so a view of another class under iv_head
      // throws ClassCastException rather than the missing-id exception.
      RoundImageView ivHead = rootView.findViewById(id);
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

      id = R.id.v_line;
      // Any view class passes here since the field is a plain View; only absence fails.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemLearningSoul2Binding((RelativeLayout) rootView, ivHead, ivLike, llReference,
          tvContent, tvFlag, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
