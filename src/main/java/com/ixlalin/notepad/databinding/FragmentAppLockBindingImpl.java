/*
 * Wires the app lock layout. The constructor takes a seven-slot view array from mapBindings,
 * clears the tags of the bound views, stores itself on the root and schedules a first pass. setF
 * records the fragment and a dirty bit; executeBindings then gives each of three cards a cached
 * listener aimed at that fragment, or removes all three when the fragment is null. Each listener
 * class forwards the clicked view to a single fragment method.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.AppLockFragment;

/**
 * Binds the fragment's pinOnOff, fingerprintSwitch and changePIN to their cards.
 */
public class FragmentAppLockBindingImpl extends FragmentAppLockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 6 are looked up by id; slots 0 to 3 are the root and the three clickable cards,
    // read by index.
    sViewsWithIds.put(R.id.backup_pin_card, 4);
    sViewsWithIds.put(R.id.pin_switch, 5);
    sViewsWithIds.put(R.id.fingerprint_switch, 6);
  }

  /**
   * The three listeners are created lazily on the first pass that has a fragment and are reused
   * afterwards.
   */
  private OnClickListenerImpl mFPinOnOffAndroidViewViewOnClickListener;

  private OnClickListenerImpl1 mFFingerprintSwitchAndroidViewViewOnClickListener;

  private OnClickListenerImpl2 mFChangePINAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 is a new fragment and bit 0x2 a full invalidate.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final CardView mboundView1;

  @NonNull
  private final CardView mboundView3;

  public FragmentAppLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count, indices 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAppLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super arguments are not in slot order: backupPinCard is slot 4, fingerprintCard 2,
    // fingerprintSwitch 6 and pinSwitch 5.
    super(bindingComponent, root, 0, (CardView)bindings[4], (CardView)bindings[2], (SwitchMaterial)bindings[6], (SwitchMaterial)bindings[5]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    this.mboundView1 = (CardView)bindings[1];
    this.mboundView1.setTag((Object)null);
    // fingerprintCard is both a public field and a click target, so its tag is cleared here like
    // the private cards.
    this.fingerprintCard.setTag((Object)null);
    this.mboundView3 = (CardView)bindings[3];
    this.mboundView3.setTag((Object)null);
    // Stored on the root so the library can return this binding for that view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the invalidate bit alone, which still passes the 0x3 test in executeBindings.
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
    // 2 is the id accepted for f; any other id reports false.
    if (2 == variableId) {
      setF((AppLockFragment)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable AppLockFragment F) {
    this.mF = F;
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
      // Taking and zeroing the flags inside the lock lets a setF during this pass queue another
      // rebind with fresh bits.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    AppLockFragment F = this.mF;
    OnClickListenerImpl fPinOnOffAndroidViewView = null;
    OnClickListenerImpl1 fFingerprintSwitchAndroidViewView = null;
    OnClickListenerImpl2 fChangePINAndroidViewView = null;
    // All three listeners are rebuilt together whenever either bit is set.
    if ((dirtyFlags & 0x3L) != 0) {
      if (F != null) {
        if (this.mFPinOnOffAndroidViewViewOnClickListener == null) {
          this.mFPinOnOffAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        fPinOnOffAndroidViewView = this.mFPinOnOffAndroidViewViewOnClickListener.setValue(F);
        if (this.mFFingerprintSwitchAndroidViewViewOnClickListener == null) {
          this.mFFingerprintSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        fFingerprintSwitchAndroidViewView = this.mFFingerprintSwitchAndroidViewViewOnClickListener.setValue(F);
        if (this.mFChangePINAndroidViewViewOnClickListener == null) {
          this.mFChangePINAndroidViewViewOnClickListener = new OnClickListenerImpl2();
        }
        fChangePINAndroidViewView = this.mFChangePINAndroidViewViewOnClickListener.setValue(F);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Card 1 calls pinOnOff, the fingerprint card calls fingerprintSwitch and card 3 calls
      // changePIN; a null fragment leaves all three locals null and clears them.
      this.mboundView1.setOnClickListener(fPinOnOffAndroidViewView);
      this.fingerprintCard.setOnClickListener(fFingerprintSwitchAndroidViewView);
      this.mboundView3.setOnClickListener(fChangePINAndroidViewView);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private AppLockFragment value;

    public OnClickListenerImpl setValue(AppLockFragment value) {
      this.value = value;
      // Returning null for a null fragment lets the caller remove the listener instead of setting
      // an empty one.
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.pinOnOff(arg0);
    }
  }

  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private AppLockFragment value;

    public OnClickListenerImpl1 setValue(AppLockFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.fingerprintSwitch(arg0);
    }
  }

  public static class OnClickListenerImpl2 implements View.OnClickListener {
    private AppLockFragment value;

    public OnClickListenerImpl2 setValue(AppLockFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.changePIN(arg0);
    }
  }
}
