/*
 * Inflates or wraps the item_learning_find layout, holding its root FrameLayout, a
 * LinearLayoutCompat, two TextViews and a plain View in final fields. Both inflate overloads
 * funnel into bind, which resolves the four children by id in order and builds the binding only
 * when each is found. Any absent child stops the lookups and raises a NullPointerException
 * carrying that child's resource name.
 */
package app.config.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvaza.learning.R;

public final class ItemLearningFindBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llReference;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  /**
   * Typed as plain View, so the layout may use any view class for v_line.
   */
  @NonNull
  public final View vLine;

  public ItemLearningFindBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llReference, @NonNull TextView tvContent,
      @NonNull TextView tvFlag, @NonNull View vLine) {
    this.rootView = rootView;
    this.llReference = llReference;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params built from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learning_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningFindBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared throw with id still set to the
    // view that was not found.
    missingId: {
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
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Casting here assumes the outermost element is a FrameLayout.
      return new ItemLearningFindBinding((FrameLayout) rootView, llReference, tvContent, tvFlag,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
