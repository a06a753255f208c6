/*
 * Callbacks for note-list events, each keyed by item position: edit mode, favourite, tap, long
 * press.
 */
package com.ixlalin.notepad;

import android.view.View;

public interface NoteClickListener {
    void onEditMode(int position, boolean editMode);

    void onFavourite(int position, String favourite);

    void onItemClick(int position);

    void onLongItemClick(int position, View view);
}
