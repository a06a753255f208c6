/*
 * Concrete binding for fragment_instruction. It keeps the InstructionFragment given through setMe
 * or setVariable (id 3) and tracks dirty bits, but executeBindings only clears those bits because
 * no view reads the variable. The root ScrollView is the only view it looks up.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.fragments.InstructionFragment;

/**
 * Stores the fragment variable; the layout has no bindings.
 */
public class FragmentInstructionBindingImpl extends FragmentInstructionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // No ids are mapped, so only the root is looked up.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final ScrollView mboundView0;

  public FragmentInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root ScrollView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ScrollView)bindings[0];
    this.mboundView0.setTag((Object)null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 asks for a full rebind; hasPendingBindings stays true until executeBindings clears
      // it.
      this.mDirtyFlags = 0x2L;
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
    // Id 3 is this layout's only variable; the other layouts here use id 2. Any other id returns
    // false.
    if (3 == variableId) {
      setMe((InstructionFragment)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMe(@Nullable InstructionFragment Me) {
    this.mMe = Me;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    // Observers of property 3 still hear of the change, although no view depends on it.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Only clears the flags, so hasPendingBindings turns false after a pass.
      this.mDirtyFlags = 0;
    }
  }
}
