package app.util.text.input;

import android.widget.EditText;

public final class TextHelper {

    /**
     * True when the field holds no text at all; spaces count as text.
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }
}
