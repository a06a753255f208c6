/*
 * Abstract binding for fragment_trash. Its public final fields hold the delete/restore row and its
 * two buttons, the empty-state text, the fast-scroll list, the search view, the sort/search layout
 * and a divider view. It also holds the bindable TrashFragment mF, which the subclass sets through
 * setF. Static inflate and bind overloads pass the default component and the layout id to the
 * library.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.TrashFragment;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Holds the views of fragment_trash and the fragment whose handlers its buttons call.
 */
public abstract class FragmentTrashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout delResLayout;

  @NonNull
  public final Button deleteAll;

  @NonNull
  public final TextView noNote;

  @NonNull
  public final Button restoreAll;

  @NonNull
  public final FastScrollRecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout sortSearchLayout;

  @NonNull
  public final View viewLine;

  /**
   * Written by the subclass's setF and read back by getF without a lock.
   */
  @Bindable
  public TrashFragment mF;

  /**
   * Parameter order must match the subclass's super call, which passes slots 9, 2, 6, 3, 7, 5, 4
   * and 8 in that order.
   */
  public FragmentTrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout delResLayout, Button deleteAll, TextView noNote, Button restoreAll,
      FastScrollRecyclerView rvList, SearchView searchView, RelativeLayout sortSearchLayout,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delResLayout = delResLayout;
    this.deleteAll = deleteAll;
    this.noNote = noNote;
    this.restoreAll = restoreAll;
    this.rvList = rvList;
    this.searchView = searchView;
    this.sortSearchLayout = sortSearchLayout;
    this.viewLine = viewLine;
  }

  public abstract void setF(@Nullable TrashFragment f);

  @Nullable
  public TrashFragment getF() {
    return mF;
  }

  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules; the default component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_trash and returns the binding the library creates for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trash, null, false, component);
  }

  public static FragmentTrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrashBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the layout id is fragment_trash.
    return (FragmentTrashBinding)bind(component, view, R.layout.fragment_trash);
  }
}
