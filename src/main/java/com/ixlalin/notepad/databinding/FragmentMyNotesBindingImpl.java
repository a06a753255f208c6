/*
 * Concrete binding for fragment_my_notes that connects the new-note button and the sort icon to
 * methods of a MyNotesFragment. mapBindings walks the view tree into a nine-slot array. Views with
 * ids are placed through sViewsWithIds, and slots 0 to 2 (the root and the two clickable views)
 * are filled from tags that the constructor then clears. Pending work is kept as bits in
 * mDirtyFlags: 0x1 for a new fragment and 0x2 for a full invalidate. setF and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears them under the same lock, then
 * installs or removes both click listeners. The listener objects are created once and reused.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class FragmentMyNotesBindingImpl extends FragmentMyNotesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps each id to its slot in the bindings array; slots 0, 1 and 2 have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sort_search_layout, 3);
    sViewsWithIds.put(R.id.searchView, 4);
    sViewsWithIds.put(R.id.no_note, 5);
    sViewsWithIds.put(R.id.rv_list, 6);
    sViewsWithIds.put(R.id.info_delete, 7);
    sViewsWithIds.put(R.id.ad_view_container, 8);
  }

  /**
   * Kept across rebinds so each pass only swaps the target fragment instead of allocating a new
   * listener.
   */
  private OnClickListenerImpl1 mFFragmentCreateNewNoteAndroidViewViewOnClickListener;

  private OnClickListenerImpl mFFragmentShowSortDialogAndroidViewViewOnClickListener;

  /**
   * All bits are set at first so that hasPendingBindings reports true before the first pass; the
   * constructor's invalidateAll narrows this to 2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentMyNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count: the root plus eight views, indexes 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMyNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the slot table, for example slot 8 is ad_view_container, slot 2 the
    // new-note button and slot 1 the sort icon.
    super(bindingComponent, root, 0, (FrameLayout)bindings[8], (TextView)bindings[7], (FloatingActionButton)bindings[2], (ImageView)bindings[5], (FastScrollRecyclerView)bindings[6], (SearchView)bindings[4], (ImageView)bindings[1], (RelativeLayout)bindings[3]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    this.newNote.setTag((Object)null);
    this.sortImg.setTag((Object)null);
    // Stores this binding on the root view so that a later bind on the same view can find it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops a pending 0x1 bit; the 0x3 test in executeBindings
      // still passes with 2, so the fragment is still applied.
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
    // Only variable id 2 is accepted; any other id returns false, so the caller can tell that the
    // value was not stored.
    if (2 == variableId) {
      setF((MyNotesFragment)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable MyNotesFragment Fragment) {
    this.mFragment = Fragment;
    synchronized (this) {
      // The bit is set under the lock because executeBindings reads and clears the flags under
      // that same lock.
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
      // Taking a snapshot and clearing it means that a setF arriving during the pass sets new bits
      // and causes another pass, so its value is not lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    OnClickListenerImpl1 FFragmentCreateNewNoteAndroidViewViewoid = null;
    MyNotesFragment Fragment = this.mFragment;
    OnClickListenerImpl FFragmentShowSortDialogAndroidViewViewoid = null;
    // 0x3 covers both bits; after invalidateAll the flags are 2, and 2 & 3 = 2, so the listeners
    // are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null fragment both locals stay null, so both views get a null listener and clicks
      // do nothing.
      if (Fragment != null) {
        if (this.mFFragmentShowSortDialogAndroidViewViewOnClickListener == null) {
          this.mFFragmentShowSortDialogAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        FFragmentShowSortDialogAndroidViewViewoid = this.mFFragmentShowSortDialogAndroidViewViewOnClickListener.setValue(Fragment);
        if (this.mFFragmentCreateNewNoteAndroidViewViewOnClickListener == null) {
          this.mFFragmentCreateNewNoteAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        FFragmentCreateNewNoteAndroidViewViewoid = this.mFFragmentCreateNewNoteAndroidViewViewOnClickListener.setValue(Fragment);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // setOnClickListener(null) removes any listener installed by an earlier pass.
      this.newNote.setOnClickListener(FFragmentCreateNewNoteAndroidViewViewoid);
      this.sortImg.setOnClickListener(FFragmentShowSortDialogAndroidViewViewoid);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private MyNotesFragment value;

    public OnClickListenerImpl setValue(MyNotesFragment value) {
      this.value = value;
      // Returns null for a null fragment, so the caller installs no listener rather than one that
      // would dereference null on click.
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // value is non-null here, because executeBindings only installs this listener after setValue
      // returned it for a non-null fragment.
      this.value.showSortDialog(arg0);
    }
  }

  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private MyNotesFragment value;

    public OnClickListenerImpl1 setValue(MyNotesFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.createNewNote(arg0);
    }
  }
}
