/*
 * Declares the typed cards and switches of the app lock layout and the bindable fragment, with
 * static factories. Each factory without a component looks up the library's default and delegates
 * to the overload that takes one. Those overloads inflate R.layout.fragment_app_lock, optionally
 * attaching to a parent, while bind wraps an existing view. The concrete subclass implements setF
 * and owns the click wiring.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.AppLockFragment;

/**
 * Holds the views of fragment_app_lock and the fragment whose handlers the cards call.
 */
public abstract class FragmentAppLockBinding extends ViewDataBinding {
  /**
   * Set once from the subclass constructor's view map and never reassigned.
   */
  @NonNull
  public final CardView backupPinCard;

  @NonNull
  public final CardView fingerprintCard;

  /**
   * The subclass sets no listener on either switch; clicks are bound on cards instead.
   */
  @NonNull
  public final SwitchMaterial fingerprintSwitch;

  @NonNull
  public final SwitchMaterial pinSwitch;

  /**
   * Writing this field directly bypasses setF, so no rebind follows and the cards keep their old
   * handlers.
   */
  @Bindable
  public AppLockFragment mF;

  public FragmentAppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView backupPinCard, CardView fingerprintCard, SwitchMaterial fingerprintSwitch,
      SwitchMaterial pinSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupPinCard = backupPinCard;
    this.fingerprintCard = fingerprintCard;
    this.fingerprintSwitch = fingerprintSwitch;
    this.pinSwitch = pinSwitch;
  }

  public abstract void setF(@Nullable AppLockFragment f);

  @Nullable
  public AppLockFragment getF() {
    return mF;
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_lock, null, false, component);
  }

  public static FragmentAppLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_app_lock, as the cast assumes that type.
    return (FragmentAppLockBinding)bind(component, view, R.layout.fragment_app_lock);
  }
}
