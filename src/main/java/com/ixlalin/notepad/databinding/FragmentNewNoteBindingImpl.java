/*
 * Concrete binding for fragment_new_note whose only dynamic work is routing share-button clicks to
 * the NewNote variable's shareClick. Views are gathered into a five-slot array. The title, line
 * and content views are placed by id through sViewsWithIds, and the root and share button by tags
 * that the constructor clears. setF and invalidateAll set bits in mDirtyFlags (0x1 for the
 * variable, 0x2 for everything) and request a rebind. executeBindings clears the bits under the
 * lock and then installs or removes one reusable listener.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.NewNote;

public class FragmentNewNoteBindingImpl extends FragmentNewNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 (the root and the share button) have no entry here.
    sViewsWithIds.put(R.id.new_note_title, 2);
    sViewsWithIds.put(R.id.line_space, 3);
    sViewsWithIds.put(R.id.new_note_content, 4);
  }

  private OnClickListenerImpl mFNoteShareClickAndroidViewViewOnClickListener;

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentNewNoteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentNewNoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index order must match the slot table: 3 is line_space, 4 the content, 2 the title and 1 the
    // share button.
    super(bindingComponent, root, 0, (View)bindings[3], (EditText)bindings[4], (EditText)bindings[2], (ExtendedFloatingActionButton)bindings[1]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    this.shareBtn.setTag((Object)null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending 0x1 bit with 2; both values pass the 0x3 test, so the variable is
      // still applied.
      this.mDirtyFlags = 2;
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
    if (2 == variableId) {
      // Only variable id 2 is handled; other ids report false.
      setF((NewNote)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable NewNote Note) {
    this.mNote = Note;
    synchronized (this) {
      // Set under the lock that executeBindings uses to read and clear the flags, so no update is
      // lost between the two.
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
      // Clears the flags before working, so a setF during this pass schedules a fresh pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    OnClickListenerImpl FNoteShareClickAndroidViewViewoid = null;
    NewNote Note = this.mNote;
    // True after either setF (bit 0x1) or invalidateAll (bit 0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      if (Note != null) {
        if (this.mFNoteShareClickAndroidViewViewOnClickListener == null) {
          this.mFNoteShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        FNoteShareClickAndroidViewViewoid = this.mFNoteShareClickAndroidViewViewOnClickListener.setValue(Note);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null note the local stays null, and the button's listener is removed.
      this.shareBtn.setOnClickListener(FNoteShareClickAndroidViewViewoid);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private NewNote value;

    public OnClickListenerImpl setValue(NewNote value) {
      this.value = value;
      // A null note yields null, so no listener is installed that could fail on click.
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // value is non-null whenever this listener is attached, because setValue returns null
      // otherwise.
      this.value.shareClick(arg0);
    }
  }
}
