/*
 * Wires the backup and restore layout. Every view sits in a five-slot array from mapBindings and
 * is read by index, since no view is looked up by id. setF stores the fragment and a dirty bit;
 * executeBindings then attaches four cached listeners, one per handler, to three buttons and the
 * sharing card, or clears them all when the fragment is null. Each listener class forwards the
 * clicked view to one fragment method.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.fragments.BackupRestoreFragment;

/**
 * Binds the fragment's backup, restore, share and instructions handlers to their views.
 */
public class FragmentBackupRestoreBindingImpl extends FragmentBackupRestoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // There is no id lookup table: all five views, root included, are reached through their slots.
    sViewsWithIds = null;
  }

  /**
   * Four listener fields, each created on the first pass that has a fragment and reused after
   * that.
   */
  private OnClickListenerImpl mFBackupLogicAndroidViewViewOnClickListener;

  private OnClickListenerImpl1 mFRestoreLogicAndroidViewViewOnClickListener;

  private OnClickListenerImpl2 mFShareFileAndroidViewViewOnClickListener;

  private OnClickListenerImpl3 mFShowInstructionsAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a new fragment and bit 0x2 a full invalidate; hasPendingBindings treats any set
   * bit as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final Button mboundView1;

  @NonNull
  private final Button mboundView2;

  @NonNull
  private final Button mboundView4;

  public FragmentBackupRestoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0, buttons at 1, 2 and 4, and the sharing card at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentBackupRestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes backupFileSharingCard in the parent; the rest stay private here.
    super(bindingComponent, root, 0, (CardView)bindings[3]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    this.mboundView1 = (Button)bindings[1];
    this.mboundView1.setTag((Object)null);
    this.mboundView2 = (Button)bindings[2];
    this.mboundView2.setTag((Object)null);
    // Each bound view has its tag cleared once it is read, the public card as well.
    this.backupFileSharingCard.setTag((Object)null);
    this.mboundView4 = (Button)bindings[4];
    this.mboundView4.setTag((Object)null);
    // Registers this binding on the root for later lookup by the library.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags with the invalidate bit, which the 0x3 mask still catches.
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
    // Only id 2, the fragment, is accepted; other ids leave state alone and return false.
    if (2 == variableId) {
      setF((BackupRestoreFragment)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable BackupRestoreFragment F) {
    this.mF = F;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // Notifies with id 2, then schedules the rebind that reattaches the listeners.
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
      dirtyFlags = this.mDirtyFlags;
      // Snapshotting and zeroing the bits under the lock means a setF arriving mid-pass sets new
      // bits and is bound on the next pass.
      this.mDirtyFlags = 0;
    }
    BackupRestoreFragment F = this.mF;
    OnClickListenerImpl fBackupLogicAndroidViewView = null;
    OnClickListenerImpl1 fRestoreLogicAndroidViewView = null;
    OnClickListenerImpl2 fShareFileAndroidViewView = null;
    OnClickListenerImpl3 fShowInstructionsAndroidViewView = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // With no fragment the four locals stay null.
      if (F != null) {
        if (this.mFBackupLogicAndroidViewViewOnClickListener == null) {
          this.mFBackupLogicAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        fBackupLogicAndroidViewView = this.mFBackupLogicAndroidViewViewOnClickListener.setValue(F);
        if (this.mFRestoreLogicAndroidViewViewOnClickListener == null) {
          this.mFRestoreLogicAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        fRestoreLogicAndroidViewView = this.mFRestoreLogicAndroidViewViewOnClickListener.setValue(F);
        if (this.mFShareFileAndroidViewViewOnClickListener == null) {
          this.mFShareFileAndroidViewViewOnClickListener = new OnClickListenerImpl2();
        }
        fShareFileAndroidViewView = this.mFShareFileAndroidViewViewOnClickListener.setValue(F);
        if (this.mFShowInstructionsAndroidViewViewOnClickListener == null) {
          this.mFShowInstructionsAndroidViewViewOnClickListener = new OnClickListenerImpl3();
        }
        fShowInstructionsAndroidViewView = this.mFShowInstructionsAndroidViewViewOnClickListener.setValue(F);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Button 1 calls backupLogic, button 2 restoreLogic, the card shareFile and button 4
      // showInstructions; null locals remove the listeners.
      this.mboundView1.setOnClickListener(fBackupLogicAndroidViewView);
      this.mboundView2.setOnClickListener(fRestoreLogicAndroidViewView);
      this.backupFileSharingCard.setOnClickListener(fShareFileAndroidViewView);
      this.mboundView4.setOnClickListener(fShowInstructionsAndroidViewView);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private BackupRestoreFragment value;

    public OnClickListenerImpl setValue(BackupRestoreFragment value) {
      this.value = value;
      // Null in, null out, so the caller clears the listener instead of setting one without a
      // target.
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.backupLogic(arg0);
    }
  }

  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private BackupRestoreFragment value;

    public OnClickListenerImpl1 setValue(BackupRestoreFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.restoreLogic(arg0);
    }
  }

  public static class OnClickListenerImpl2 implements View.OnClickListener {
    private BackupRestoreFragment value;

    public OnClickListenerImpl2 setValue(BackupRestoreFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.shareFile(arg0);
    }
  }

  public static class OnClickListenerImpl3 implements View.OnClickListener {
    private BackupRestoreFragment value;

    public OnClickListenerImpl3 setValue(BackupRestoreFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.showInstructions(arg0);
    }
  }
}
