/*
 * Gives typed access to the views of an edit screen. It has an app bar, collapsing toolbar and
 * toolbar, a text input with a TextInputLayout, confirm, cancel and submit buttons, and several
 * icon-and-label rows. A subclass maps the layout's views into an array and passes them by
 * position to the protected constructor, which copies most of them into final public fields.
 * Callers then read and change those views directly. inflate is the public entry point that
 * creates the layout and returns the subclass instance.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ToolbarEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView addIcon;

  /**
   * confirmButton, cancelButton and submitButton share the Button type, so nothing but the
   * constructor's argument order tells them apart.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Icon and label views come in pairs (footer, time, name, detail, arrow, share, delete), and in
   * the subclass's casts each pair takes two adjacent binding slots, the icon first.
   */
  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeText;

  /**
   * The editable text field, typed as AppCompatEditText so callers get its text without a cast;
   * inputLayout is held as its own TextInputLayout field.
   */
  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The CoordinatorLayout that the subclass takes from binding slot 0, which is the root of the
   * inflated layout.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView arrowText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final Button submitButton;

  /**
   * Arguments are matched by position, not by name, so the subclass must pass the views in exactly
   * this order. Swapping two of the same type, such as two TextViews, still compiles but wires the
   * wrong view to a field.
   */
  protected ToolbarEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addIcon, Button confirmButton, Button cancelButton, AppBarLayout appBar,
      ImageView footerIcon, TextView footerText, ImageView backIcon, TextView sizeText,
      ImageView timeIcon, TextView timeText, AppCompatEditText inputEdit,
      TextInputLayout inputLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout rootLayout, ImageView nameIcon, TextView nameText, ImageView detailIcon,
      TextView detailText, TextView titleLabel, ImageView arrowIcon, TextView arrowText,
      ImageView shareIcon, TextView shareText, Toolbar toolbar, ImageView titleIcon,
      TextView statusText, TextView subtitleText, ImageView deleteIcon, TextView deleteText,
      TextView hintText, ImageView searchIcon, TextView countText, TextView typeText,
      Button submitButton) {
    // The subclass passes a local field count of 0, so the base class tracks no observable objects
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into its final field. A field cannot be reassigned
    // later, so replacing a view means building a new binding.
    this.addIcon = addIcon;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.appBar = appBar;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.backIcon = backIcon;
    this.sizeText = sizeText;
    this.timeIcon = timeIcon;
    this.timeText = timeText;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.rootLayout = rootLayout;
    this.nameIcon = nameIcon;
    this.nameText = nameText;
    this.detailIcon = detailIcon;
    this.detailText = detailText;
    this.titleLabel = titleLabel;
    this.arrowIcon = arrowIcon;
    this.arrowText = arrowText;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.hintText = hintText;
    this.searchIcon = searchIcon;
    this.countText = countText;
    this.typeText = typeText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ToolbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal creates the binding that ViewDataBinding registers for this layout id, and
    // the generic argument types the result as ToolbarEditBinding for the caller.
    return ViewDataBinding.<ToolbarEditBinding>inflateInternal(inflater, 2131427397, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
