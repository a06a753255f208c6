/*
 * Concrete binding for fragment_note_font that only locates views and stores the fragment
 * variable. mapBindings fills nine slots, with ids 1 to 8 taken from sViewsWithIds and the root at
 * slot 0. setF assigns the field without setting dirty bits or requesting a rebind, and
 * executeBindings just clears the flags. As a result, the fragment value never changes any view.
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.NoteFontFragment;

public class FragmentNoteFontBindingImpl extends FragmentNoteFontBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Every child view has an entry from 1 to 8, so only the root at slot 0 is found by its tag.
    sViewsWithIds.put(R.id.gridView, 1);
    sViewsWithIds.put(R.id.view_foreground, 2);
    sViewsWithIds.put(R.id.side_color, 3);
    sViewsWithIds.put(R.id.item_title, 4);
    sViewsWithIds.put(R.id.item_content, 5);
    sViewsWithIds.put(R.id.title_dummy, 6);
    sViewsWithIds.put(R.id.content_dummy, 7);
    sViewsWithIds.put(R.id.ad_view_container, 8);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentNoteFontBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentNoteFontBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index order follows the slot table: 8 is ad_view_container, 7 content_dummy, 1 gridView, 5
    // item_content, 4 item_title, 3 side_color, 6 title_dummy and 2 view_foreground.
    super(bindingComponent, root, 0, (FrameLayout)bindings[8], (TextView)bindings[7], (GridView)bindings[1], (TextView)bindings[5], (TextView)bindings[4], (View)bindings[3], (TextView)bindings[6], (RelativeLayout)bindings[2]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag((Object)null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets a pending bit, so hasPendingBindings stays true until executeBindings runs.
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
      // Only variable id 2 is accepted; any other id returns false.
      setF((NoteFontFragment)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setF(@Nullable NoteFontFragment Fragment) {
    // Sets no dirty bit and requests no rebind, so a new value alone does not schedule
    // executeBindings.
    this.mFragment = Fragment;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view depends on the variable, so a pass only clears the flags, which makes
      // hasPendingBindings false.
      this.mDirtyFlags = 0;
    }
  }
}
