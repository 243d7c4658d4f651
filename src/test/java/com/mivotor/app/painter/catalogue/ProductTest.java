/*
 * Checks the product catalogue reached from the menu. Each of the category tabs lists its
 * products, swiping the picture pager at the top moves the tab pager with it, and a product opens
 * its details. The exterior tab shows thirty products per page, and the toolbar bell leads through
 * the notices to a picture shown full screen. listed() is the shared read: it waits until a tab's
 * list is shown, has an adapter and has rows, then returns the names of the rows laid out. The
 * paging test restarts the backend with extra exterior products before it logs in.
 */
package com.mivotor.app.painter.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivotor.app.host.Host;
import com.mivotor.app.painter.AppTestBase;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.view.home.activity.product.ProductActivity;
import com.mivotor.app.painter.view.home.activity.product.ProductDetailsActivity;
import com.mivotor.app.painter.view.home.activity.zoom.ZoomActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** On a phone-sized screen, so that a tab's whole list is laid out. */
@Config(qualifiers = "w360dp-h800dp")
public class ProductTest extends AppTestBase {

    @Test
    public void eachTabListsItsCategoryAndAProductOpensItsDetails() {
        openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD)).findViewById(R.id.np_menu_product_lin).performClick();
        Activity products = Host.start(Host.nextStarted());
        assertEquals(ProductActivity.class, products.getClass());
        SmartTabLayout tabs = products.findViewById(R.id.viewpager_product_tab);

        // The first tab is showing when the screen opens, so its list can be read without a click.
        assertEquals(List.of("Silk Touch Emulsion", "Easy Clean Matt", "Budget Distemper"),
                listed(products, R.id.np_interior_list_rv));
        // Tab 1 shows the exterior list and tab 2 the list np_mw_list_rv; each click is followed
        // by a wait for that list.
        tabs.getTabAt(1).performClick();
        assertEquals(List.of("Weather Guard", "Sun Shield Exterior"), listed(products, R.id.np_exterior_list_rv));
        tabs.getTabAt(2).performClick();
        assertEquals(List.of("Gloss Enamel", "Wood Varnish Clear"), listed(products, R.id.np_mw_list_rv));
        // Swiping the category pictures at the top moves the tabs along.
        ViewPager pictures = products.findViewById(R.id.np_product_collapse_bar_vp);
        // Four pictures, one for each tab.
        assertEquals(4, pictures.getAdapter().getCount());
        // Moving to picture 3 also moves the tab pager to page 3 and shows that category's text
        // under the pictures.
        pictures.setCurrentItem(3);
        assertEquals(3, ((ViewPager) products.findViewById(R.id.np_product_view_pager)).getCurrentItem());
        assertEquals(products.getString(R.string.undercoat_info),
                ((TextView) products.findViewById(R.id.np_product_collapse_bar_txt)).getText().toString());
        assertEquals(List.of("Wall Primer", "Wall Putty"), listed(products, R.id.np_under_list_rv));

        // Switches back to the exterior tab so that its first product can be opened.
        tabs.getTabAt(1).performClick();
        RecyclerView exterior = products.findViewById(R.id.np_exterior_list_rv);
        // Adapter position 0 is Weather Guard; its holder exists only once the row is laid out,
        // which the listed call above waited for.
        exterior.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Host.nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Host.start(next);
        // The details screen shows the name and description of the product that was clicked.
        assertEquals("Weather Guard", ((TextView) details.findViewById(R.id.np_product_details_title_txt)).getText().toString());
        assertEquals("All-weather exterior emulsion.",
                ((TextView) details.findViewById(R.id.np_product_details_description_txt)).getText().toString());
    }

    @Test
    public void theExteriorTabPagesThirtyProductsAtATime() throws Exception {
        restartBackend(data -> {
            // 34 more exterior products (2 in the data file): 36, on two pages.
            for (int n = 1; n <= 34; n++) {
                // category_id 2 is the exterior category; the added ids run from 101 to 134, with
                // an empty description and image.
                data.getAsJsonArray("products").add(CatalogueSteps.obj("id", String.valueOf(100 + n), "category_id", "2",
                        "name", "Facade " + n, "description", "", "image", "", "price", "300", "coverage_area", "100"));
            }
        });
        openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD)).findViewById(R.id.np_menu_product_lin).performClick();
        Activity products = Host.start(Host.nextStarted());
        // Waits for the first tab's products before switching tabs, so the tab click lands on a
        // loaded screen.
        listed(products, R.id.np_interior_list_rv);
        ((SmartTabLayout) products.findViewById(R.id.viewpager_product_tab)).getTabAt(1).performClick();
        RecyclerView exterior = products.findViewById(R.id.np_exterior_list_rv);
        assertEquals("Weather Guard", listed(products, R.id.np_exterior_list_rv).get(0));
        // 2 plus 34 makes 36 products, so page one holds 30 and page two holds 6.
        assertEquals(30, exterior.getAdapter().getItemCount());
        assertPage(products, "1", "/ 2", View.INVISIBLE, View.VISIBLE);

        idle();
        products.findViewById(R.id.np_exterior_page_next_img).performClick();
        assertTrue(Host.runUntil(() -> exterior.getAdapter().getItemCount() == 6, 10000));
        // Page two starts at Facade 29, because page one held the 2 original products and Facade 1
        // to 28.
        assertEquals("Facade 29", listed(products, R.id.np_exterior_list_rv).get(0));
        assertPage(products, "2", "/ 2", View.VISIBLE, View.INVISIBLE);

        idle();
        // The previous arrow goes back to page one, which again holds 30 products.
        products.findViewById(R.id.np_exterior_page_preview_img).performClick();
        assertTrue(Host.runUntil(() -> exterior.getAdapter().getItemCount() == 30, 10000));
        assertEquals("Weather Guard", listed(products, R.id.np_exterior_list_rv).get(0));
        assertPage(products, "1", "/ 2", View.INVISIBLE, View.VISIBLE);
    }

    /**
     * Reads the exterior tab's page label, total label and the visibility of its two arrows.
     */
    private static void assertPage(Activity products, String page, String total, int previous, int next) {
        assertEquals(page, ((TextView) products.findViewById(R.id.np_exterior_page_txt)).getText().toString());
        assertEquals(total, ((TextView) products.findViewById(R.id.np_exterior_total_page_txt)).getText().toString());
        assertEquals(previous, products.findViewById(R.id.np_exterior_page_preview_img).getVisibility());
        assertEquals(next, products.findViewById(R.id.np_exterior_page_next_img).getVisibility());
    }

    @Test
    public void theProductScreensBellLeadsToANoticeWhosePictureOpensFullScreen() {
        openMenu(logIn(PAINTER_MOBILE, PAINTER_PASSWORD)).findViewById(R.id.np_menu_product_lin).performClick();
        Activity products = Host.start(Host.nextStarted());
        // Waits until the screen's first list has loaded before the toolbar is used.
        listed(products, R.id.np_interior_list_rv);
        idle();
        products.findViewById(R.id.np_app_tool_notify_img).performClick();
        Activity notices = Host.start(Host.nextStarted());
        RecyclerView list = notices.findViewById(R.id.np_notify_rv);
        assertTrue(Host.runUntil(() -> list.getChildCount() > 0, 10000));
        // Only rows already laid out are searched, and the matching notice row is clicked through
        // its inner layout.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.np_adp_notification_title_txt);
            if (title.getText().toString().equals("Festive Season points")) {
                list.getChildAt(i).findViewById(R.id.np_adp_notification_rel).performClick();
            }
        }
        Activity notice = Host.start(Host.nextStarted());
        idle();
        // Tapping the notice's picture area opens the zoom screen.
        notice.findViewById(R.id.np_notification_details_item_img_rel).performClick();
        Intent next = Host.nextStarted();
        assertEquals(ZoomActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds the picture's full URL on the local backend, built from the port that
        // the backend replacement listens on.
        assertEquals("http://127.0.0.1:" + backend.port() + "/media/notice-festive.png", next.getStringExtra("ImageUrl"));

        Activity zoom = Host.start(next);
        TextView title = zoom.findViewById(R.id.np_app_tool_title_txt);
        // The title is set after the screen starts, so the test waits for it.
        assertTrue(Host.runUntil(() -> title.getText().toString().equals("Notification Image"), 5000));
        // The plain image view is shown and the profile image view is hidden.
        assertEquals(View.VISIBLE, zoom.findViewById(R.id.np_zoom_original_img).getVisibility());
        assertEquals(View.GONE, zoom.findViewById(R.id.np_zoom_profile_original_img).getVisibility());
        idle();
        // The toolbar's menu image closes the zoom screen at once.
        zoom.findViewById(R.id.np_app_tool_menu_img).performClick();
        assertTrue(zoom.isFinishing());
    }

    /** The product names that a tab's list shows, once its products have arrived. */
    private static List<String> listed(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter is checked too, because a tab's list can be shown before its adapter has
        // been set.
        assertTrue(Host.runUntil(() -> list.isShown() && list.getAdapter() != null && list.getChildCount() > 0, 10000));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.np_adp_product_name_txt)).getText().toString());
        }
        return names;
    }
}
