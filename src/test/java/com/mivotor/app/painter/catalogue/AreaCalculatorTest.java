/*
 * Drives the area calculator as a person would: it logs the sample painter in, opens the
 * calculator from the menu, picks a product in the picker dialog, then types sizes and presses
 * calculate. Results are read from the result panel. A missing product is reported by a toast, and
 * bad sizes by the custom alert's message.
 */
package com.mivotor.app.painter.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.area_calculator.AreaCalculatorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AreaCalculatorTest extends AppTestBase {

    /**
     * Set by openCalculator, which each test calls first; every helper below reads it.
     */
    private Activity calculator;

    private Activity openCalculator() {
        openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD)).findViewById(R.id.np_menu_calculator_lin).performClick();
        calculator = Host.start(Host.nextStarted());
        assertEquals(AreaCalculatorActivity.class, calculator.getClass());
        return calculator;
    }

    /** Opens the product picker and chooses the product of that name, once the products are there. */
    private void chooseProduct(String name) {
        // Each poll reopens the picker and tries the pick again until it succeeds, so the products
        // may arrive after the calculator has opened.
        assertTrue(Host.runUntil(() -> {
            calculator.findViewById(R.id.np_area_calculator_coverage_rel).performClick();
            return CatalogueSteps.pick(ShadowDialog.getLatestDialog(), R.id.dia_ca_list_view, name);
        }, 10000));
        assertEquals(name, text(R.id.np_area_calculator_coverage_txt));
    }

    /**
     * Despite its name, this also presses calculate; the three values replace whatever the fields
     * held before.
     */
    private void type(String height, String width, String carpetArea) {
        ((EditText) calculator.findViewById(R.id.np_area_calculator_height_edt)).setText(height);
        ((EditText) calculator.findViewById(R.id.np_area_calculator_width_edt)).setText(width);
        ((EditText) calculator.findViewById(R.id.np_area_calculator_carpet_area_edt)).setText(carpetArea);
        // The looper runs first, so an earlier ButterKnife click no longer blocks the calculate
        // tap.
        idle();
        calculator.findViewById(R.id.np_area_calculator_calculate_btn).performClick();
    }

    private String text(int id) {
        return ((TextView) calculator.findViewById(id)).getText().toString();
    }

    @Test
    public void litresAndCostOfTheWallsOfAChosenProduct() {
        openCalculator();
        chooseProduct("Silk Touch Emulsion");   // covers 140 a litre, 420 a litre
        // 10 by 21 gives an area of 210; 210 / 140 = 1.50 litres, and 1.50 × 420 = 630.
        type("10", "21", "");

        assertEquals(View.VISIBLE, calculator.findViewById(R.id.np_area_calculator_price_result_lin).getVisibility());
        assertEquals("Silk Touch Emulsion", text(R.id.np_your_result_product_name_txt));
        assertEquals("1.50", text(R.id.np_your_result_litres_txt));
        assertEquals("₹ 630", text(R.id.np_your_result_total_cost_txt));

        // Lets the calculate tap's block lapse so that the back tap is taken.
        idle();
        calculator.findViewById(R.id.np_your_result_back_btn).performClick();
        assertEquals(View.GONE, calculator.findViewById(R.id.np_area_calculator_price_result_lin).getVisibility());
    }

    @Test
    public void sizesAreCheckedAndEitherTheCarpetAreaOrHeightAndWidthCount() {
        openCalculator();
        type("10", "12", "");
        assertEquals("Choose Product", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, calculator.findViewById(R.id.np_area_calculator_price_result_lin).getVisibility());

        chooseProduct("Wall Primer");   // covers 120 a litre, 210 a litre
        // A lone dot counts as no carpet area, and a height without a width is refused the same
        // way.
        type("", "", ".");
        assertEquals("Please enter the carpet area or the height and width", alertText());
        type("10", "", "");
        assertEquals("Please enter the carpet area or the height and width", alertText());
        type("10", "12", "200");
        assertEquals("Enter either the carpet area or the height and width, not both", alertText());
        assertEquals(View.GONE, calculator.findViewById(R.id.np_area_calculator_price_result_lin).getVisibility());

        // 6000 / 120 = 50.00 litres, and 50 × 210 = 10,500, shown with a grouping comma.
        type("", "", "6000");
        assertEquals("50.00", text(R.id.np_your_result_litres_txt));
        assertEquals("₹ 10,500", text(R.id.np_your_result_total_cost_txt));
        // After a carpet area, height and width alone count again.
        type("12", "5", "");
        // 12 × 5 = 60, so 60 / 120 = 0.50 litres, and 0.50 × 210 = 105.
        assertEquals("0.50", text(R.id.np_your_result_litres_txt));
        assertEquals("₹ 105", text(R.id.np_your_result_total_cost_txt));
    }
}
