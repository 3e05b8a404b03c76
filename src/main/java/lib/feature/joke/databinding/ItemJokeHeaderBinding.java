/*
 * Binds item_joke_header, whose root is a lone TextView and the only view held. There are no child
 * ids to check, so bind just casts the root.
 */
package lib.feature.joke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

/**
 * Binding for item_joke_header.
 */
public final class ItemJokeHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemJokeHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJokeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJokeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the inflated TextView; adding it to parent
    // afterwards keeps that.
    View root = inflater.inflate(R.layout.item_joke_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJokeHeaderBinding bind(@NonNull View rootView) {
    // A root other than a TextView makes this cast throw ClassCastException.
    return new ItemJokeHeaderBinding((TextView) rootView);
  }
}
