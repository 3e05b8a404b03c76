/*
 * Binds brain_fragment_brain, whose required views include a title bar, a start button, a settings
 * image and a CountDownView. Both inflate overloads inflate the layout unattached, add it to the
 * parent only on request, and call bind. bind queries each of the ten IDs in field order inside a
 * labeled block; the first null ends the block, and its resource name goes into a thrown
 * NullPointerException. When all ten are found, the root is cast to ConstraintLayout and every
 * view is passed to the constructor.
 */
package app.brain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.brain.R;
import com.alvaza.brain.view.CountDownView;
import com.alvaza.brain.view.StatusBarView;

/**
 * Holds the ten required views of brain_fragment_brain under a ConstraintLayout root;
 * viewPhysicalPowerLine is typed as a plain View, so any view class at that ID is accepted.
 */
public final class FragmentBrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout conTitle;

  @NonNull
  public final AppCompatTextView currentPhysicalPower;

  @NonNull
  public final AppCompatImageView currentPhysicalPowerBg;

  @NonNull
  public final AppCompatImageButton ibStart;

  /**
   * Typed as ImageView rather than an AppCompat class, so any ImageView subclass at iv_setting
   * binds.
   */
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final CountDownView physicalPowerCountDown;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * tvFontSize and tvTitle are plain TextView, so any TextView subclass at those IDs is accepted.
   */
  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPhysicalPowerLine;

  /**
   * Assigns all views as passed; only bind checks that they exist.
   */
  public FragmentBrainBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout conTitle, @NonNull AppCompatTextView currentPhysicalPower,
      @NonNull AppCompatImageView currentPhysicalPowerBg, @NonNull AppCompatImageButton ibStart,
      @NonNull ImageView ivSetting, @NonNull CountDownView physicalPowerCountDown,
      @NonNull StatusBarView statusBar, @NonNull TextView tvFontSize, @NonNull TextView tvTitle,
      @NonNull View viewPhysicalPowerLine) {
    this.root = root;
    this.conTitle = conTitle;
    this.currentPhysicalPower = currentPhysicalPower;
    this.currentPhysicalPowerBg = currentPhysicalPowerBg;
    this.ibStart = ibStart;
    this.ivSetting = ivSetting;
    this.physicalPowerCountDown = physicalPowerCountDown;
    this.statusBar = statusBar;
    this.tvFontSize = tvFontSize;
    this.tvTitle = tvTitle;
    this.viewPhysicalPowerLine = viewPhysicalPowerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root view, not the parent, is returned; addView
    // below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.brain_fragment_brain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrainBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the missing view. For example,
      // if tv_font_size is missing, id holds R.id.tv_font_size and the seven views before it were
      // found.
      id = R.id.con_title;
      ConstraintLayout conTitle = rootView.findViewById(id);
      if (conTitle == null) {
        break missingId;
      }

      id = R.id.current_physical_power;
      AppCompatTextView currentPhysicalPower = rootView.findViewById(id);
      if (currentPhysicalPower == null) {
        break missingId;
      }

      id = R.id.current_physical_power_bg;
      AppCompatImageView currentPhysicalPowerBg = rootView.findViewById(id);
      if (currentPhysicalPowerBg == null) {
        break missingId;
      }

      id = R.id.ib_start;
      AppCompatImageButton ibStart = rootView.findViewById(id);
      if (ibStart == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.physical_power_count_down;
      CountDownView physicalPowerCountDown = rootView.findViewById(id);
      if (physicalPowerCountDown == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The result stays a View with no narrowing, so this lookup fails only when the ID is
      // absent.
      id = R.id.view_physical_power_line;
      View viewPhysicalPowerLine = rootView.findViewById(id);
      if (viewPhysicalPowerLine == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentBrainBinding((ConstraintLayout) rootView, conTitle, currentPhysicalPower,
          currentPhysicalPowerBg, ibStart, ivSetting, physicalPowerCountDown, statusBar,
          tvFontSize, tvTitle, viewPhysicalPowerLine);
    }
    // getResourceName gives the full resource name of the failed ID, or throws
    // Resources.NotFoundException if none exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
