/*
 * Checks the full order history's paging and its date filter against a backend seeded with many
 * orders. `manyOrders` must run before the screen opens, because it restarts the backend with 35
 * extra approved single-item orders. `openHistory` then logs in, waits for home's recent-orders
 * list, and opens the history. Each page load or filter installs a new adapter on the list. The
 * tests therefore wait for the adapter's identity to change, not for a count.
 */
package com.mivotor.app.painter.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivotor.app.host.Host;
import com.mivotor.app.painter.R;

import org.junit.Test;

import java.time.LocalDate;

public class OrderHistoryTest extends OrderTestBase {

    /**
     * 35 more orders of one product each, a day apart from 2 Sep 2026 to 6 Oct 2026; with the
     * seeded order of 2 Nov 2026 (two products) the painter has 37 rows: 30 on page 1, 7 on page 2.
     */
    private void manyOrders() throws Exception {
        // The lambda edits the seed data, and the backend restarts with it before any login.
        restartBackend(data -> {
            JsonArray orders = data.getAsJsonArray("orders");
            for (int i = 1; i <= 35; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("code", "OLD" + i);
                item.addProperty("product_id", "3");
                item.addProperty("points", 10);
                JsonArray items = new JsonArray();
                items.add(item);
                JsonObject order = new JsonObject();
                // The ids run from 101 to 135, one per extra order.
                order.addProperty("id", String.valueOf(100 + i));
                order.addProperty("painter_id", "1");
                order.addProperty("store_id", "1");
                // Order i is dated i days after the base day, so i = 35 is the newest of the extra
                // orders.
                order.addProperty("created_at", LocalDate.of(2026, 9, 1).plusDays(i) + " 10:00:00");
                // Each extra order is approved and scanned, not manual, and carries one 10-point
                // item of product 3, giving exactly one history row each.
                order.addProperty("manual", false);
                order.addProperty("status", "approved");
                order.addProperty("code_type", "bar_code");
                order.add("items", items);
                orders.add(order);
            }
        });
    }

    @Test
    public void ordersArePagedNewestFirst() throws Exception {
        manyOrders();
        Activity history = openHistory();
        RecyclerView orders = history.findViewById(R.id.np_order_history_rv);
        // A page holds 30 rows: the seeded order's two products plus the extra orders i = 35 down
        // to 8.
        assertEquals(30, orders.getAdapter().getItemCount());
        assertEquals("2026-11-02", row(orders, 0, R.id.np_adp_order_history_date_txt));
        // Row 2 is order i = 35, because the seeded order fills rows 0 and 1.
        assertEquals("2026-10-06", row(orders, 2, R.id.np_adp_order_history_date_txt));
        // The first page has no previous page, so that arrow is disabled.
        assertFalse(history.findViewById(R.id.np_order_page_preview_img).isEnabled());
        assertTrue(history.findViewById(R.id.np_order_page_next_img).isEnabled());

        RecyclerView.Adapter<?> first = orders.getAdapter();
        tap(history.findViewById(R.id.np_order_page_next_img));
        // The next page replaces the adapter, so a different adapter object means the second page
        // has loaded.
        assertTrue(Host.runUntil(() -> orders.getAdapter() != first, 10000));
        // The second page holds 37 − 30 = 7 rows, orders i = 7 down to 1.
        assertEquals(7, orders.getAdapter().getItemCount());
        // The first row of the second page is i = 7, one day later than the base day plus six.
        assertEquals("2026-09-08", row(orders, 0, R.id.np_adp_order_history_date_txt));
        assertTrue(history.findViewById(R.id.np_order_page_preview_img).isEnabled());
        // The second page is the last, so the next arrow is disabled and the previous one is
        // enabled.
        assertFalse(history.findViewById(R.id.np_order_page_next_img).isEnabled());

        RecyclerView.Adapter<?> second = orders.getAdapter();
        tap(history.findViewById(R.id.np_order_page_preview_img));
        assertTrue(Host.runUntil(() -> orders.getAdapter() != second, 10000));
        // Going back reloads the full first page of 30 rows.
        assertEquals(30, orders.getAdapter().getItemCount());
        assertFalse(history.findViewById(R.id.np_order_page_preview_img).isEnabled());
    }

    @Test
    public void theDateFilterShowsTheOrdersOfItsDaysAndChecksItsFields() throws Exception {
        manyOrders();
        Activity history = openHistory();
        RecyclerView orders = history.findViewById(R.id.np_order_history_rv);
        RecyclerView.Adapter<?> all = orders.getAdapter();

        // The toolbar's phone image opens the date-range dialog on this screen.
        tap(history.findViewById(R.id.np_app_tool_phone_img));
        Dialog filter = awaitDialogWith(R.id.dia_date_two_from_date_edt);
        EditText from = filter.findViewById(R.id.dia_date_two_from_date_edt);
        EditText to = filter.findViewById(R.id.dia_date_two_to_date_edt);
        tap(filter.findViewById(R.id.dia_date_two_submit_btn));
        // Submitting with both fields empty sets an error on the from field and keeps the dialog
        // open.
        assertEquals("Please enter the from date", String.valueOf(from.getError()));
        assertTrue(filter.isShowing());

        from.setText("0110");
        // The field masks its input: four digits become day and month with slashes, and the year
        // stays as the placeholder "YYYY".
        assertEquals("01/10/YYYY", from.getText().toString());
        to.setText("06102026");
        tap(filter.findViewById(R.id.dia_date_two_submit_btn));
        // A date with a placeholder year fails as invalid, not as empty.
        assertEquals("Please enter a valid from date", String.valueOf(from.getError()));

        from.setText("01102026");
        tap(filter.findViewById(R.id.dia_date_two_submit_btn));
        // A complete from date clears the earlier error before the request is sent.
        assertNull(from.getError());
        assertTrue(Host.runUntil(() -> orders.getAdapter() != all, 10000));
        // The range matches the extra orders i = 30 to 35, six rows; the seeded order lies outside
        // it.
        assertEquals(6, orders.getAdapter().getItemCount());
        assertEquals("2026-10-06", row(orders, 0, R.id.np_adp_order_history_date_txt));
        // Newest first: row 0 is i = 35 and row 5 is i = 30.
        assertEquals("2026-10-01", row(orders, 5, R.id.np_adp_order_history_date_txt));
        // Six rows fit on one page, so there is no next page.
        assertFalse(history.findViewById(R.id.np_order_page_next_img).isEnabled());
    }

    /** From home, the order table opens the full history. */
    private Activity openHistory() {
        Activity home = home();
        RecyclerView recent = home.findViewById(R.id.np_home_order_history_rv);
        // The history table is tapped only after home's recent-orders list has an adapter, meaning
        // home's data has loaded.
        assertTrue(Host.runUntil(() -> recent.getAdapter() != null, 10000));
        tap(home.findViewById(R.id.np_home_history_table_lin));
        Intent next = Host.nextStarted();
        Activity history = Host.start(next);
        RecyclerView orders = history.findViewById(R.id.np_order_history_rv);
        // Returning only once the list has an adapter lets callers read the first page at once.
        assertTrue(Host.runUntil(() -> orders.getAdapter() != null, 10000));
        return history;
    }
}
