/*
 * Gives typed access to the one custom font-size view in the set_font_size layout. inflate builds
 * the layout and calls bind. bind finds the view by id, wraps it with the FrameLayout root, and
 * throws a NullPointerException naming the id if it is absent.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;
import cm.largeboard.view.SetFontSizeView;

/**
 * Binding for set_font_size.
 */
public final class SetFontSizeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SetFontSizeView setFontSizeView;

  public SetFontSizeBinding(@NonNull FrameLayout rootView,
      @NonNull SetFontSizeView setFontSizeView) {
    this.rootView = rootView;
    this.setFontSizeView = setFontSizeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The view is added below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.set_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetFontSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup, so any failure here reports set_font_size_view.
      id = R.id.set_font_size_view;
      SetFontSizeView setFontSizeView = rootView.findViewById(id);
      if (setFontSizeView == null) {
        break missingId;
      }

      return new SetFontSizeBinding((FrameLayout) rootView, setFontSizeView);
    }
    // Gives the id's package-qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
