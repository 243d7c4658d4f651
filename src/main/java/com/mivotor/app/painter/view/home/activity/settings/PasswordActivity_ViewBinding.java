/*
 * Looks up PasswordActivity's toolbar views, the two password fields with their layouts and the
 * submit button inside a root view, and stores them in the activity's fields. Clicks on the menu
 * image, the notification image and submit all go to passwordChangeAct. A lookup throws if an id
 * is missing or the view has the wrong class. unbind clears the fields, removes the three
 * listeners and throws if it is called a second time.
 */
package com.mivotor.app.painter.view.home.activity.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mivotor.app.painter.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which makes a repeat unbind detectable.
   */
  private PasswordActivity target;

  private View toolBackImgView;
  private View toolNotifyImgView;
  private View submitBtnView;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the decor view as the root, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // The raw lookup is kept apart from the cast so the same view can both fill the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'passwordChangeAct'");
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // Debounced, so a quick double tap calls passwordChangeAct once. That method switches on the
    // view's id, so ids bound here must match its cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordChangeAct(p0);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'passwordChangeAct'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    toolNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordChangeAct(p0);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View with no type check.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.pwd_edt = Utils.findRequiredViewAsType(source, R.id.np_change_pass_pwd_edt, "field 'pwd_edt'", EditText.class);
    target.pwd_til = Utils.findRequiredViewAsType(source, R.id.np_change_pass_pwd_til, "field 'pwd_til'", TextInputLayout.class);
    target.con_pwd_edt = Utils.findRequiredViewAsType(source, R.id.np_change_pass_con_pwd_edt, "field 'con_pwd_edt'", EditText.class);
    target.con_pwd_til = Utils.findRequiredViewAsType(source, R.id.np_change_pass_con_pwd_til, "field 'con_pwd_til'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.np_change_pass_submit_btn, "field 'submit_btn' and method 'passwordChangeAct'");
    target.submit_btn = Utils.castView(view, R.id.np_change_pass_submit_btn, "field 'submit_btn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordChangeAct(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind throws instead of touching the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.pwd_edt = null;
    target.pwd_til = null;
    target.con_pwd_edt = null;
    target.con_pwd_til = null;
    target.submit_btn = null;

    // Removing the listeners drops their reference to the activity held by each anonymous
    // listener.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    toolNotifyImgView.setOnClickListener(null);
    toolNotifyImgView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
