/*
 * Binds the activity_withdraw layout: a LinearLayout root holding the title bar, the coin and
 * money texts with a hint, a RecyclerView, a withdraw button and a record text, all required.
 * inflate builds the layout and passes its root to bind. bind finds the seven views in field order
 * and constructs the binding, or throws a NullPointerException with the resource name of the first
 * missing id.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;
import com.model.base.view.MyToolbar;

/**
 * Binding for activity_withdraw.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyToolbar titleBar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyHint;

  /**
   * The binding sets no adapter or layout manager on this list, so its owner must set them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView tvRecord;

  public ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar titleBar,
      @NonNull TextView tvCoin,
      @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyHint,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView btnWithdraw,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCoin = tvCoin;
    this.tvMoney = tvMoney;
    this.tvMoneyHint = tvMoneyHint;
    this.recyclerView = recyclerView;
    this.btnWithdraw = btnWithdraw;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is inflated detached against parent,
    // then added only when asked, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before calling findViewById, so a break always leaves the id of the
    // view that was null.
    missingId: {
      id = R.id.title_bar;
      MyToolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Example: with all seven found, the cast runs. A root that is a FrameLayout in the layout
      // would throw ClassCastException instead.
      return new ActivityWithdrawBinding((LinearLayout) rootView, titleBar, tvCoin, tvMoney, tvMoneyHint, recyclerView, btnWithdraw, tvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
