/*
 * Carries one note between Room and the screens: Room maps each stored field to a column of the
 * same name through its getter and setter, and Serializable lets a whole note be put in an Intent
 * or Bundle.
 */
package com.ixlalin.notepad.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A row of table `notes`. Dates are stored as text in NotesHelper's "dd-MM-yyyy HH:mm:ss" form.
 * position and checked are not stored: position -1 means "use the row's own index".
 */
@Entity(tableName = "notes")
public class Notes implements Serializable {
    /**
     * A new note keeps id 0, which Room treats as unset and replaces with the next generated key
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String content;
    private String creationDate;
    private String modificationDate;
    /**
     * Column names follow field names, so renaming isFavourite, isInTrash or isLocked changes the
     * table schema that version 2 describes.
     */
    private boolean isFavourite;
    private String noteType;
    private boolean isInTrash;
    private String trashDate;
    private boolean isLocked;
    /**
     * Ignored fields have no column, so every note read from the database starts at position -1
     * and checked false.
     */
    @Ignore
    private int position = -1;
    /**
     * checked is selection state held only on the object in memory, lost whenever the note is read
     * again.
     */
    @Ignore
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public boolean isInTrash() {
        return isInTrash;
    }

    public void setInTrash(boolean inTrash) {
        isInTrash = inTrash;
    }

    public String getTrashDate() {
        return trashDate;
    }

    public void setTrashDate(String trashDate) {
        this.trashDate = trashDate;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
