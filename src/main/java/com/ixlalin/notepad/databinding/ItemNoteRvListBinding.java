/*
 * Holds typed references to the views of the note list item layout and offers static ways to get
 * them. The inflate overloads build a new view tree from R.layout.item_note_rv_list, while bind
 * wraps a view tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and those end in
 * ViewDataBinding library calls. The constructor sets the view fields once and they never change,
 * so callers read them directly instead of looking views up by id.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.MyTextView;
import com.ixlalin.notepad.R;

/**
 * Abstract: the library builds the concrete instance for this layout, and every static method
 * casts what it gets back to this type.
 */
public abstract class ItemNoteRvListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final MyTextView itemContent;

  @NonNull
  public final MyTextView itemDate;

  @NonNull
  public final MyTextView itemTitleText;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final ImageView privateNote;

  @NonNull
  public final ImageView publicNote;

  @NonNull
  public final View sideColor;

  @NonNull
  public final ImageView unFavourite;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Stores each view under the field of the same name. Parameters follow the three base arguments
   * in a fixed order. Several share a type (five ImageViews, three MyTextViews), so a subclass
   * that swaps two of them still compiles but fills the wrong fields.
   */
  public ItemNoteRvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView deleteIcon, ImageView favourite, MyTextView itemContent,
      MyTextView itemDate, MyTextView itemTitleText, LinearLayout layoutNotes,
      ImageView privateNote, ImageView publicNote, View sideColor, ImageView unFavourite,
      RelativeLayout viewBackground, RelativeLayout viewForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.deleteIcon = deleteIcon;
    this.favourite = favourite;
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.itemTitleText = itemTitleText;
    this.layoutNotes = layoutNotes;
    this.privateNote = privateNote;
    this.publicNote = publicNote;
    this.sideColor = sideColor;
    this.unFavourite = unFavourite;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @NonNull
  public static ItemNoteRvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters, following the LayoutInflater convention. A null root is allowed.
   */
  @NonNull
  public static ItemNoteRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNoteRvListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_note_rv_list, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false, so the tree comes back
   * detached and without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemNoteRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemNoteRvListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_note_rv_list, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from R.layout.item_note_rv_list, and
   * the result is cast to this type.
   */
  public static ItemNoteRvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteRvListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNoteRvListBinding) ViewDataBinding.bind(component, view, R.layout.item_note_rv_list);
  }
}
