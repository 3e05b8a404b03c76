/*
 * Binds the agreement_guide layout: a LinearLayout root with the policy text and three action
 * views for close, agree and disagree. inflate builds the tree and routes it to bind. bind
 * resolves the four children in order and returns the holder only when each one is present,
 * throwing with the absent ID's name otherwise.
 */
package app.shared.databinding;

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
 * Binding for agreement_guide.
 */
public final class AgreementGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View agreeButton;

  @NonNull
  public final View disagreeButton;

  public AgreementGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView policyText,
      @NonNull View closeButton,
      @NonNull View agreeButton,
      @NonNull View disagreeButton) {
    this.rootView = rootView;
    this.policyText = policyText;
    this.closeButton = closeButton;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the parent still passed keeps the root's layout_
    // attributes applied. attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.agreement_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After a break it therefore identifies the first
    // missing view, for example disagree_button when only that one is absent.
    missingId: {
      id = R.id.policy_text;
      TextView policyText = rootView.findViewById(id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.close_button;
      // The three action views are typed as plain View, so any widget class at these IDs passes
      // binding.
      View closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.agree_button;
      View agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagree_button;
      View disagreeButton = rootView.findViewById(id);
      if (disagreeButton == null) {
        break missingId;
      }

      return new AgreementGuideBinding((LinearLayout) rootView, policyText, closeButton, agreeButton, disagreeButton);
    }
    // The resource name is looked up from the same Resources as the root view, which turns the
    // numeric ID into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
