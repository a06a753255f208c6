/*
 * Binds the fragment_my_notes layout to its views and to one MyNotesFragment variable. The static
 * inflate and bind methods go through ViewDataBinding, which returns the binding object for that
 * layout. The constructor receives the eight views already located and keeps them as final fields.
 * The fragment is held in mFragment: getF only reads it, and setF is abstract so the subclass
 * decides how a new value marks the binding dirty and rebinds.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class FragmentMyNotesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView infoDelete;

  @NonNull
  public final FloatingActionButton newNote;

  @NonNull
  public final ImageView noNote;

  @NonNull
  public final FastScrollRecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final RelativeLayout sortSearchLayout;

  /**
   * Read by getF and written by the subclass's setF, which also sets a dirty bit and requests a
   * rebind; writing this public field directly skips both, so the click listeners would keep
   * pointing at the old fragment.
   */
  @Bindable
  public MyNotesFragment mFragment;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0; the view arguments must arrive in this order, because the subclass pulls each one
   * from a fixed slot of its bindings array.
   */
  public FragmentMyNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, TextView infoDelete, FloatingActionButton newNote,
      ImageView noNote, FastScrollRecyclerView rvList, SearchView searchView, ImageView sortImg,
      RelativeLayout sortSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.infoDelete = infoDelete;
    this.newNote = newNote;
    this.noNote = noNote;
    this.rvList = rvList;
    this.searchView = searchView;
    this.sortImg = sortImg;
    this.sortSearchLayout = sortSearchLayout;
  }

  public abstract void setF(@Nullable MyNotesFragment fragment);

  @Nullable
  public MyNotesFragment getF() {
    return mFragment;
  }

  @NonNull
  public static FragmentMyNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component use the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and nothing is added to
    // any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_notes, null, false, component);
  }

  public static FragmentMyNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_my_notes; a view from another layout does not yield this
    // binding type, and the cast fails.
    return (FragmentMyNotesBinding)bind(component, view, R.layout.fragment_my_notes);
  }
}
