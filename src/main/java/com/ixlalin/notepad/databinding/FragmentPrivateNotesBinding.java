/*
 * Holds typed references to the views of the fragment_private_notes layout, including a
 * FastScrollRecyclerView list and an AndroidX SearchView, along with a bindable
 * PrivateNotesFragment variable. Static factories inflate the layout or bind an existing view. The
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding to obtain the concrete
 * binding.
 */
package com.ixlalin.notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.fragments.PrivateNotesFragment;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class FragmentPrivateNotesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout enableApplockLayout;

  @NonNull
  public final LinearLayout noNoteLayout;

  @NonNull
  public final FastScrollRecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final RelativeLayout sortSearchLayout;

  /**
   * setF in the implementing class both stores this and marks the binding dirty. Writing the field
   * directly does not schedule a rebind.
   */
  @Bindable
  public PrivateNotesFragment fragment;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementing
   * class passes 0.
   */
  public FragmentPrivateNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout enableApplockLayout, LinearLayout noNoteLayout, FastScrollRecyclerView rvList,
      SearchView searchView, ImageView sortImg, RelativeLayout sortSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableApplockLayout = enableApplockLayout;
    this.noNoteLayout = noNoteLayout;
    this.rvList = rvList;
    this.searchView = searchView;
    this.sortImg = sortImg;
    this.sortSearchLayout = sortSearchLayout;
  }

  /**
   * Accepts null. A null fragment leaves the sort image without a click listener after the next
   * rebind.
   */
  public abstract void setF(@Nullable PrivateNotesFragment f);

  @Nullable
  public PrivateNotesFragment getF() {
    return fragment;
  }

  @NonNull
  public static FragmentPrivateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so the common overloads need none from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrivateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrivateNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_private_notes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPrivateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentPrivateNotesBinding>inflateInternal(inflater, R.layout.fragment_private_notes, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPrivateNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_private_notes layout.
    return (FragmentPrivateNotesBinding)bind(component, view, R.layout.fragment_private_notes);
  }
}
