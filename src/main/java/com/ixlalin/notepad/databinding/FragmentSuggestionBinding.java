/*
 * Abstract binding for fragment_suggestion. It exposes six views as public final fields: two radio
 * buttons, the info layout, the email and description fields, and the send button. It declares no
 * bindable variable. The inflate overloads without a component pass the default component on to
 * ViewDataBinding.inflateInternal, and bind does the same for an inflated view; each passes the
 * layout id.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;

/**
 * Holds the views of fragment_suggestion. No variable: the fragment attaches its own listeners.
 */
public abstract class FragmentSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText description;

  @NonNull
  public final EditText email;

  @NonNull
  public final RadioButton errorRadio;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final RadioButton suggestionRadio;

  /**
   * Parameter order must match the subclass's super call, which passes slots 5, 4, 2, 3, 6 and 1
   * in that order.
   */
  public FragmentSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText description, EditText email, RadioButton errorRadio, LinearLayout infoLayout,
      Button sendBtn, RadioButton suggestionRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.email = email;
    this.errorRadio = errorRadio;
    this.infoLayout = infoLayout;
    this.sendBtn = sendBtn;
    this.suggestionRadio = suggestionRadio;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules; the default component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_suggestion and returns the binding the library creates for
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_suggestion, null, false, component);
  }

  public static FragmentSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the layout id is fragment_suggestion.
    return (FragmentSuggestionBinding)bind(component, view, R.layout.fragment_suggestion);
  }
}
