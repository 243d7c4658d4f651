package com.mivotor.app.painter.catalogue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/** Steps that the catalogue tests share: picking from a dialog list, rows for a changed data file of the backend. */
final class CatalogueSteps {

    private CatalogueSteps() {
    }

    /** Taps the row of a dialog's list that shows the text; false if the dialog has no such row. */
    static boolean pick(Dialog dialog, int listId, String text) {
        ListView list = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(listId);
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.performItemClick(row, i, list.getAdapter().getItemId(i));
            }
        }
        return false;
    }

    /** A JSON object of key, value pairs. */
    static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }
}
