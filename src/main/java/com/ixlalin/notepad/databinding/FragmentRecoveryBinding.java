/*
 * Holds typed references to the views of the fragment_recovery layout, including a continue button
 * and six EditText fields, plus a bindable RecoveryFragment variable. Static factories create the
 * binding by inflating the layout or by binding an existing view. The overloads without a
 * component pass DataBindingUtil's default component on, and the overloads that take a component
 * hand the layout id to ViewDataBinding, which returns the concrete binding. The fragment is
 * written through the abstract setF and read through getF.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.RecoveryFragment;

public abstract class FragmentRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCont;

  @NonNull
  public final EditText edT1;

  @NonNull
  public final EditText edT2;

  @NonNull
  public final EditText edT3;

  @NonNull
  public final EditText edT4;

  @NonNull
  public final EditText edT5;

  @NonNull
  public final EditText edT6;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout newPin;

  @NonNull
  public final RelativeLayout newPinLayout;

  @NonNull
  public final MaterialTextView newPinText;

  /**
   * Exposed through getF. setF is abstract, so how a change reaches the views depends on the
   * concrete subclass.
   */
  @Bindable
  public RecoveryFragment fragment;

  /**
   * Each view is stored in a final field, so the references are fixed once the base
   * ViewDataBinding has been built with the root.
   */
  public FragmentRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCont, EditText edT1, EditText edT2, EditText edT3, EditText edT4,
      EditText edT5, EditText edT6, ImageView imgPin, LinearLayout newPin,
      RelativeLayout newPinLayout, MaterialTextView newPinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCont = btnCont;
    this.edT1 = edT1;
    this.edT2 = edT2;
    this.edT3 = edT3;
    this.edT4 = edT4;
    this.edT5 = edT5;
    this.edT6 = edT6;
    this.imgPin = imgPin;
    this.newPin = newPin;
    this.newPinLayout = newPinLayout;
    this.newPinText = newPinText;
  }

  /**
   * Declared to accept null, so callers may clear the bound fragment.
   */
  public abstract void setF(@Nullable RecoveryFragment f);

  @Nullable
  public RecoveryFragment getF() {
    // Returns the field as last assigned, which may be null before setF is called.
    return fragment;
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers of this overload pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise root at most supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recovery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and the caller must add
    // it.
    return ViewDataBinding.<FragmentRecoveryBinding>inflateInternal(inflater, R.layout.fragment_recovery, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view instead of inflating. The cast assumes that view is the root
    // of a fragment_recovery layout.
    return (FragmentRecoveryBinding)bind(component, view, R.layout.fragment_recovery);
  }
}
