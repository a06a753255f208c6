/*
 * Connects the favourite-notes layout to a FavouriteNotes host, so that the sort image and the
 * floating button call the host's showSortDialog and createNewNote. setF, or setVariable with id
 * 2, stores the host, sets dirty bit 0x1 and schedules a rebind. executeBindings then clears the
 * flags, points two cached listener objects at the current host and attaches them; when the host
 * is null it attaches null instead. The search view, the list and the empty-state text are only
 * looked up and handed to the base class.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.ixlalin.notepad.fragments.FavouriteNotes;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Binds the fragment's showSortDialog and createNewNote to the sort image and new-note button.
 */
public class FragmentFavouriteNotesBindingImpl extends FragmentFavouriteNotesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps the ids of views that carry no binding expression to slots in the bindings array. Slots
    // 0 to 2 hold the root, the sort image and the button, which are found by their layout tags
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sort_search_layout, 3);
    sViewsWithIds.put(R.id.searchView, 4);
    sViewsWithIds.put(R.id.no_note, 5);
    sViewsWithIds.put(R.id.rv_list, 6);
  }

  private OnClickListenerImpl mFShowSortDialogAndroidViewViewOnClickListener;

  private OnClickListenerImpl1 mFCreateNewNoteAndroidViewViewOnClickListener;

  /**
   * Every bit starts set. The constructor's invalidateAll replaces this with 0x2 at once. Bit 0x1
   * means the host changed and 0x2 means a full rebind; executeBindings tests both with mask 0x3.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final FloatingActionButton mboundView2;

  public FragmentFavouriteNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 slots are the three tagged views plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentFavouriteNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 to 6 must line up with the base constructor's parameter order (no_note, rv_list,
    // searchView, sort_search_layout), or the casts fail or the fields are swapped.
    super(bindingComponent, root, 0, (TextView)bindings[5], (FastScrollRecyclerView)bindings[6], (SearchView)bindings[4], (RelativeLayout)bindings[3]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    // Drops the lookup tag the layout put on the view, now that the view is held in a field.
    this.mboundView0.setTag((Object)null);
    this.mboundView1 = (ImageView)bindings[1];
    this.mboundView1.setTag((Object)null);
    this.mboundView2 = (FloatingActionButton)bindings[2];
    this.mboundView2.setTag((Object)null);
    // Stores this binding on the root under the library's dataBinding id, so the binding can be
    // found again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first pass even before setF, so the views get their listeners (null while
    // there is no host).
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, so a pending 0x1 becomes 0x2. Either bit leads to the same
      // work in executeBindings.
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
    // Id 2 is the only variable this layout declares. Any other id leaves all state untouched and
    // returns false.
    if (2 == variableId) {
      setF((FavouriteNotes)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable FavouriteNotes F) {
    this.mF = F;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    // Observers of property 2 are told first, then a rebind is scheduled. Several setF calls
    // before that pass run only one executeBindings.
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
      // Reads and clears the flags under the lock, so a setF during binding sets a fresh bit and
      // schedules another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    FavouriteNotes F = this.mF;
    OnClickListenerImpl fShowSortDialogAndroidViewView = null;
    OnClickListenerImpl1 fCreateNewNoteAndroidViewView = null;
    // Example: after setF alone the flags are 0x1, and 0x1 & 0x3 = 1, so this branch runs.
    if ((dirtyFlags & 0x3L) != 0) {
      if (F != null) {
        // Each listener object is created once and reused on later passes; setValue only swaps the
        // host it calls.
        if (this.mFShowSortDialogAndroidViewViewOnClickListener == null) {
          this.mFShowSortDialogAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        fShowSortDialogAndroidViewView = this.mFShowSortDialogAndroidViewViewOnClickListener.setValue(F);
        if (this.mFCreateNewNoteAndroidViewViewOnClickListener == null) {
          this.mFCreateNewNoteAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        fCreateNewNoteAndroidViewView = this.mFCreateNewNoteAndroidViewViewOnClickListener.setValue(F);
      }
    }
    // Runs even when F is null, so the null listeners replace the click handlers of the earlier
    // host.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setOnClickListener(fShowSortDialogAndroidViewView);
      this.mboundView2.setOnClickListener(fCreateNewNoteAndroidViewView);
    }
  }

  /**
   * Forwards a click to the stored host. setValue returns null for a null host, so the view gets
   * no listener rather than one holding null.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private FavouriteNotes value;

    public OnClickListenerImpl setValue(FavouriteNotes value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.showSortDialog(arg0);
    }
  }

  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private FavouriteNotes value;

    public OnClickListenerImpl1 setValue(FavouriteNotes value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.createNewNote(arg0);
    }
  }
}
