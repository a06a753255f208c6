/*
 * Swipe and drag callback for a RecyclerView whose holders are MyNotesAdapter.MyNotesViewHolder.
 * Drawing, selection and clearing are applied only to each holder's viewForeground, so the
 * foreground slides while the rest of the row stays in place. A completed swipe is passed to the
 * listener together with the holder's adapter position. The allowed drag and swipe directions come
 * from the constructor.
 */
package com.ixlalin.notepad;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.adapter.MyNotesAdapter;

public class RecyclerItemTouchHelper
        extends ItemTouchHelper.SimpleCallback {
    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener recyclerItemTouchHelperListener) {
        super(dragDirs, swipeDirs);
        this.listener = recyclerItemTouchHelperListener;
    }

    /**
     * Every override here casts without checking, so attaching this callback to a list with other
     * holder types throws ClassCastException. This one resets the foreground's offset once the
     * gesture ends.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RelativeLayout viewForegound = ((MyNotesAdapter.MyNotesViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewForegound);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout viewForegound = ((MyNotesAdapter.MyNotesViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, viewForegound, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout viewForegound = ((MyNotesAdapter.MyNotesViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(canvas, recyclerView, viewForegound, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Reports every drag as accepted. Nothing in this class reorders the underlying data.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when a gesture ends and the state returns to idle,
        // so the check must come before the cast.
        if (viewHolder != null) {
            RelativeLayout viewForegound = ((MyNotesAdapter.MyNotesViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(viewForegound);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read at swipe time. It is RecyclerView.NO_POSITION (-1) if the holder is
        // no longer bound to an item, so the listener should check it before indexing its data.
        this.listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    /**
     * Implemented by the screen that owns the list. It receives the holder, the ItemTouchHelper
     * direction flag (for example ItemTouchHelper.LEFT) and the adapter position.
     */
    public static interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

}
