/*
 * Wires the PIN layout. The constructor pulls every view out of an eight-slot array built by
 * mapBindings, stores itself on the root and schedules a first pass. Setting the activity marks a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits and points the
 * row's click listener at the activity, or clears it when the activity is null.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.activity.PinActivity;

/**
 * Binds the activity's showKeyboard to the row of PIN fields; the other views are only looked up.
 */
public class ActivityPinBindingImpl extends ActivityPinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 7 are views found by id; slots 0 and 1, the root and the clickable row, are read
    // by index in the constructor.
    sViewsWithIds.put(R.id.ed_t1, 2);
    sViewsWithIds.put(R.id.ed_t2, 3);
    sViewsWithIds.put(R.id.ed_t3, 4);
    sViewsWithIds.put(R.id.ed_t4, 5);
    sViewsWithIds.put(R.id.fingerprint_login, 6);
    sViewsWithIds.put(R.id.forgot_pass, 7);
  }

  /**
   * Built once and reused; later passes only change its target.
   */
  private OnClickListenerImpl mActivityShowKeyboardAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a new activity and bit 0x2 a full invalidate; any non-zero value counts as
   * pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  public ActivityPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size, one slot for each index 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText)bindings[2], (EditText)bindings[3], (EditText)bindings[4], (EditText)bindings[5], (ImageView)bindings[6], (TextView)bindings[7]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    this.mboundView1 = (LinearLayout)bindings[1];
    this.mboundView1.setTag((Object)null);
    // Lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which still leaves a bit inside the 0x3 mask that executeBindings
      // tests.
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
    // Only id 1, the activity, is accepted; other ids return false and change nothing.
    if (1 == variableId) {
      setActivity((PinActivity)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable PinActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      // Clearing under the lock means a change arriving during this pass sets fresh bits and gets
      // its own rebind.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    PinActivity Activity = this.mActivity;
    OnClickListenerImpl activityShowKeyboardAndroidViewView = null;
    // With a null activity the listener local stays null, so the row loses its click handler.
    if ((dirtyFlags & 0x3L) != 0) {
      if (Activity != null) {
        if (this.mActivityShowKeyboardAndroidViewViewOnClickListener == null) {
          this.mActivityShowKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        activityShowKeyboardAndroidViewView = this.mActivityShowKeyboardAndroidViewViewOnClickListener.setValue(Activity);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setOnClickListener(activityShowKeyboardAndroidViewView);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private PinActivity value;

    public OnClickListenerImpl setValue(PinActivity value) {
      this.value = value;
      // A null target yields null, so the view gets no listener rather than one with nothing to
      // call.
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.showKeyboard(arg0);
    }
  }
}
