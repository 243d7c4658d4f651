/*
 * Every constructor sets the app typeface on the button, so buttons made in code and buttons
 * inflated from XML look alike. The appFont lookup here is shared with EditTextWithFont.
 */
package com.mivotor.app.painter.utils.custom_class.custom_font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mivotor.app.painter.R;

/**
 * A Button in the app font (assets/fonts/ + R.string.font_normal).
 */
public class ButtonWithFont extends AppCompatButton {

    public ButtonWithFont(Context context) {
        super(context);
        applyFont(context);
    }

    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public ButtonWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // Skipped in the layout editor preview, so no asset font is loaded there.
        if (!isInEditMode()) {
            setTypeface(appFont(context));
        }
    }

    /**
     * The app font, which EditTextWithFont uses too.
     */
    static Typeface appFont(Context context) {
        // A new Typeface is built from assets on every call, and the file name inside fonts/ comes
        // from a string resource.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.font_normal));
    }
}
