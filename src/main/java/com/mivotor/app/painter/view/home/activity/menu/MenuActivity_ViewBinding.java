/*
 * Wires MenuActivity's menu views to its fields through Butter Knife and sends all nine clickable
 * views to the one homeBtn handler, which receives the clicked view and so must tell the rows
 * apart itself. The constructors look up each view under a root, store it on the activity, and
 * keep the clickable ones in local fields so unbind can later detach their listeners. unbind nulls
 * both the activity fields and these locals, and it can run only once per binding.
 */
package com.mivotor.app.painter.view.home.activity.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind; a null value marks the binding as already
   * cleared.
   */
  private MenuActivity target;

  /**
   * Each of these nine fields keeps a click target found in the constructor, needed only so unbind
   * can remove its listener.
   */
  private View toolBackImgView;

  private View profileLinView;

  private View projectLinView;

  private View productLinView;

  private View colourLinView;

  private View consultancyLinView;

  private View calculatorLinView;

  private View settingLinView;

  private View signLinView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the description text when the ID is
    // absent under source, so a layout without this view fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.np_app_tool_menu_back_img, "field 'tool_back_img' and method 'homeBtn'");
    // castView checks the found view against ImageView and throws if it is another type; the same
    // view object is then kept for listener removal.
    target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_back_img, "field 'tool_back_img'", ImageView.class);
    toolBackImgView = view;
    // The debouncing listener passes a click on to doClick and drops rapid repeats; homeBtn gets
    // the clicked view, so it can branch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    // The eight menu rows repeat the same find, cast, store and listen steps, each cast to
    // LinearLayout and each sent to homeBtn.
    view = Utils.findRequiredView(source, R.id.np_menu_profile_lin, "field 'profile_lin' and method 'homeBtn'");
    target.profile_lin = Utils.castView(view, R.id.np_menu_profile_lin, "field 'profile_lin'", LinearLayout.class);
    profileLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_menu_project_lin, "field 'project_lin' and method 'homeBtn'");
    target.project_lin = Utils.castView(view, R.id.np_menu_project_lin, "field 'project_lin'", LinearLayout.class);
    projectLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_menu_product_lin, "field 'product_lin' and method 'homeBtn'");
    target.product_lin = Utils.castView(view, R.id.np_menu_product_lin, "field 'product_lin'", LinearLayout.class);
    productLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_menu_colour_lin, "field 'colour_lin' and method 'homeBtn'");
    target.colour_lin = Utils.castView(view, R.id.np_menu_colour_lin, "field 'colour_lin'", LinearLayout.class);
    colourLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_menu_consultancy_lin, "field 'consultancy_lin' and method 'homeBtn'");
    target.consultancy_lin = Utils.castView(view, R.id.np_menu_consultancy_lin, "field 'consultancy_lin'", LinearLayout.class);
    consultancyLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_menu_calculator_lin, "field 'calculator_lin' and method 'homeBtn'");
    target.calculator_lin = Utils.castView(view, R.id.np_menu_calculator_lin, "field 'calculator_lin'", LinearLayout.class);
    calculatorLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_menu_setting_lin, "field 'setting_lin' and method 'homeBtn'");
    target.setting_lin = Utils.castView(view, R.id.np_menu_setting_lin, "field 'setting_lin'", LinearLayout.class);
    settingLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_menu_sign_lin, "field 'sign_lin' and method 'homeBtn'");
    target.sign_lin = Utils.castView(view, R.id.np_menu_sign_lin, "field 'sign_lin'", LinearLayout.class);
    signLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeBtn(p0);
      }
    });
    // The version line and the row labels are only looked up and typed, with no listener, so
    // unbind keeps no View for them.
    target.txtVersionInfo = Utils.findRequiredViewAsType(source, R.id.np_menu_version_txt, "field 'txtVersionInfo'", TextView.class);
    target.profile_txt = Utils.findRequiredViewAsType(source, R.id.np_menu_profile_txt, "field 'profile_txt'", TextView.class);
    target.project_txt = Utils.findRequiredViewAsType(source, R.id.np_menu_project_txt, "field 'project_txt'", TextView.class);
    target.product_txt = Utils.findRequiredViewAsType(source, R.id.np_menu_product_txt, "field 'product_txt'", TextView.class);
    target.colour_txt = Utils.findRequiredViewAsType(source, R.id.np_menu_colour_txt, "field 'colour_txt'", TextView.class);
    target.consultancy_txt = Utils.findRequiredViewAsType(source, R.id.np_menu_consultancy_txt, "field 'consultancy_txt'", TextView.class);
    target.calculator_txt = Utils.findRequiredViewAsType(source, R.id.np_menu_calculator_txt, "field 'calculator_txt'", TextView.class);
    target.setting_txt = Utils.findRequiredViewAsType(source, R.id.np_menu_setting_txt, "field 'setting_txt'", TextView.class);
    target.sign_txt = Utils.findRequiredViewAsType(source, R.id.np_menu_sign_txt, "field 'sign_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes a second call
    // hit the null check and throw.
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to views that belong to the window being
    // torn down.
    target.tool_back_img = null;
    target.profile_lin = null;
    target.project_lin = null;
    target.product_lin = null;
    target.colour_lin = null;
    target.consultancy_lin = null;
    target.calculator_lin = null;
    target.setting_lin = null;
    target.sign_lin = null;
    target.txtVersionInfo = null;
    target.profile_txt = null;
    target.project_txt = null;
    target.product_txt = null;
    target.colour_txt = null;
    target.consultancy_txt = null;
    target.calculator_txt = null;
    target.setting_txt = null;
    target.sign_txt = null;

    // Setting each listener to null removes the anonymous listener that holds the activity, and
    // then the kept view is dropped.
    toolBackImgView.setOnClickListener(null);
    toolBackImgView = null;
    profileLinView.setOnClickListener(null);
    profileLinView = null;
    projectLinView.setOnClickListener(null);
    projectLinView = null;
    productLinView.setOnClickListener(null);
    productLinView = null;
    colourLinView.setOnClickListener(null);
    colourLinView = null;
    consultancyLinView.setOnClickListener(null);
    consultancyLinView = null;
    calculatorLinView.setOnClickListener(null);
    calculatorLinView = null;
    settingLinView.setOnClickListener(null);
    settingLinView = null;
    signLinView.setOnClickListener(null);
    signLinView = null;
  }
}
