/*
 * Binds the views of ManualOrderActivity's layout to the activity's fields and wires its click
 * handlers, in the style ButterKnife generates. The constructor finds each required id under a
 * root view, casts it to its field type and stores it on the target. Five of those views also get
 * a debouncing click listener that forwards to target.onClickListener, and these five are kept in
 * fields of this class. unbind then nulls every field on the activity, removes those listeners and
 * releases the target. It may run only once per binding, because a second call throws.
 */
package com.mivotor.app.painter.view.home.activity.manual_order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mivotor.app.painter.R;

public class ManualOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here is how unbind tells that the bindings were already
   * cleared.
   */
  private ManualOrderActivity target;

  /**
   * Keeps the five views that got listeners, so unbind can detach them without another lookup,
   * even after the activity's fields are nulled.
   */
  private View toolBackImgView;
  private View btnAmoSubmitView;
  private View btnManualOrderPhotoView;
  private View uploadManualImageCardView;
  private View manualOrderImageCloseView;

  public ManualOrderActivity_ViewBinding(ManualOrderActivity target) {
    // For an activity the decor view is the root of its whole window, so every id in its content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ManualOrderActivity_ViewBinding(final ManualOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that needed this id, and ButterKnife uses
    // it in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'onClickListener'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler on the activity serves all five
        // clickable views.
        target.onClickListener(p0);
      }
    });
    // Views without click handling are found and cast in one step, and none of them is kept in
    // this class.
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    target.tool_notify_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    target.edtAmoBarcodes = Utils.findRequiredViewAsType(source, R.id.edtAmoBarcodes, "field 'edtAmoBarcodes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAmoSubmit, "field 'btnAmoSubmit' and method 'onClickListener'");
    target.btnAmoSubmit = Utils.castView(view, R.id.btnAmoSubmit, "field 'btnAmoSubmit'", Button.class);
    btnAmoSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.uploadImageItemSrc = Utils.findRequiredViewAsType(source, R.id.uploadImageItemSrc, "field 'uploadImageItemSrc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnManualOrderPhoto, "field 'btnManualOrderPhoto' and method 'onClickListener'");
    target.btnManualOrderPhoto = Utils.castView(view, R.id.btnManualOrderPhoto, "field 'btnManualOrderPhoto'", Button.class);
    btnManualOrderPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadManualImageCard, "field 'uploadManualImageCard' and method 'onClickListener'");
    target.uploadManualImageCard = Utils.castView(view, R.id.uploadManualImageCard, "field 'uploadManualImageCard'", CardView.class);
    uploadManualImageCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manualOrderImageClose, "field 'manualOrderImageClose' and method 'onClickListener'");
    target.manualOrderImageClose = Utils.castView(view, R.id.manualOrderImageClose, "field 'manualOrderImageClose'", ImageView.class);
    manualOrderImageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.uploadBarOrQrText = Utils.findRequiredViewAsType(source, R.id.uploadBarOrQrText, "field 'uploadBarOrQrText'", TextView.class);
    target.tlAmoBarcodes = Utils.findRequiredViewAsType(source, R.id.tlAmoBarcodes, "field 'tlAmoBarcodes'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ManualOrderActivity target = this.target;
    // Guards a second unbind; without it the view fields below would already be null and their
    // setOnClickListener calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity even
    // though the cleanup that follows is long.
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is going away.
    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.edtAmoBarcodes = null;
    target.btnAmoSubmit = null;
    target.uploadImageItemSrc = null;
    target.btnManualOrderPhoto = null;
    target.uploadManualImageCard = null;
    target.manualOrderImageClose = null;
    target.uploadBarOrQrText = null;
    target.tlAmoBarcodes = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    btnAmoSubmitView.setOnClickListener(null);
    btnAmoSubmitView = null;
    btnManualOrderPhotoView.setOnClickListener(null);
    btnManualOrderPhotoView = null;
    uploadManualImageCardView.setOnClickListener(null);
    uploadManualImageCardView = null;
    manualOrderImageCloseView.setOnClickListener(null);
    manualOrderImageCloseView = null;
  }
}
