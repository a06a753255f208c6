package com.ixlalin.notepad.model;

/**
 * A font offered in the font grid; name is the file name under assets/fonts.
 */
public class Font {
    public String name;
}
