package com.mivotor.app.painter.utils.custom_class.custom_font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.custom_class.AppLog;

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
            AppLog.e("EditTextWithFont font Exception : " + e);
        }
    }
}
