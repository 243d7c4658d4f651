/*
 * Connects InteriorFragment's @BindView fields and its interiorUiBtn handler to views in the
 * inflated layout. The constructor looks up each required view by id, sets the field, and puts a
 * debouncing click listener on the three clickable views, keeping those views. unbind reverses all
 * of this once.
 */
package com.mivotor.app.painter.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class InteriorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks bindings that are already cleared.
   */
  private InteriorFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0902c1;

  private View view7f0902c0;

  private View view7f0902be;

  public InteriorFragment_ViewBinding(final InteriorFragment target, View source) {
    this.target = target;

    View view;
    target.interior_rv = Utils.findRequiredViewAsType(source, R.id.np_interior_list_rv, "field 'interior_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_interior_no_data_txt, "field 'no_data_txt'", TextView.class);
    target.no_data_sv = Utils.findRequiredViewAsType(source, R.id.np_interior_no_data_sv, "field 'no_data_sv'", ScrollView.class);
    // One lookup serves both the field and the click handler, so a failure message names both.
    view = Utils.findRequiredView(source, R.id.np_interior_page_preview_img, "field 'page_preview_img' and method 'interiorUiBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_interior_page_preview_img, "field 'page_preview_img'", ImageView.class);
    view7f0902c1 = view;
    // A debouncing listener drops quick repeat taps before calling interiorUiBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interiorUiBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_interior_page_next_img, "field 'page_next_img' and method 'interiorUiBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_interior_page_next_img, "field 'page_next_img'", ImageView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interiorUiBtn(p0);
      }
    });
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_interior_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_interior_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_interior_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    // The drop-down container is bound only for clicks and has no field.
    view = Utils.findRequiredView(source, R.id.np_interior_page_drop_down_lin, "method 'interiorUiBtn'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interiorUiBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InteriorFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets InteriorFragment detect a destroyed view.
    target.interior_rv = null;
    target.no_data_txt = null;
    target.no_data_sv = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
  }
}
