/*
 * Holds the views of the suggest layout: a LinearLayout root, a submit view and two EditTexts,
 * edtConnect and edtDescribe. The inflate overloads differ only in whether a parent is given and
 * attached. Both call bind, which looks up btn_submit, edt_connect and edt_describe in that order
 * and builds the holder.
 */
package app.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

/**
 * Binding for suggest.
 */
public final class SuggestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnSubmit is typed as plain View, so any view class used for btn_submit in the layout is
   * accepted, and only View methods are available on it.
   */
  @NonNull
  public final View btnSubmit;

  @NonNull
  public final EditText edtConnect;

  @NonNull
  public final EditText edtDescribe;

  public SuggestBinding(@NonNull LinearLayout rootView,
      @NonNull View btnSubmit,
      @NonNull EditText edtConnect,
      @NonNull EditText edtDescribe) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtConnect = edtConnect;
    this.edtDescribe = edtDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it pointing at the missing view. With
      // edt_describe absent, the first two lookups pass and the message names edt_describe.
      id = R.id.btn_submit;
      View btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_connect;
      EditText edtConnect = rootView.findViewById(id);
      if (edtConnect == null) {
        break missingId;
      }

      id = R.id.edt_describe;
      EditText edtDescribe = rootView.findViewById(id);
      if (edtDescribe == null) {
        break missingId;
      }

      return new SuggestBinding((LinearLayout) rootView, btnSubmit, edtConnect, edtDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
