/*
 * Fills a settings activity's view fields from its layout and sends clicks on five views, all to
 * its one loginBtn method, then undoes both on unbind. The constructor looks up each view by id
 * under a root view and checks its type. It wraps every click in a debouncing listener and keeps
 * its own references to the clickable views. unbind clears the activity's fields, detaches those
 * listeners and nulls its own state. It can succeed once per binding.
 */
package com.mivotor.app.painter.view.home.activity.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mivotor.app.painter.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected and rejected.
   */
  private SettingsActivity target;

  /**
   * Held only so unbind can detach the click listener. The same view is also stored in
   * target.tool_back_img.
   */
  private View viewToolBackImg;

  private View viewToolNotifyImg;

  private View viewSubmitBtn;

  /**
   * The language and change-password rows get no activity field, so this field and the next are
   * the only references to them, used by unbind.
   */
  private View viewLanguageLin;

  private View viewChangePwdLin;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source. The quoted text names the field
    // and method and is used only in that error message.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'loginBtn'");
    // castView checks the found view against ImageView and fails with the field description if the
    // layout uses another type.
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
    viewToolBackImg = view;
    // Every listener here calls the same loginBtn, so loginBtn must tell the source apart by v's
    // id. The debouncing base filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img' and method 'loginBtn'");
    target.tool_notify_img = Utils.castView(view, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
    viewToolNotifyImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
    target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
    target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
    // Bound as a plain View with no type check, so any view type in the layout is accepted.
    target.tool_notification_ic = Utils.findRequiredView(source, R.id.np_app_notification_ic, "field 'tool_notification_ic'");
    target.password_root_lin = Utils.findRequiredViewAsType(source, R.id.np_setting_password_lin, "field 'password_root_lin'", LinearLayout.class);
    target.setting_home_root_lin = Utils.findRequiredViewAsType(source, R.id.np_setting_home_lin, "field 'setting_home_root_lin'", LinearLayout.class);
    target.change_pwd_txt = Utils.findRequiredViewAsType(source, R.id.np_setting_change_pwd_txt, "field 'change_pwd_txt'", TextView.class);
    target.language_txt = Utils.findRequiredViewAsType(source, R.id.np_setting_language_txt, "field 'language_txt'", TextView.class);
    target.language_hint_txt = Utils.findRequiredViewAsType(source, R.id.np_setting_language_hint_txt, "field 'language_hint_txt'", TextView.class);
    target.pwd_edt = Utils.findRequiredViewAsType(source, R.id.np_setting_pwd_edt, "field 'pwd_edt'", EditText.class);
    target.pwd_til = Utils.findRequiredViewAsType(source, R.id.np_setting_pwd_til, "field 'pwd_til'", TextInputLayout.class);
    target.con_pwd_edt = Utils.findRequiredViewAsType(source, R.id.np_setting_con_pwd_edt, "field 'con_pwd_edt'", EditText.class);
    target.con_pwd_til = Utils.findRequiredViewAsType(source, R.id.np_setting_con_pwd_til, "field 'con_pwd_til'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.np_setting_submit_btn, "field 'submit_btn' and method 'loginBtn'");
    target.submit_btn = Utils.castView(view, R.id.np_setting_submit_btn, "field 'submit_btn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    target.txtVersionInfo = Utils.findRequiredViewAsType(source, R.id.np_menu_version_txt, "field 'txtVersionInfo'", TextView.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.np_setting_language_lin, "method 'loginBtn'");
    viewLanguageLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_setting_change_pwd_lin, "method 'loginBtn'");
    viewChangePwdLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the activity's fields can still be cleared after this.target is nulled.
    SettingsActivity target = this.target;
    // Fails fast on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after the binding ends.
    target.tool_back_img = null;
    target.tool_add_new_img = null;
    target.tool_notify_img = null;
    target.tool_phone_img = null;
    target.tool_setting_img = null;
    target.tool_title_txt = null;
    target.tool_notification_ic = null;
    target.password_root_lin = null;
    target.setting_home_root_lin = null;
    target.change_pwd_txt = null;
    target.language_txt = null;
    target.language_hint_txt = null;
    target.pwd_edt = null;
    target.pwd_til = null;
    target.con_pwd_edt = null;
    target.con_pwd_til = null;
    target.submit_btn = null;
    target.txtVersionInfo = null;

    // Listeners are detached before the references are nulled, because for the two rows these
    // fields are the only way back to the view.
    viewToolBackImg.setOnClickListener(null);
    viewToolBackImg = null;
    viewToolNotifyImg.setOnClickListener(null);
    viewToolNotifyImg = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewLanguageLin.setOnClickListener(null);
    viewLanguageLin = null;
    viewChangePwdLin.setOnClickListener(null);
    viewChangePwdLin = null;
  }
}
