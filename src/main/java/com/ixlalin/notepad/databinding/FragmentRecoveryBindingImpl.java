/*
 * Binds the recovery layout to a RecoveryFragment host, so that btnCont calls the host's
 * recoveryLogin. The PIN image, the layouts, the text and the six edit fields ed_t1 to ed_t6 are
 * only looked up and handed to the base class. setF stores the host in the base field fragment,
 * sets bit 0x1 and schedules a rebind. executeBindings then clears the flags and attaches the
 * single cached listener, or null when there is no host.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.RecoveryFragment;

/**
 * Binds the fragment's recoveryLogin to btnCont; the PIN fields are only looked up.
 */
public class FragmentRecoveryBindingImpl extends FragmentRecoveryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slot 0 is the root and slot 1 is btnCont, both found by tag. Slots 2 to 11 come from these
    // ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_pin, 2);
    sViewsWithIds.put(R.id.new_pin_layout, 3);
    sViewsWithIds.put(R.id.new_pin_text, 4);
    sViewsWithIds.put(R.id.new_pin, 5);
    sViewsWithIds.put(R.id.ed_t1, 6);
    sViewsWithIds.put(R.id.ed_t2, 7);
    sViewsWithIds.put(R.id.ed_t3, 8);
    sViewsWithIds.put(R.id.ed_t4, 9);
    sViewsWithIds.put(R.id.ed_t5, 10);
    sViewsWithIds.put(R.id.ed_t6, 11);
  }

  private OnClickListenerImpl mFragmentRecoveryLoginAndroidViewViewOnClickListener;

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentRecoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots are the two tagged views plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentRecoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the base constructor. The six edit fields are slots 6 to 11 in
    // order, so ed_t1 goes first.
    super(bindingComponent, root, 0, (MaterialButton)bindings[1], (EditText)bindings[6], (EditText)bindings[7], (EditText)bindings[8], (EditText)bindings[9], (EditText)bindings[10], (EditText)bindings[11], (ImageView)bindings[2], (LinearLayout)bindings[5], (RelativeLayout)bindings[3], (MaterialTextView)bindings[4]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    // btnCont carries a binding, so its lookup tag is dropped like the root's.
    this.btnCont.setTag((Object)null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Id 2 is the only variable here. Any other id returns false and stores nothing.
    if (2 == variableId) {
      setF((RecoveryFragment)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable RecoveryFragment F) {
    // Stores the host in the base class's field fragment, which executeBindings reads.
    this.fragment = F;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Takes and clears the flags under the lock, so a setF arriving mid-pass schedules another
      // pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    RecoveryFragment F = this.fragment;
    OnClickListenerImpl fragmentRecoveryLoginAndroidViewView = null;
    // Example: after setF the flags are 0x1; after the constructor they are 0x2. Either passes the
    // 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {
      if (F != null) {
        if (this.mFragmentRecoveryLoginAndroidViewViewOnClickListener == null) {
          this.mFragmentRecoveryLoginAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        fragmentRecoveryLoginAndroidViewView = this.mFragmentRecoveryLoginAndroidViewViewOnClickListener.setValue(F);
      }
    }
    // With a null host this sets a null listener, which removes any earlier click handler.
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnCont.setOnClickListener(fragmentRecoveryLoginAndroidViewView);
    }
  }

  /**
   * Wraps the host for btnCont. setValue returns null for a null host, so no listener is attached
   * that would call through null.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private RecoveryFragment value;

    public OnClickListenerImpl setValue(RecoveryFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.recoveryLogin(arg0);
    }
  }
}
