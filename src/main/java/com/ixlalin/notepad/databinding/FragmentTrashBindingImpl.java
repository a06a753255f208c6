/*
 * Binds fragment_trash to a TrashFragment host. The sort image calls showSortDialog, deleteAll
 * calls deleteButton and restoreAll calls restoreButton. setF stores the host, sets bit 0x1 and
 * schedules a rebind. executeBindings then clears the flags, points three cached listener objects
 * at the host and attaches them, or attaches null to all three when there is no host. The other
 * six views with ids are only found and handed to the base class.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.TrashFragment;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Binds the fragment's showSortDialog, deleteButton and restoreButton to its views.
 */
public class FragmentTrashBindingImpl extends FragmentTrashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 0 to 3 (root, sort image, deleteAll, restoreAll) are found by tag; slots 4 to 9 come
    // from these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sort_search_layout, 4);
    sViewsWithIds.put(R.id.searchView, 5);
    sViewsWithIds.put(R.id.no_note, 6);
    sViewsWithIds.put(R.id.rv_list, 7);
    sViewsWithIds.put(R.id.view_line, 8);
    sViewsWithIds.put(R.id.del_res_layout, 9);
  }

  private OnClickListenerImpl mFShowSortDialogAndroidViewViewOnClickListener;

  private OnClickListenerImpl1 mFDeleteButtonAndroidViewViewOnClickListener;

  private OnClickListenerImpl2 mFRestoreButtonAndroidViewViewOnClickListener;

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  public FragmentTrashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 slots are the four tagged views plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentTrashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot must land in the matching base parameter. For example, slot 9 (del_res_layout)
    // goes first and slot 8 (view_line) goes last.
    super(bindingComponent, root, 0, (LinearLayout)bindings[9], (Button)bindings[2], (TextView)bindings[6], (Button)bindings[3], (FastScrollRecyclerView)bindings[7], (SearchView)bindings[5], (RelativeLayout)bindings[4], (View)bindings[8]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    this.mboundView1 = (ImageView)bindings[1];
    this.mboundView1.setTag((Object)null);
    // Both buttons carry bindings, so their lookup tags are dropped as well.
    this.deleteAll.setTag((Object)null);
    this.restoreAll.setTag((Object)null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means a full rebind; it replaces any pending 0x1.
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
    // Id 2 is the only variable. Any other id returns false and changes nothing.
    if (2 == variableId) {
      setF((TrashFragment)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable TrashFragment F) {
    this.mF = F;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    // Observers hear of property 2 first, then one rebind is scheduled for however many setF calls
    // come before it.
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
      // Takes and clears the flags under the lock, so a setF during this pass marks a new bit and
      // causes another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    TrashFragment F = this.mF;
    OnClickListenerImpl fShowSortDialogAndroidViewView = null;
    OnClickListenerImpl1 fDeleteButtonAndroidViewView = null;
    OnClickListenerImpl2 fRestoreButtonAndroidViewView = null;
    // Example: flags 0x1 from setF or 0x2 from invalidateAll both give a nonzero value with 0x3.
    if ((dirtyFlags & 0x3L) != 0) {
      if (F != null) {
        // Listener objects are created on the first pass with a host and reused afterwards;
        // setValue only retargets them.
        if (this.mFShowSortDialogAndroidViewViewOnClickListener == null) {
          this.mFShowSortDialogAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        fShowSortDialogAndroidViewView = this.mFShowSortDialogAndroidViewViewOnClickListener.setValue(F);
        if (this.mFDeleteButtonAndroidViewViewOnClickListener == null) {
          this.mFDeleteButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        fDeleteButtonAndroidViewView = this.mFDeleteButtonAndroidViewViewOnClickListener.setValue(F);
        if (this.mFRestoreButtonAndroidViewViewOnClickListener == null) {
          this.mFRestoreButtonAndroidViewViewOnClickListener = new OnClickListenerImpl2();
        }
        fRestoreButtonAndroidViewView = this.mFRestoreButtonAndroidViewViewOnClickListener.setValue(F);
      }
    }
    // Runs with null listeners too, so the three views lose their handlers when the host is
    // cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setOnClickListener(fShowSortDialogAndroidViewView);
      this.deleteAll.setOnClickListener(fDeleteButtonAndroidViewView);
      this.restoreAll.setOnClickListener(fRestoreButtonAndroidViewView);
    }
  }

  /**
   * Each of the three listener classes forwards a click to one host method. setValue returns null
   * for a null host, so the view gets no listener.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private TrashFragment value;

    public OnClickListenerImpl setValue(TrashFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.showSortDialog(arg0);
    }
  }

  /**
   * Calls deleteButton on the host; attached to deleteAll.
   */
  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private TrashFragment value;

    public OnClickListenerImpl1 setValue(TrashFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.deleteButton(arg0);
    }
  }

  /**
   * Calls restoreButton on the host; attached to restoreAll.
   */
  public static class OnClickListenerImpl2 implements View.OnClickListener {
    private TrashFragment value;

    public OnClickListenerImpl2 setValue(TrashFragment value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.restoreButton(arg0);
    }
  }
}
