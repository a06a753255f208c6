/*
 * Holds typed references to the views of the fragment_pin layout, plus a bindable PINFragment
 * variable, and offers static factories that build an instance by inflating the layout or by
 * binding a view that already exists. Each factory without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. Those overloads hand the
 * layout id to ViewDataBinding, which returns the concrete binding. The fragment is written
 * through the abstract setF and read back through getF.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.PINFragment;

public abstract class FragmentPinBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edT1;

  @NonNull
  public final EditText edT2;

  @NonNull
  public final EditText edT3;

  @NonNull
  public final EditText edT4;

  @NonNull
  public final ImageView fingerprintLogin;

  @NonNull
  public final TextView forgotPass;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout newPin;

  @NonNull
  public final RelativeLayout newPinLayout;

  @NonNull
  public final TextView newPinText;

  /**
   * Bound expressions read this field. setF in the implementing class both stores it and marks the
   * binding dirty, so a direct assignment schedules no rebind.
   */
  @Bindable
  public PINFragment fragment;

  /**
   * Views arrive already resolved and cast. Each one is stored in a final field, so the references
   * stay fixed for the life of the binding.
   */
  public FragmentPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePin, Button btnNext, EditText edT1, EditText edT2, EditText edT3,
      EditText edT4, ImageView fingerprintLogin, TextView forgotPass, ImageView imgPin,
      LinearLayout newPin, RelativeLayout newPinLayout, TextView newPinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePin = btnChangePin;
    this.btnNext = btnNext;
    this.edT1 = edT1;
    this.edT2 = edT2;
    this.edT3 = edT3;
    this.edT4 = edT4;
    this.fingerprintLogin = fingerprintLogin;
    this.forgotPass = forgotPass;
    this.imgPin = imgPin;
    this.newPin = newPin;
    this.newPinLayout = newPinLayout;
    this.newPinText = newPinText;
  }

  /**
   * Accepts null. Implementations store f, set a dirty bit and request a rebind.
   */
  public abstract void setF(@Nullable PINFragment f);

  @Nullable
  public PINFragment getF() {
    // Returns the field as last assigned, which is null until a fragment is set.
    return fragment;
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers of the common overloads never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. When
    // it is false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view itself.
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view inflated elsewhere. The cast assumes the view is the root of a fragment_pin
    // layout.
    return (FragmentPinBinding)bind(component, view, R.layout.fragment_pin);
  }
}
