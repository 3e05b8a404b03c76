/*
 * Gives typed access to one withdraw list item's views: the item container, two text views and an
 * icon. Both inflate overloads create the item layout and pass its root to bind. bind looks each
 * child up by id and fails fast with the first missing one, so a built binding never holds a null
 * view.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

/**
 * Binding for item_withdraw.
 */
public final class ItemWithdrawBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root to FrameLayout, so a layout with another root type
   * throws ClassCastException rather than producing a binding.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final ImageView ivIcon;

  public ItemWithdrawBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutItem,
      @NonNull TextView tvCoin,
      @NonNull TextView tvMoney,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvCoin = tvCoin;
    this.tvMoney = tvMoney;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item gets no layout params from a list. Passing the list as parent
    // through the other overload lets the item's width and height attributes apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The view is added by addView only when asked,
    // and a true flag needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so a break from any check below reports exactly that view. The
    // lookup order is item container, coin text, money text, icon.
    int id;
    missingId: {
      id = R.id.layout_item;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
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

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemWithdrawBinding((FrameLayout) rootView, layoutItem, tvCoin, tvMoney, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, for example one ending in
    // id/tv_money, rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
