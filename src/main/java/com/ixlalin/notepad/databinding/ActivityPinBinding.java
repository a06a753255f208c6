/*
 * Declares the typed views of the PIN layout and the bindable activity, plus static entry points
 * that create or attach a binding. The overloads without a component fetch the library's default
 * component and hand off to the form that takes one, which inflates R.layout.activity_pin through
 * the library. bind wraps a view that is already inflated rather than inflating again. Subclasses
 * supply setActivity and decide what the activity drives.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.activity.PinActivity;

/**
 * Holds the views of activity_pin and the activity variable whose showKeyboard the PIN row calls.
 */
public abstract class ActivityPinBinding extends ViewDataBinding {
  /**
   * The four edit fields arrive from the subclass constructor, already cast from its view map.
   */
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

  /**
   * Assigning this directly skips the subclass setter, so no rebind is requested and the listeners
   * stay as they were.
   */
  @Bindable
  public PinActivity mActivity;

  public ActivityPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edT1, EditText edT2, EditText edT3, EditText edT4, ImageView fingerprintLogin,
      TextView forgotPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edT1 = edT1;
    this.edT2 = edT2;
    this.edT3 = edT3;
    this.edT4 = edT4;
    this.fingerprintLogin = fingerprintLogin;
    this.forgotPass = forgotPass;
  }

  public abstract void setActivity(@Nullable PinActivity activity);

  @Nullable
  public PinActivity getActivity() {
    return mActivity;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pin, null, false, component);
  }

  public static ActivityPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_pin.
    return (ActivityPinBinding)bind(component, view, R.layout.activity_pin);
  }
}
