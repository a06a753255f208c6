/*
 * Concrete binding for fragment_suggestion. It finds the root and the six views that have ids,
 * passes the six to the base class, and then leaves them alone. With no variable, executeBindings
 * only clears the single dirty bit that invalidateAll sets.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;

/**
 * Looks up the views of fragment_suggestion; it binds nothing, as the fragment attaches its own
 * listeners.
 */
public class FragmentSuggestionBindingImpl extends FragmentSuggestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slot 0 is the root; slots 1 to 6 come from these ids in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.suggestion_radio, 1);
    sViewsWithIds.put(R.id.error_radio, 2);
    sViewsWithIds.put(R.id.info_layout, 3);
    sViewsWithIds.put(R.id.email, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.send_btn, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 slots are the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to the type the base constructor expects at that position: description is
    // slot 5, email slot 4, and so on.
    super(bindingComponent, root, 0, (EditText)bindings[5], (EditText)bindings[4], (RadioButton)bindings[2], (LinearLayout)bindings[3], (Button)bindings[6], (RadioButton)bindings[1]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used here, as there is no variable to track.
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flags makes hasPendingBindings return false after the first pass.
      this.mDirtyFlags = 0;
    }
  }
}
