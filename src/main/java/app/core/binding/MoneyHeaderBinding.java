/*
 * Holds the views of the money_header layout: a FrameLayout root with a TextView doWorkButton, a
 * LinearLayout cashBarView, three TextViews for cash and count text, and a LottieAnimationView.
 * Callers inflate it, optionally into a parent, or bind an existing view. Every path ends in bind,
 * which resolves the six ids in a fixed order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for money_header.
 */
public final class MoneyHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView doWorkButton;

  @NonNull
  public final LinearLayout cashBarView;

  @NonNull
  public final TextView cashNumberText;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LottieAnimationView lottieView;

  public MoneyHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView doWorkButton,
      @NonNull LinearLayout cashBarView,
      @NonNull TextView cashNumberText,
      @NonNull TextView cashText,
      @NonNull TextView countText,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.doWorkButton = doWorkButton;
    this.cashBarView = cashBarView;
    this.cashNumberText = cashNumberText;
    this.cashText = cashText;
    this.countText = countText;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params here; attaching is done separately
    // below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.money_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById, so leaving the block by break carries the
    // failing id to the message below. Example: if lottie_view is absent, the first five lookups
    // succeed, id ends as R.id.lottie_view, and the exception names that resource.
    missingId: {
      id = R.id.do_work_button;
      TextView doWorkButton = rootView.findViewById(id);
      if (doWorkButton == null) {
        break missingId;
      }

      id = R.id.cash_bar_view;
      LinearLayout cashBarView = rootView.findViewById(id);
      if (cashBarView == null) {
        break missingId;
      }

      id = R.id.cash_number_text;
      TextView cashNumberText = rootView.findViewById(id);
      if (cashNumberText == null) {
        break missingId;
      }

      id = R.id.cash_text;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a FrameLayout throws ClassCastException.
      return new MoneyHeaderBinding((FrameLayout) rootView, doWorkButton, cashBarView, cashNumberText, cashText, countText, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
