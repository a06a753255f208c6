/*
 * Declares the one named view of the backup and restore layout, the sharing card, and the bindable
 * fragment, plus static factories. Factories without a component fetch the library default and
 * delegate. The component forms inflate R.layout.fragment_backup_restore, and bind wraps a view
 * that is already inflated. The subclass implements setF and binds the handlers.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.BackupRestoreFragment;

/**
 * Holds the views of fragment_backup_restore and the fragment whose handlers the buttons call.
 */
public abstract class FragmentBackupRestoreBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the buttons stay private to the subclass.
   */
  @NonNull
  public final CardView backupFileSharingCard;

  /**
   * A direct write skips setF, so the buttons are not rebound to the new fragment.
   */
  @Bindable
  public BackupRestoreFragment mF;

  public FragmentBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView backupFileSharingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupFileSharingCard = backupFileSharingCard;
  }

  public abstract void setF(@Nullable BackupRestoreFragment f);

  @Nullable
  public BackupRestoreFragment getF() {
    return mF;
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the result is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_backup_restore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_backup_restore, null, false, component);
  }

  public static FragmentBackupRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackupRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_backup_restore.
    return (FragmentBackupRestoreBinding)bind(component, view, R.layout.fragment_backup_restore);
  }
}
