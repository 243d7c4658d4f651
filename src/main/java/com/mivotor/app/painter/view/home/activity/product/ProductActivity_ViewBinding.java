/*
 * Connects ProductActivity's annotated fields to views found by ID under a source view, failing if
 * a required view is missing or of the wrong type. The menu and notify images also get debouncing
 * click listeners that forward to productUiBtn. unbind reverses this only once: it nulls the
 * fields, removes the two listeners, and a second call throws IllegalStateException.
 */
package com.mivotor.app.painter.view.home.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class ProductActivity_ViewBinding implements Unbinder {
    private ProductActivity target;

    /**
     * Kept so unbind can remove the click listener it set on the menu image.
     */
    private View view7f090227;

    /**
     * Kept so unbind can remove the click listener it set on the notify image.
     */
    private View view7f090229;

    /**
     * Uses the window's decor view as the search root, so setContentView must run before binding.
     */
    public ProductActivity_ViewBinding(ProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductActivity_ViewBinding(final ProductActivity target, View source) {
        this.target = target;

        View view;
        // The field and method names in the message string appear in the error text when the view
        // is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'productUiBtn'");
        target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
        view7f090227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productUiBtn(p0);
            }
        });
        target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'productUiBtn'");
        target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productUiBtn(p0);
            }
        });
        target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
        target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
        target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
        target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
        target.product_top_image_vp = Utils.findRequiredViewAsType(source, R.id.np_product_collapse_bar_vp, "field 'product_top_image_vp'", ViewPager.class);
        target.dots_horizontal_lin = Utils.findRequiredViewAsType(source, R.id.np_product_collapse_bar_dots_lin, "field 'dots_horizontal_lin'", LinearLayout.class);
        target.collapse_bar_txt = Utils.findRequiredViewAsType(source, R.id.np_product_collapse_bar_txt, "field 'collapse_bar_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tool_back_img = null;
        target.tool_add_new_img = null;
        target.tool_notify_img = null;
        target.tool_phone_img = null;
        target.tool_setting_img = null;
        target.tool_title_txt = null;
        target.tool_notification_ic = null;
        target.product_top_image_vp = null;
        target.dots_horizontal_lin = null;
        target.collapse_bar_txt = null;

        view7f090227.setOnClickListener(null);
        view7f090227 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
    }
}
