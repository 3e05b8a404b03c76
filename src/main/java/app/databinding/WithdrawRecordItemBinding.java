/*
 * Binds a withdraw_record_item row, a LinearLayout root with five text views for date, amount,
 * status, remark and one more label. The flow is inflate, then bind, then the constructor. bind
 * resolves the five children in the order declared, and a single absent child aborts the whole
 * binding with a NullPointerException that carries its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

/**
 * Binding for withdraw_record_item.
 */
public final class WithdrawRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvOnly;

  public WithdrawRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateDate,
      @NonNull TextView tvMoney,
      @NonNull TextView tvStatus,
      @NonNull TextView tvRemark,
      @NonNull TextView tvOnly) {
    this.rootView = rootView;
    this.tvCreateDate = tvCreateDate;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvRemark = tvRemark;
    this.tvOnly = tvOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row parent-fitted layout params.
    // Attaching, when asked for, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Every successful lookup falls through to the next one. A break jumps past the return to the
    // throw with id still set, so a missing tv_status is reported even if tv_remark and tv_only
    // exist.
    missingId: {
      id = R.id.tv_create_date;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // tvOnly is the last lookup, so it is reached only when all four earlier views were found.
      id = R.id.tv_only;
      TextView tvOnly = rootView.findViewById(id);
      if (tvOnly == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root fails here with
      // ClassCastException.
      return new WithdrawRecordItemBinding((LinearLayout) rootView, tvCreateDate, tvMoney, tvStatus, tvRemark, tvOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
