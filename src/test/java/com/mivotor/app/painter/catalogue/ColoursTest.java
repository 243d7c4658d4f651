/*
 * Walks the colour catalogue from the menu: the list of base colour families with their counts,
 * the colours of one family with their names, codes and swatches, and the paging of a family that
 * has more than thirty colours. Both tests read rows through rows(), which waits for the list to
 * show and joins two text views of each laid-out row. The paging test first restarts the backend
 * with 35 added colours, so that a second page exists, and then moves forward with the next arrow
 * and back with the page drop-down.
 */
package com.mivotor.app.painter.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.color.BaseColoursActivity;
import com.mivotor.app.painter.view.home.activity.color.ListOfColoursActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** On a phone-sized screen, so that a whole list is laid out. */
@Config(qualifiers = "w360dp-h800dp")
public class ColoursTest extends AppTestBase {

    @Test
    public void baseColourFamiliesOpenTheirColours() {
        openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD)).findViewById(R.id.np_menu_colour_lin).performClick();
        Activity families = Host.start(Host.nextStarted());
        assertEquals(BaseColoursActivity.class, families.getClass());
        RecyclerView familyList = families.findViewById(R.id.np_base_colour_history_rv);
        // Each row reads as the family name and its count joined by a space, in the order the list
        // lays the rows out.
        assertEquals(List.of("Reds 3 Items", "Blues 3 Items", "Greens 2 Items", "Neutrals 3 Items"),
                rows(familyList, R.id.np_adp_base_colour_name_txt, R.id.np_adp_base_colour_count_txt));

        // Child 1 is Blues in the order above; the click goes to the row's inner layout, which
        // opens the family.
        familyList.getChildAt(1).findViewById(R.id.np_adp_base_colour_rel).performClick();
        Intent next = Host.nextStarted();
        assertEquals(ListOfColoursActivity.class.getName(), next.getComponent().getClassName());
        Activity colours = Host.start(next);
        // The chosen family's name becomes the title of the colours screen.
        assertEquals("Blues", ((TextView) colours.findViewById(R.id.np_app_tool_title_txt)).getText().toString());
        RecyclerView colourList = colours.findViewById(R.id.np_list_colour_history_rv);
        assertEquals(List.of("Ocean Breeze B2001", "Royal Navy B2002", "Sky Mist B2003"),
                rows(colourList, R.id.np_adp_list_colour_name_txt, R.id.np_adp_list_colour_code_txt));
        // Row 1 is Royal Navy; its swatch background is a plain colour drawable holding the
        // colour's hex value.
        View swatch = colourList.getChildAt(1).findViewById(R.id.np_adp_list_colour_icon_v);
        assertEquals(Color.parseColor("#1B4F72"), ((ColorDrawable) swatch.getBackground()).getColor());
    }

    @Test
    public void coloursComeThirtyAPageWithPagesToMoveBetween() throws Exception {
        restartBackend(data -> {
            // The Neutrals family (3 colours) gets 35 more, "Stone n" with codes N50nn.
            for (int n = 1; n <= 35; n++) {
                // Family id 4 is Neutrals, as the count below confirms; the added ids run from 101
                // to 135 and %02d turns n into codes N5001 to N5035.
                data.getAsJsonArray("colours").add(CatalogueSteps.obj("id", String.valueOf(100 + n), "family_id", "4",
                        "color_name", "Stone " + n, "color_code", String.format("N50%02d", n), "hex", "#8A8A80"));
            }
        });
        openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD)).findViewById(R.id.np_menu_colour_lin).performClick();
        Activity families = Host.start(Host.nextStarted());
        RecyclerView familyList = families.findViewById(R.id.np_base_colour_history_rv);
        // Child 3 is Neutrals, with its 3 own colours plus the 35 added, which gives 38.
        assertEquals("Neutrals 38 Items", rows(familyList, R.id.np_adp_base_colour_name_txt, R.id.np_adp_base_colour_count_txt).get(3));
        familyList.getChildAt(3).findViewById(R.id.np_adp_base_colour_rel).performClick();
        Activity colours = Host.start(Host.nextStarted());
        RecyclerView colourList = colours.findViewById(R.id.np_list_colour_history_rv);

        assertEquals("Ivory Cream N4001", rows(colourList, R.id.np_adp_list_colour_name_txt, R.id.np_adp_list_colour_code_txt).get(0));
        // Thirty per page, so 38 colours make pages of 30 and 8, which shows as a total of 2.
        assertEquals(30, colourList.getAdapter().getItemCount());
        // On the first page the previous arrow is invisible but still takes space, and the next
        // arrow is visible.
        assertPage(colours, "1", "/ 2", View.INVISIBLE, View.VISIBLE);

        idle();
        colours.findViewById(R.id.np_list_colour_page_next_img).performClick();
        // The second page holds 38 minus 30, which is 8 colours.
        assertTrue(Host.runUntil(() -> colourList.getAdapter().getItemCount() == 8, 10000));
        // Page two starts at Stone 28, so page one held the 3 original colours and Stone 1 to 27,
        // with the added colours listed after the originals.
        assertEquals("Stone 28 N5028", rows(colourList, R.id.np_adp_list_colour_name_txt, R.id.np_adp_list_colour_code_txt).get(0));
        assertPage(colours, "2", "/ 2", View.VISIBLE, View.INVISIBLE);

        idle();
        // The page drop-down opens a dialog listing the page numbers, and pick taps the row
        // showing 1.
        colours.findViewById(R.id.np_list_colour_page_drop_down_lin).performClick();
        // pick returns false when the dialog is missing, no longer showing or has no such row, so
        // the assert also checks that the dialog opened.
        assertTrue(CatalogueSteps.pick(ShadowDialog.getLatestDialog(), R.id.dia_pages_list_view, "1"));
        assertTrue(Host.runUntil(() -> colourList.getAdapter().getItemCount() == 30, 10000));
        assertEquals("Ivory Cream N4001", rows(colourList, R.id.np_adp_list_colour_name_txt, R.id.np_adp_list_colour_code_txt).get(0));
        assertPage(colours, "1", "/ 2", View.INVISIBLE, View.VISIBLE);
    }

    /**
     * previous and next are View visibility constants for the two arrows, and page and total are
     * the exact texts of the two labels.
     */
    private static void assertPage(Activity colours, String page, String total, int previous, int next) {
        assertEquals(page, ((TextView) colours.findViewById(R.id.np_list_colour_page_txt)).getText().toString());
        assertEquals(total, ((TextView) colours.findViewById(R.id.np_list_colour_total_page_txt)).getText().toString());
        assertEquals(previous, colours.findViewById(R.id.np_list_colour_page_preview_img).getVisibility());
        assertEquals(next, colours.findViewById(R.id.np_list_colour_page_next_img).getVisibility());
    }

    /** The rows of a list once they have arrived, each as the texts of the two views joined. */
    static List<String> rows(RecyclerView list, int first, int second) {
        // Waits until the list is on screen and has at least one row laid out; only laid-out
        // children are read, so a long list gives only its visible rows.
        assertTrue(Host.runUntil(() -> list.isShown() && list.getChildCount() > 0, 10000));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The two texts are joined with one space, so a row reads for example as "Blues 3
            // Items".
            rows.add(((TextView) row.findViewById(first)).getText() + " " + ((TextView) row.findViewById(second)).getText());
        }
        return rows;
    }
}
