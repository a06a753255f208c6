/*
 * Declares the typed views of the favourite notes layout, alongside the bindable fragment: a text,
 * a fast-scroll list, a search field and the sort and search bar. The static factories differ only
 * in parent and component. Those without a component use the library default and delegate, the
 * rest inflate R.layout.fragment_favourite_notes, and bind wraps a view that already exists. A
 * subclass implements setF.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.FavouriteNotes;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Holds the views of fragment_favourite_notes and the fragment whose handlers its buttons call.
 */
public abstract class FragmentFavouriteNotesBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor from views the subclass resolves.
   */
  @NonNull
  public final TextView noNote;

  /**
   * FastScrollRecyclerView is a RecyclerView subclass from the fast-scroll library.
   */
  @NonNull
  public final FastScrollRecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout sortSearchLayout;

  /**
   * Setting this field directly skips setF, so no rebind is scheduled for the new fragment.
   */
  @Bindable
  public FavouriteNotes mF;

  public FragmentFavouriteNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noNote, FastScrollRecyclerView rvList, SearchView searchView,
      RelativeLayout sortSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNote = noNote;
    this.rvList = rvList;
    this.searchView = searchView;
    this.sortSearchLayout = sortSearchLayout;
  }

  public abstract void setF(@Nullable FavouriteNotes f);

  @Nullable
  public FavouriteNotes getF() {
    return mF;
  }

  @NonNull
  public static FragmentFavouriteNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavouriteNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout joins root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favourite_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouriteNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavouriteNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and the result is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favourite_notes, null, false, component);
  }

  public static FragmentFavouriteNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouriteNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_favourite_notes.
    return (FragmentFavouriteNotesBinding)bind(component, view, R.layout.fragment_favourite_notes);
  }
}
