/*
 * Maps layout resource ids and root-view tags to binding classes for fifteen layouts, and maps
 * binding-variable ids to names, for the AndroidX data binding runtime. getDataBinder turns an
 * R.layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup. Every
 * table is static and filled once, so the lookup, the switch and the tag table must all list the
 * same layouts.
 */
package com.ixlalin.notepad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalin.notepad.databinding.ActivityPinBindingImpl;
import com.ixlalin.notepad.databinding.FragmentAppLockBindingImpl;
import com.ixlalin.notepad.databinding.FragmentBackupRestoreBindingImpl;
import com.ixlalin.notepad.databinding.FragmentFavouriteNotesBindingImpl;
import com.ixlalin.notepad.databinding.FragmentInstructionBindingImpl;
import com.ixlalin.notepad.databinding.FragmentMyNotesBindingImpl;
import com.ixlalin.notepad.databinding.FragmentNewNoteBindingImpl;
import com.ixlalin.notepad.databinding.FragmentNoteFontBindingImpl;
import com.ixlalin.notepad.databinding.FragmentPinBindingImpl;
import com.ixlalin.notepad.databinding.FragmentPrivateNotesBindingImpl;
import com.ixlalin.notepad.databinding.FragmentRecoveryBindingImpl;
import com.ixlalin.notepad.databinding.FragmentSuggestionBindingImpl;
import com.ixlalin.notepad.databinding.FragmentTrashBindingImpl;
import com.ixlalin.notepad.databinding.ItemNoteRvListBindingImpl;
import com.ixlalin.notepad.databinding.NoteTrashListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of this mapper's. Each constant must stay positive and distinct, because
   * getDataBinder switches on it.
   */
  private static final int LAYOUT_ACTIVITYPIN = 1;

  private static final int LAYOUT_FRAGMENTAPPLOCK = 2;

  private static final int LAYOUT_FRAGMENTBACKUPRESTORE = 3;

  private static final int LAYOUT_FRAGMENTFAVOURITENOTES = 4;

  private static final int LAYOUT_FRAGMENTINSTRUCTION = 5;

  private static final int LAYOUT_FRAGMENTMYNOTES = 6;

  private static final int LAYOUT_FRAGMENTNEWNOTE = 7;

  private static final int LAYOUT_FRAGMENTNOTEFONT = 8;

  private static final int LAYOUT_FRAGMENTPIN = 9;

  private static final int LAYOUT_FRAGMENTPRIVATENOTES = 10;

  private static final int LAYOUT_FRAGMENTRECOVERY = 11;

  private static final int LAYOUT_FRAGMENTSUGGESTION = 12;

  private static final int LAYOUT_FRAGMENTTRASH = 13;

  private static final int LAYOUT_ITEMNOTERVLIST = 14;

  private static final int LAYOUT_NOTETRASHLIST = 15;

  /**
   * Keyed by R.layout resource id, with one of the LAYOUT_ constants as the value. The capacity of
   * 15 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Adding a layout needs three matching changes: an entry here, a case in getDataBinder's
    // switch, and a tag entry in InnerLayoutIdLookup. Leaving out the first makes getDataBinder
    // silently return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_app_lock, LAYOUT_FRAGMENTAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_backup_restore, LAYOUT_FRAGMENTBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_favourite_notes, LAYOUT_FRAGMENTFAVOURITENOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_instruction, LAYOUT_FRAGMENTINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_my_notes, LAYOUT_FRAGMENTMYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_new_note, LAYOUT_FRAGMENTNEWNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_note_font, LAYOUT_FRAGMENTNOTEFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_private_notes, LAYOUT_FRAGMENTPRIVATENOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_recovery, LAYOUT_FRAGMENTRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_suggestion, LAYOUT_FRAGMENTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.fragment_trash, LAYOUT_FRAGMENTTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.item_note_rv_list, LAYOUT_ITEMNOTERVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalin.notepad.R.layout.note_trash_list, LAYOUT_NOTETRASHLIST);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, the fragment_trash
   * resource id looks up to 13. The root's tag must then equal "layout/fragment_trash_0", or an
   * IllegalArgumentException reports the tag it got.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id missing from the table yields 0, so unknown layouts skip the tag checks entirely and
    // fall through to null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails hard here, before any case runs, because each
      // case identifies the layout by comparing this tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPIN: {
          // equals is called on the literal, so a tag that is not a String, or one with a
          // different suffix, simply fails the comparison and reaches the throw.
          if ("layout/activity_pin_0".equals(tag)) {
            return new ActivityPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLOCK: {
          if ("layout/fragment_app_lock_0".equals(tag)) {
            return new FragmentAppLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUPRESTORE: {
          if ("layout/fragment_backup_restore_0".equals(tag)) {
            return new FragmentBackupRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITENOTES: {
          if ("layout/fragment_favourite_notes_0".equals(tag)) {
            return new FragmentFavouriteNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRUCTION: {
          if ("layout/fragment_instruction_0".equals(tag)) {
            return new FragmentInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNOTES: {
          if ("layout/fragment_my_notes_0".equals(tag)) {
            return new FragmentMyNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWNOTE: {
          if ("layout/fragment_new_note_0".equals(tag)) {
            return new FragmentNewNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTEFONT: {
          if ("layout/fragment_note_font_0".equals(tag)) {
            return new FragmentNoteFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note_font is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIN: {
          if ("layout/fragment_pin_0".equals(tag)) {
            return new FragmentPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVATENOTES: {
          if ("layout/fragment_private_notes_0".equals(tag)) {
            return new FragmentPrivateNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_private_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERY: {
          if ("layout/fragment_recovery_0".equals(tag)) {
            return new FragmentRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUGGESTION: {
          if ("layout/fragment_suggestion_0".equals(tag)) {
            return new FragmentSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRASH: {
          if ("layout/fragment_trash_0".equals(tag)) {
            return new FragmentTrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTERVLIST: {
          if ("layout/item_note_rv_list_0".equals(tag)) {
            return new ItemNoteRvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_rv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTETRASHLIST: {
          if ("layout/note_trash_list_0".equals(tag)) {
            return new NoteTrashListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_trash_list is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here, since every case either returns a binding or throws.
    return null;
  }

  /**
   * Overload for layouts that inflate into several root views. A null or empty array returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. With no cases in the switch, a known layout
      // with a tagged first view still ends in null, while an untagged one throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. A null tag and an unrecognised tag
   * both give 0, the same no-match value the layout table uses. The null check on tmpVal keeps the
   * unboxing from throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup. Any id outside 0 to 3 gets
   * null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base-adapters mapper, so the runtime can also consult
   * that mapper. The list capacity of 1 matches this single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding variable id to variable name, filled once when the class loads. The
   * private constructor keeps it from being instantiated.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "f");
      sKeys.put(3, "me");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. Its keys must match, character for character, the tag
   * strings that getDataBinder compares.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_pin_0", com.ixlalin.notepad.R.layout.activity_pin);
      sKeys.put("layout/fragment_app_lock_0", com.ixlalin.notepad.R.layout.fragment_app_lock);
      sKeys.put("layout/fragment_backup_restore_0", com.ixlalin.notepad.R.layout.fragment_backup_restore);
      sKeys.put("layout/fragment_favourite_notes_0", com.ixlalin.notepad.R.layout.fragment_favourite_notes);
      sKeys.put("layout/fragment_instruction_0", com.ixlalin.notepad.R.layout.fragment_instruction);
      sKeys.put("layout/fragment_my_notes_0", com.ixlalin.notepad.R.layout.fragment_my_notes);
      sKeys.put("layout/fragment_new_note_0", com.ixlalin.notepad.R.layout.fragment_new_note);
      sKeys.put("layout/fragment_note_font_0", com.ixlalin.notepad.R.layout.fragment_note_font);
      sKeys.put("layout/fragment_pin_0", com.ixlalin.notepad.R.layout.fragment_pin);
      sKeys.put("layout/fragment_private_notes_0", com.ixlalin.notepad.R.layout.fragment_private_notes);
      sKeys.put("layout/fragment_recovery_0", com.ixlalin.notepad.R.layout.fragment_recovery);
      sKeys.put("layout/fragment_suggestion_0", com.ixlalin.notepad.R.layout.fragment_suggestion);
      sKeys.put("layout/fragment_trash_0", com.ixlalin.notepad.R.layout.fragment_trash);
      sKeys.put("layout/item_note_rv_list_0", com.ixlalin.notepad.R.layout.item_note_rv_list);
      sKeys.put("layout/note_trash_list_0", com.ixlalin.notepad.R.layout.note_trash_list);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
