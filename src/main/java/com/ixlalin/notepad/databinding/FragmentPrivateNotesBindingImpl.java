/*
 * Implements the private notes layout binding, which holds the layout's views and connects a
 * single click target, the sort image, to the bound fragment's showSortDialog. Changing the
 * fragment through setF, or calling invalidateAll, sets dirty bits and requests a rebind.
 * executeBindings then clears the bits and sets the listener. One listener instance is created
 * lazily and retargeted on later passes.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;

public class FragmentPrivateNotesBindingImpl extends FragmentPrivateNotesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are missing from this map. They hold the root and the sort image, whose tags
    // are cleared in the constructor.
    sViewsWithIds.put(R.id.sort_search_layout, 2);
    sViewsWithIds.put(R.id.searchView, 3);
    sViewsWithIds.put(R.id.enable_applock_layout, 4);
    sViewsWithIds.put(R.id.no_note_layout, 5);
    sViewsWithIds.put(R.id.rv_list, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  private OnClickListenerImpl mFShowSortDialogAndroidViewViewOnClickListener;
  /**
   * Bit 0x1 records a new fragment and 0x2 a full invalidation. Starting at all ones keeps
   * hasPendingBindings true before the first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPrivateNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots, indices 0 through 6, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPrivateNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[6]
      , (androidx.appcompat.widget.SearchView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.RelativeLayout) bindings[2]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sortImg.setTag(null);
    // Tags the root with this binding so the binding can be found from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Queues an initial pass. With no fragment set yet, that pass gives the sort image a null
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable id 2 is the only one handled, matching the id notified in setF. Other ids return
    // false.
    if (2 == variableId) {
      setF((com.ixlalin.notepad.fragments.PrivateNotesFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable com.ixlalin.notepad.fragments.PrivateNotesFragment F) {
    this.fragment = F;
    synchronized(this) {
      // Set under the lock so the bit survives a concurrent copy-and-clear in executeBindings.
      mDirtyFlags |= 0x1L;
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
    synchronized(this) {
      // Clearing under the lock means a setF arriving mid-pass sets new bits that trigger another
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalin.notepad.fragments.PrivateNotesFragment f = fragment;
    android.view.View.OnClickListener fFShowSortDialogAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // Example: with f null the listener stays null and the sort image's click handler
                // is removed. With f set, the cached listener is retargeted to f.
                if (f != null) {
                    // read F::showSortDialog
                    fFShowSortDialogAndroidViewViewOnClickListener = (((mFShowSortDialogAndroidViewViewOnClickListener == null) ? (mFShowSortDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFShowSortDialogAndroidViewViewOnClickListener).setValue(f));
                }
    }
    // Same 0x3 mask as above, so the listener is reassigned only after a fragment change or a full
    // invalidation.
    if ((dirtyFlags & 0x3L) != 0) {

        this.sortImg.setOnClickListener(fFShowSortDialogAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlalin.notepad.fragments.PrivateNotesFragment value;
        public OnClickListenerImpl setValue(com.ixlalin.notepad.fragments.PrivateNotesFragment value) {
            this.value = value;
            // A null target yields null, which the caller passes on to setOnClickListener to clear
            // the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, since the listener is attached only after setValue received
            // a non-null fragment.
            this.value.showSortDialog(view);
        }
    }
}
