/*
 * Wires a web page screen's views into a WebViewActivity and later undoes that wiring. The
 * constructor looks up each view by id in a source view and stores it on the activity. Clicks on
 * four image buttons are routed to the activity's webBtn method, and this binder keeps its own
 * reference to each of those four buttons. unbind clears the activity's fields and the click
 * listeners, and a second call throws.
 */
package com.mivotor.app.painter.view.login_register;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View reloadImgView;

  private View previousImgView;

  private View nextImgView;

  private View toolBackImgView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no source given, every lookup runs against the activity window's decor view, so each id
    // must exist in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description only feeds that error message.
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.np_web_title_txt, "field 'title_txt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.np_web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.np_web_reload_img, "field 'reload_img' and method 'webBtn'");
    target.reload_img = Utils.castView(view, R.id.np_web_reload_img, "field 'reload_img'", ImageView.class);
    // The view is kept here as well because unbind nulls the activity's field before it clears the
    // listener through this reference.
    reloadImgView = view;
    // All four buttons call the same webBtn, so that method must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_web_previous_img, "field 'previous_img' and method 'webBtn'");
    target.previous_img = Utils.castView(view, R.id.np_web_previous_img, "field 'previous_img'", ImageView.class);
    previousImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_web_next_img, "field 'next_img' and method 'webBtn'");
    target.next_img = Utils.castView(view, R.id.np_web_next_img, "field 'next_img'", ImageView.class);
    nextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_web_tool_back_img, "field 'tool_back_img' and method 'webBtn'");
    target.tool_back_img = Utils.castView(view, R.id.np_web_tool_back_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above.
    this.target = null;

    target.title_txt = null;
    target.webView = null;
    target.reload_img = null;
    target.previous_img = null;
    target.next_img = null;
    target.tool_back_img = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    reloadImgView.setOnClickListener(null);
    reloadImgView = null;
    previousImgView.setOnClickListener(null);
    previousImgView = null;
    nextImgView.setOnClickListener(null);
    nextImgView = null;
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
  }
}
