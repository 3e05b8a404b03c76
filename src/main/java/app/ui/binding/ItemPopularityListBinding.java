/*
 * Binds the popularity list item layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, exposing two image views and three text views as final fields. inflate builds
 * the tree from the item layout resource and delegates to bind. bind resolves the five children by
 * ID in order. It returns a binding only when all are present and otherwise throws an exception
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.answer.R;

public final class ItemPopularityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageRanking;

  @NonNull
  public final AppCompatTextView popularity;

  @NonNull
  public final AppCompatTextView rankingDescribe;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final AppCompatTextView usrName;

  public ItemPopularityListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageRanking, @NonNull AppCompatTextView popularity,
      @NonNull AppCompatTextView rankingDescribe, @NonNull AppCompatImageView userAvatar,
      @NonNull AppCompatTextView usrName) {
    this.rootView = rootView;
    this.imageRanking = imageRanking;
    this.popularity = popularity;
    this.rankingDescribe = rankingDescribe;
    this.userAvatar = userAvatar;
    this.usrName = usrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type directly, narrowing ViewBinding's View return so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ItemPopularityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching is done below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popularity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularityListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Each ID is written to id before its lookup so the exception path below can report it. For
      // example, if image_ranking and popularity are found but ranking_describe is not, id ends as
      // R.id.ranking_describe.
      id = R.id.image_ranking;
      AppCompatImageView imageRanking = rootView.findViewById(id);
      if (imageRanking == null) {
        break missingId;
      }

      id = R.id.popularity;
      AppCompatTextView popularity = rootView.findViewById(id);
      if (popularity == null) {
        break missingId;
      }

      id = R.id.ranking_describe;
      AppCompatTextView rankingDescribe = rootView.findViewById(id);
      if (rankingDescribe == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.usr_name;
      AppCompatTextView usrName = rootView.findViewById(id);
      if (usrName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the field type; a layout whose root is another
      // class fails here with ClassCastException.
      return new ItemPopularityListBinding((LinearLayout) rootView, imageRanking, popularity,
          rankingDescribe, userAvatar, usrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
