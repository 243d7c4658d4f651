package com.mivotor.app.painter.utils.custom_class.custom_font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.custom_class.AppLog;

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

    /**
     * A missing font file leaves the default typeface in place.
     */
    private void applyFont(Context context) {
        if (isInEditMode()) {
            return;
        }
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.font_normal)));
        } catch (RuntimeException e) {
            AppLog.e("ButtonWithFont font Exception : " + e);
        }
    }
}
