/*
 * Defines tab styles for the product home screen as enum constants, each carrying a title string
 * resource and a layout resource and able to supply tab titles and configure a SmartTabLayout. The
 * single constant runs the base no-op setup and then installs a TabProvider that inflates a custom
 * view for every tab, labelled with the adapter's page title. Callers take tabs() for the title
 * resources to build pages from, then pass their layout to setup() before it renders tabs.
 */
package com.mivotor.app.painter.view.home.tab;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mivotor.app.painter.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public enum ProductTabs {
    /**
     * Passes its own title and layout resources to the constructor; product_smart_tab is the
     * layout exposed through layoutResId.
     */
    CUSTOM_TAB_ICON_AND_TEXT(R.string.custom_tab_icon_and_text, R.layout.product_smart_tab) {
        @Override
        public int[] tabs() {
            return productTabs();
        }

        @Override
        public void setup(final SmartTabLayout layout) {
            super.setup(layout);

            final LayoutInflater inflater = LayoutInflater.from(layout.getContext());
            final Resources res = layout.getContext().getResources();

            // The provider is asked once per page position, so each tab gets its own inflated
            // view; attachToRoot is false and the returned view is handed back to the tab layout.
            layout.setCustomTabView(new SmartTabLayout.TabProvider() {
                @Override
                public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                    View tab = inflater.inflate(R.layout.product_custom_tab, container, false);
                    TextView label = (TextView) tab.findViewById(R.id.product_tab_text);
                    label.setText(adapter.getPageTitle(position));
                    ImageView icon = (ImageView) tab.findViewById(R.id.product_tab_icon);
                    TextView countTxt = (TextView) tab.findViewById(R.id.notify_tv_count);

                    return tab;
                }
            });
        }
    };

    public final int titleResId;
    public final int layoutResId;

    ProductTabs(int titleResId, int layoutResId) {
        this.titleResId = titleResId;
        this.layoutResId = layoutResId;
    }

    /**
     * Default list used by any constant that does not override it.
     */
    public int[] tabs() {
        return productTabs();
    }


    public void setup(final SmartTabLayout layout) {
        // no-op
    }

    /**
     * Builds a new array of four string resource ids on each call, in tab order, so a caller
     * changing its copy affects no other caller.
     */
    public static int[] productTabs() {
        return new int[]{
                R.string.interiors,
                R.string.exteriors,
                R.string.metal_wood,
                R.string.undercoats
        };
    }
}
