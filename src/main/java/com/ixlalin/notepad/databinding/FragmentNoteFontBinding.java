/*
 * Binds the fragment_note_font layout to eight views and to one NoteFontFragment variable. The
 * static inflate and bind methods resolve the layout through ViewDataBinding. The constructor
 * keeps the located views as final fields. The fragment is held in mFragment, read by getF and
 * written through the abstract setF, whose subclass only stores it.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.NoteFontFragment;

public abstract class FragmentNoteFontBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView contentDummy;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View sideColor;

  @NonNull
  public final TextView titleDummy;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Read by getF; the subclass's setF stores the value here without triggering a rebind.
   */
  @Bindable
  public NoteFontFragment mFragment;

  /**
   * The subclass passes 0 observable fields and fills these parameters from fixed slots of its
   * bindings array, so their order must match that mapping.
   */
  public FragmentNoteFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, TextView contentDummy, GridView gridView, TextView itemContent,
      TextView itemTitle, View sideColor, TextView titleDummy, RelativeLayout viewForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.contentDummy = contentDummy;
    this.gridView = gridView;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
    this.sideColor = sideColor;
    this.titleDummy = titleDummy;
    this.viewForeground = viewForeground;
  }

  /**
   * Implemented by the subclass as a plain assignment, so calling it does not change any view.
   */
  public abstract void setF(@Nullable NoteFontFragment fragment);

  @Nullable
  public NoteFontFragment getF() {
    return mFragment;
  }

  @NonNull
  public static FragmentNoteFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoteFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_note_font, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoteFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the layout unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_note_font, null, false, component);
  }

  public static FragmentNoteFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteFontBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view from fragment_note_font produces this binding type; any other view makes the
    // cast fail.
    return (FragmentNoteFontBinding)bind(component, view, R.layout.fragment_note_font);
  }
}
