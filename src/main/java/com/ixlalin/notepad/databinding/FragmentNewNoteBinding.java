/*
 * Binds the fragment_new_note layout to its four views and to one NewNote variable. The static
 * inflate and bind methods resolve the layout through ViewDataBinding. The constructor then stores
 * the located views as final fields. The variable lives in mNote: getF reads it, and the abstract
 * setF lets the subclass mark it dirty and rebind the share button.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.NewNote;

public abstract class FragmentNewNoteBinding extends ViewDataBinding {
  @NonNull
  public final View lineSpace;

  @NonNull
  public final EditText newNoteContent;

  @NonNull
  public final EditText newNoteTitle;

  @NonNull
  public final ExtendedFloatingActionButton shareBtn;

  /**
   * Writing this public field directly bypasses the dirty bit and rebind that the subclass's setF
   * performs, so the share button would keep its old target.
   */
  @Bindable
  public NewNote mNote;

  /**
   * The subclass passes 0 observable fields and supplies the views in this parameter order from
   * fixed slots of its bindings array.
   */
  public FragmentNewNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineSpace, EditText newNoteContent, EditText newNoteTitle,
      ExtendedFloatingActionButton shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineSpace = lineSpace;
    this.newNoteContent = newNoteContent;
    this.newNoteTitle = newNoteTitle;
    this.shareBtn = shareBtn;
  }

  public abstract void setF(@Nullable NewNote note);

  @Nullable
  public NewNote getF() {
    return mNote;
  }

  @NonNull
  public static FragmentNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated layout unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_note, null, false, component);
  }

  public static FragmentNewNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_new_note yields this binding type; any other view makes
    // the cast fail.
    return (FragmentNewNoteBinding)bind(component, view, R.layout.fragment_new_note);
  }
}
