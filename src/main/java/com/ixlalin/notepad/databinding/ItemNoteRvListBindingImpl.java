/*
 * Concrete binding for the note list item. The public constructor has mapBindings walk the
 * inflated tree into a 14-slot array, passes slots 1 to 13 to the base class fields and keeps slot
 * 0, the root RelativeLayout, for itself. The layout has no variables or expressions, so each
 * binding pass only moves a dirty flag: invalidateAll sets it and schedules a pass,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view. Every read
 * and write of the flag happens inside synchronized(this).
 */
package com.ixlalin.notepad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.R;

public class ItemNoteRvListBindingImpl extends ItemNoteRvListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.checkbox maps to
        // 8, so bindings[8] becomes the checkbox field. Slot 0 is not listed; it is read into
        // mboundView0 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.delete_icon, 2);
        sViewsWithIds.put(R.id.view_foreground, 3);
        sViewsWithIds.put(R.id.side_color, 4);
        sViewsWithIds.put(R.id.item_title_text, 5);
        sViewsWithIds.put(R.id.item_content, 6);
        sViewsWithIds.put(R.id.layout_notes, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.public_note, 9);
        sViewsWithIds.put(R.id.private_note, 10);
        sViewsWithIds.put(R.id.un_favourite, 11);
        sViewsWithIds.put(R.id.favourite, 12);
        sViewsWithIds.put(R.id.item_date, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemNoteRvListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: one slot for the root plus the 13 ids registered above. Adding an
        // id to the map means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemNoteRvListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing here is observed, which is also why onFieldChange
        // always returns false. Each cast must match the view's class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.ixlalin.notepad.MyTextView) bindings[6]
            , (com.ixlalin.notepad.MyTextView) bindings[13]
            , (com.ixlalin.notepad.MyTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Sets the root view's plain tag to null, leaving it free for other code. The binding
        // itself is stored next under the keyed dataBinding tag, which is where the static bind
        // lookups find an existing binding for a view.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones; this narrows it to the single bit this layout
                // uses, and any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Hands scheduling to the ViewDataBinding base, which later calls executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted and stores nothing, because this class holds no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
