/*
 * Wires ForgotActivity's annotated fields and click handler: the constructor looks up each view by
 * id under the given root, stores it on the activity, and routes clicks on the send button and the
 * back image to forgotUIClick. The two clickable views are kept here so unbind() can detach their
 * listeners and clear the activity's fields; unbind works once per instance.
 */
package com.mivotor.app.painter.view.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mivotor.app.painter.R;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View sendBtnView;

  private View backImgView;

  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    target.mobile_edt = Utils.findRequiredViewAsType(source, R.id.np_forgot_mobile_edt, "field 'mobile_edt'", EditText.class);
    target.mobile_til = Utils.findRequiredViewAsType(source, R.id.np_forgot_mobile_til, "field 'mobile_til'", TextInputLayout.class);
    // findRequiredView fails with the quoted description when the id is absent; the same view
    // serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.np_forgot_send_btn, "field 'send_btn' and method 'forgotUIClick'");
    target.send_btn = Utils.castView(view, R.id.np_forgot_send_btn, "field 'send_btn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotUIClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_forgot_back_img, "method 'forgotUIClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotUIClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile_edt = null;
    target.mobile_til = null;
    target.send_btn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
