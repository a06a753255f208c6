/*
 * Holds typed references to the views of the trash list item layout, R.layout.note_trash_list, and
 * offers static ways to get them. inflate builds a new view tree and bind wraps one that already
 * exists. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call the ViewDataBinding library. The constructor assigns the fields
 * once.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixlalin.notepad.MyTextView;
import com.ixlalin.notepad.R;

/**
 * Abstract: each static method casts the library's result to this type.
 */
public abstract class NoteTrashListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MyTextView itemContent;

  @NonNull
  public final MyTextView itemTitle;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final View sideColor;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * The parameter order is fixed and includes two MyTextViews, itemContent then itemTitle. A
   * subclass that swaps them still compiles but fills the wrong fields.
   */
  public NoteTrashListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkbox, MyTextView itemContent, MyTextView itemTitle,
      LinearLayout layoutNotes, View sideColor, RelativeLayout viewForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
    this.layoutNotes = layoutNotes;
    this.sideColor = sideColor;
    this.viewForeground = viewForeground;
  }

  @NonNull
  public static NoteTrashListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters. Root may be null.
   */
  @NonNull
  public static NoteTrashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteTrashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NoteTrashListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.note_trash_list, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null root with attachToRoot false, so the returned tree has no parent.
   */
  @Deprecated
  @NonNull
  public static NoteTrashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NoteTrashListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.note_trash_list, null, false, component);
  }

  public static NoteTrashListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of a tree inflated from R.layout.note_trash_list, and the
   * result is cast to this type.
   */
  @Deprecated
  public static NoteTrashListBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoteTrashListBinding) ViewDataBinding.bind(component, view, R.layout.note_trash_list);
  }
}
