/*
 * A TextView that, when constructed, loads a typeface from the app's assets under fonts/. The file
 * name comes from the "fontName" entry in the private "mypref" preferences, defaulting to
 * aroboto_regular.ttf. All three constructors call init after the superclass constructor.
 */
package com.ixlalin.notepad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    public static String fontFamily = "aroboto_regular.ttf";
    public SharedPreferences preferences;
    public Typeface typeface;

    public MyTextView(Context context) {
        super(context);
        this.init();
    }

    public MyTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init();
    }

    /**
     * Skipped in the layout editor's edit mode, where preferences and typeface stay null.
     * Otherwise a stored name such as "x.ttf" becomes "fonts/x.ttf". A name with no matching asset
     * makes createFromAsset throw, so the preference must name an existing file.
     */
    public void init() {
        if (!this.isInEditMode()) {
            this.preferences = this.getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
            AssetManager mgr = this.getContext().getAssets();
            StringBuilder fullPath = new StringBuilder();
            fullPath.append("fonts/");
            fullPath.append(this.preferences.getString("fontName", "aroboto_regular.ttf"));
            this.typeface = Typeface.createFromAsset(mgr, fullPath.toString());
            this.setTypeface(this.typeface);
        }
    }

    public MyTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.init();
    }
}
