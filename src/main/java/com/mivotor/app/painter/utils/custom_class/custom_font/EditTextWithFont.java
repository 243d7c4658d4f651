/*
 * Gives the text field the same app typeface as ButtonWithFont, applied after each constructor's
 * super call.
 */
package com.mivotor.app.painter.utils.custom_class.custom_font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText in the app font (assets/fonts/ + R.string.font_normal).
 */
public class EditTextWithFont extends AppCompatEditText {

    public EditTextWithFont(Context context) {
        super(context);
        applyFont(context);
    }

    public EditTextWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public EditTextWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // Not run in the layout editor preview; because the font comes from
        // ButtonWithFont.appFont, both widgets change together.
        if (!isInEditMode()) {
            setTypeface(ButtonWithFont.appFont(context));
        }
    }
}
