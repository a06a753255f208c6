/*
 * Swaps the displayed text for a wrapper that keeps the source length but answers an asterisk for
 * every position, so the field shows no typed character.
 */
package com.ixlalin.notepad;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks every character of a PIN box as soon as it is typed, without showing the last one briefly.
 */
public class MyPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private static class MaskedCharSequence implements CharSequence {
        private final CharSequence source;

        MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the slice instead of copying it, so any substring taken from the mask is
            // masked too.
            return new MaskedCharSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            // A new char array holds zeros, and replacing each one with an asterisk gives, for a
            // length of 4, four asterisks.
            return new String(new char[length()]).replace('\0', '*');
        }
    }
}
