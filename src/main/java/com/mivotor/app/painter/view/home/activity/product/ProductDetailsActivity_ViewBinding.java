/*
 * Binds ProductDetailsActivity's @BindView fields to views in its layout and wires both toolbar
 * clicks to productDetailsUIBtn, which is what ButterKnife.bind(this) sets up in onCreate. The
 * constructor looks up each id under a source view, which defaults to the window's decor view, and
 * fails if a required view is missing or of the wrong type. It then assigns the activity's
 * package-private fields directly. unbind reverses this once by clearing the fields and click
 * listeners, and throws on a second call.
 */
package com.mivotor.app.painter.view.home.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

import pl.droidsonroids.gif.GifImageView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  private View toolBackImgView;

  private View toolNotifyImgView;

  /**
   * Uses the decor view as the root, so lookups cover the whole window, including the layout set
   * by setContentView.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is also kept in toolBackImgView for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'productDetailsUIBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished being handled, then forwards the view so productDetailsUIBtn can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productDetailsUIBtn(p0);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'productDetailsUIBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productDetailsUIBtn(p0);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View without a cast, matching the field's declared type.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.item_img = Utils.findRequiredViewAsType(source, R.id.np_product_details_item_img, "field 'item_img'", ImageView.class);
    target.description_txt = Utils.findRequiredViewAsType(source, R.id.np_product_details_description_txt, "field 'description_txt'", TextView.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.np_product_details_title_txt, "field 'title_txt'", TextView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.np_product_details_pb_img, "field 'pBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.item_img = null;
    target.description_txt = null;
    target.title_txt = null;
    target.pBar = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
  }
}
