/*
 * Implements the PIN layout binding: it maps the inflated views into fields, keeps a bit set of
 * pending changes, and on each rebind wires three clickable views to methods of the bound
 * PINFragment. setF and invalidateAll set dirty bits and request a rebind. The framework later
 * calls executeBindings, which reads and clears the bits and reapplies the click listeners. Each
 * listener object is created once and then retargeted, and a null fragment leaves the views with
 * no click listener.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;

public class FragmentPinBindingImpl extends FragmentPinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 to 3 are absent; they hold the root
    // and the three views whose tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_pin, 4);
    sViewsWithIds.put(R.id.new_pin_layout, 5);
    sViewsWithIds.put(R.id.new_pin_text, 6);
    sViewsWithIds.put(R.id.new_pin, 7);
    sViewsWithIds.put(R.id.ed_t1, 8);
    sViewsWithIds.put(R.id.ed_t2, 9);
    sViewsWithIds.put(R.id.ed_t3, 10);
    sViewsWithIds.put(R.id.ed_t4, 11);
    sViewsWithIds.put(R.id.fingerprint_login, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  private OnClickListenerImpl mFForgotPasswordAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mFNextBtnAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mFChangePINBtnAndroidViewViewOnClickListener;
  /**
   * Bit 0x1 marks a changed fragment and bit 0x2 a full invalidation. The all-ones start value
   * makes hasPendingBindings true until the first pass clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array, one slot for each index 0 to 12 cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[1]
      , (android.widget.EditText) bindings[8]
      , (android.widget.EditText) bindings[9]
      , (android.widget.EditText) bindings[10]
      , (android.widget.EditText) bindings[11]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    this.btnChangePin.setTag(null);
    this.btnNext.setTag(null);
    this.forgotPass.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Queues the first pass, so listeners are set, or left null, even if setF is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so it drops any pending 0x1 bit. Both bits fall inside
        // the 0x3 mask, so the next pass behaves the same either way.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is handled, the same id setF passes to notifyPropertyChanged. Any other
    // id returns false and leaves the binding untouched.
    if (2 == variableId) {
      setF((com.ixlalin.notepad.fragments.PINFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable com.ixlalin.notepad.fragments.PINFragment F) {
    this.fragment = F;
    synchronized(this) {
      // Setting the bit under the lock keeps it from being lost while executeBindings copies and
      // clears the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed up is 0), so a field change
    // never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step. A setF that runs during the rest of this
    // pass sets them again and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalin.notepad.fragments.PINFragment f = fragment;
    android.view.View.OnClickListener fFForgotPasswordAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener fFNextBtnAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener fFChangePINBtnAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setF(null) the flags are 0x1, so the mask check passes. Every f
                // != null test then fails and all three listeners stay null, which removes the
                // views' click handlers below.
                if (f != null) {
                    // read F::forgotPassword
                    fFForgotPasswordAndroidViewViewOnClickListener = (((mFForgotPasswordAndroidViewViewOnClickListener == null) ? (mFForgotPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFForgotPasswordAndroidViewViewOnClickListener).setValue(f));
                }
                if (f != null) {
                    // read F::nextBtn
                    fFNextBtnAndroidViewViewOnClickListener = (((mFNextBtnAndroidViewViewOnClickListener == null) ? (mFNextBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFNextBtnAndroidViewViewOnClickListener).setValue(f));
                }
                if (f != null) {
                    // read F::changePINBtn
                    fFChangePINBtnAndroidViewViewOnClickListener = (((mFChangePINBtnAndroidViewViewOnClickListener == null) ? (mFChangePINBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFChangePINBtnAndroidViewViewOnClickListener).setValue(f));
                }
    }
    // Uses the same mask as above, so listeners are reassigned only in a pass where the fragment
    // changed or everything was invalidated.
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnChangePin.setOnClickListener(fFChangePINBtnAndroidViewViewOnClickListener);
        this.btnNext.setOnClickListener(fFNextBtnAndroidViewViewOnClickListener);
        this.forgotPass.setOnClickListener(fFForgotPasswordAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlalin.notepad.fragments.PINFragment value;
        public OnClickListenerImpl setValue(com.ixlalin.notepad.fragments.PINFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is never null here, because executeBindings attaches this listener only after
            // setValue was given a non-null fragment.
            this.value.forgotPassword(view);
        }
    }
    /**
     * Follows the same pattern as the listener above but forwards to nextBtn. One instance per
     * binding is reused across passes.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixlalin.notepad.fragments.PINFragment value;
        public OnClickListenerImpl1 setValue(com.ixlalin.notepad.fragments.PINFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.nextBtn(view);
        }
    }
    /**
     * Forwards clicks on btnChangePin to changePINBtn, reused and retargeted the same way.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixlalin.notepad.fragments.PINFragment value;
        public OnClickListenerImpl2 setValue(com.ixlalin.notepad.fragments.PINFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.changePINBtn(view);
        }
    }
}
