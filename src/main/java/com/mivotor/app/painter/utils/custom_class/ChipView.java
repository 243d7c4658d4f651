/*
 * Builds a pill-shaped chip in code: a white label and, when isRemovable is set, a tappable remove
 * mark. The chip keeps its listener and label, so removeChip can detach it from its parent and
 * then pass the same label to IChipView.removeChipName. Sizes go through dp, so spacing scales
 * with screen density.
 */
package com.mivotor.app.painter.utils.custom_class;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivotor.app.painter.presentation.ilistener.home.profile.IChipView;

/**
 * A rounded chip with a label and, when removable, a remove mark. Tapping the mark takes the chip
 * out of its parent and reports the label to the IChipView.
 */
public class ChipView extends LinearLayout {

    private final IChipView iChipView;
    private final String chipName;

    public ChipView(Context context, IChipView iChipView, String chipName, int backgroundColor, boolean isRemovable) {
        super(context);
        this.iChipView = iChipView;
        this.chipName = chipName;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        // The right padding is 8dp when the remove mark follows, since the mark carries its own
        // 8dp left padding, and otherwise 12dp to match the left. Top and bottom get half of 8dp,
        // which is 4dp.
        setPadding(dp(12), padding / 2, isRemovable ? padding : dp(12), padding / 2);

        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(dp(16));
        setBackground(background);

        TextView nameTxt = new TextView(context);
        nameTxt.setText(chipName);
        nameTxt.setTextColor(Color.WHITE);
        nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(nameTxt);

        if (isRemovable) {
            TextView removeTxt = new TextView(context);
            removeTxt.setText("\u2715");
            removeTxt.setTextColor(Color.WHITE);
            removeTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            removeTxt.setPadding(padding, 0, 0, 0);
            // Gives screen readers a label for the mark, e.g. "Remove Blue" for a chip named
            // "Blue".
            removeTxt.setContentDescription("Remove " + chipName);
            removeTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeChip();
                }
            });
            addView(removeTxt);
        }
    }

    private void removeChip() {
        AppLog.i("Remove chip : " + chipName);
        // The parent check lets removal go ahead even when the chip was never added to a layout;
        // in that case it is only reported.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // iChipView may be null; the chip then just leaves the layout and nothing is reported.
        if (iChipView != null) {
            iChipView.removeChipName(chipName);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for the current display and truncates the result, e.g. 12dp at
        // density 2.0 gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
