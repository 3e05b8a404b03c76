/*
 * Inflates or wraps the item_learning_find_head layout, holding its root LinearLayoutCompat, four
 * LinearLayoutCompat children and five TextViews in final fields. inflate builds the tree and
 * passes it to bind. bind looks up the nine children by id in a fixed sequence: the four ll_
 * containers first, then the five tv_ views. The first missing id stops the sequence and is
 * reported in the thrown exception, and the constructor runs only when all nine resolve. Fields
 * are final and set once, so a binding always refers to the tree it was built from.
 */
package app.config.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvaza.learning.R;

public final class ItemLearningFindHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llGuwen;

  @NonNull
  public final LinearLayoutCompat llJieqi;

  @NonNull
  public final LinearLayoutCompat llReci;

  @NonNull
  public final LinearLayoutCompat llTaici;

  @NonNull
  public final TextView tvGuwen;

  @NonNull
  public final TextView tvJieqi;

  @NonNull
  public final TextView tvReci;

  /**
   * Unlike the other four TextViews, tvRecommend has no ll_ container field of the same suffix.
   */
  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTaici;

  public ItemLearningFindHeadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llGuwen, @NonNull LinearLayoutCompat llJieqi,
      @NonNull LinearLayoutCompat llReci, @NonNull LinearLayoutCompat llTaici,
      @NonNull TextView tvGuwen, @NonNull TextView tvJieqi, @NonNull TextView tvReci,
      @NonNull TextView tvRecommend, @NonNull TextView tvTaici) {
    this.rootView = rootView;
    this.llGuwen = llGuwen;
    this.llJieqi = llJieqi;
    this.llReci = llReci;
    this.llTaici = llTaici;
    this.tvGuwen = tvGuwen;
    this.tvJieqi = tvJieqi;
    this.tvReci = tvReci;
    this.tvRecommend = tvRecommend;
    this.tvTaici = tvTaici;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningFindHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningFindHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps bind working on the detached tree; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_learning_find_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningFindHeadBinding bind(@NonNull View rootView) {
    int id;
    // Because lookups stop at the first miss, a layout lacking both ll_taici and tv_recommend
    // reports only ll_taici.
    missingId: {
      id = R.id.ll_guwen;
      LinearLayoutCompat llGuwen = rootView.findViewById(id);
      if (llGuwen == null) {
        break missingId;
      }

      id = R.id.ll_jieqi;
      LinearLayoutCompat llJieqi = rootView.findViewById(id);
      if (llJieqi == null) {
        break missingId;
      }

      id = R.id.ll_reci;
      LinearLayoutCompat llReci = rootView.findViewById(id);
      if (llReci == null) {
        break missingId;
      }

      id = R.id.ll_taici;
      LinearLayoutCompat llTaici = rootView.findViewById(id);
      if (llTaici == null) {
        break missingId;
      }

      id = R.id.tv_guwen;
      TextView tvGuwen = rootView.findViewById(id);
      if (tvGuwen == null) {
        break missingId;
      }

      id = R.id.tv_jieqi;
      TextView tvJieqi = rootView.findViewById(id);
      if (tvJieqi == null) {
        break missingId;
      }

      id = R.id.tv_reci;
      TextView tvReci = rootView.findViewById(id);
      if (tvReci == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_taici;
      TextView tvTaici = rootView.findViewById(id);
      if (tvTaici == null) {
        break missingId;
      }

      // The root cast assumes the outermost element is a LinearLayoutCompat; otherwise it throws
      // ClassCastException, not the missing-id message.
      return new ItemLearningFindHeadBinding((LinearLayoutCompat) rootView, llGuwen, llJieqi,
          llReci, llTaici, tvGuwen, tvJieqi, tvReci, tvRecommend, tvTaici);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
