/*
 * Looks up ScanActivity's views inside a given root view and stores them in the activity's fields,
 * then sends clicks on six of those views to the activity's single welcomeBtn handler. The
 * one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity has set its content view, or the required lookups fail. unbind reverses the work: it
 * clears the activity's fields, removes each click listener and drops this object's own
 * references. It may be called only once.
 */
package com.mivotor.app.painter.view.home.activity.scan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.mivotor.app.painter.R;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a null value here is how a second unbind is
   * detected.
   */
  private ScanActivity target;

  /**
   * Views that carry a click listener are kept here as well, so unbind can still reach them to
   * remove listeners after the activity's own fields have been nulled.
   */
  private View floatingActionButtonView;
  private View closeOrderBtnView;
  private View barcodeImgRelView;
  private View toolBackImgView;
  private View toolNotifyImgView;
  private View changeStoreNameTxtView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window and not only
    // one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.np_scan_barcode_scanner, "field 'barcodeView'", CompoundBarcodeView.class);
    target.scanned_txt = Utils.findRequiredViewAsType(source, R.id.np_scan_data_edt, "field 'scanned_txt'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same raw View can fill the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.np_scan_play_pause_fab, "field 'floatingActionButton' and method 'welcomeBtn'");
    target.floatingActionButton = Utils.castView(view, R.id.np_scan_play_pause_fab, "field 'floatingActionButton'", FloatingActionButton.class);
    floatingActionButtonView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap reaches welcomeBtn once. welcomeBtn serves all six views and must tell them apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_scan_close_order_btn, "field 'close_order_btn' and method 'welcomeBtn'");
    target.close_order_btn = Utils.castView(view, R.id.np_scan_close_order_btn, "field 'close_order_btn'", Button.class);
    closeOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeBtn(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.np_scan_list_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.np_scan_barcode_img_rel, "field 'barcode_img_rel' and method 'welcomeBtn'");
    target.barcode_img_rel = Utils.castView(view, R.id.np_scan_barcode_img_rel, "field 'barcode_img_rel'", RelativeLayout.class);
    barcodeImgRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeBtn(p0);
      }
    });
    target.barcode_img = Utils.findRequiredViewAsType(source, R.id.np_scan_barcode_img, "field 'barcode_img'", ImageView.class);
    target.qrcode_img = Utils.findRequiredViewAsType(source, R.id.np_scan_qrcode_img, "field 'qrcode_img'", ImageView.class);
    // The field named tool_back_img is bound to the menu image id, so welcomeBtn sees
    // np_app_tool_menu_img when this view is clicked.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'welcomeBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeBtn(p0);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'welcomeBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeBtn(p0);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View with no type check, so any view class under this id is accepted.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    view = Utils.findRequiredView(source, R.id.np_scan_change_store_txt, "field 'changeStoreName_txt' and method 'welcomeBtn'");
    target.changeStoreName_txt = Utils.castView(view, R.id.np_scan_change_store_txt, "field 'changeStoreName_txt'", TextView.class);
    changeStoreNameTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeBtn(p0);
      }
    });
    target.storeName_txt = Utils.findRequiredViewAsType(source, R.id.np_scan_store_name_txt, "field 'storeName_txt'", TextView.class);
    target.changed_store_lin = Utils.findRequiredViewAsType(source, R.id.np_scan_bottom_change_store_lin, "field 'changed_store_lin'", LinearLayout.class);
    target.table_lin = Utils.findRequiredViewAsType(source, R.id.scan_list_table_lin, "field 'table_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws instead of passing silently; by then the listener views below are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field writes, so the binding counts as cleared from this
    // point on.
    this.target = null;

    target.barcodeView = null;
    target.scanned_txt = null;
    target.floatingActionButton = null;
    target.close_order_btn = null;
    target.recyclerView = null;
    target.barcode_img_rel = null;
    target.barcode_img = null;
    target.qrcode_img = null;
    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.changeStoreName_txt = null;
    target.storeName_txt = null;
    target.changed_store_lin = null;
    target.table_lin = null;

    // Each anonymous listener holds target, so removing them keeps these views from still
    // referencing the activity after unbind.
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    closeOrderBtnView.setOnClickListener(null);
    closeOrderBtnView = null;
    barcodeImgRelView.setOnClickListener(null);
    barcodeImgRelView = null;
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
    changeStoreNameTxtView.setOnClickListener(null);
    changeStoreNameTxtView = null;
  }
}
