/*
 * Binds the fragment's list, empty-state and paging views from the given root view into the
 * target's fields, and sends clicks on the previous-page, next-page and page drop-down views to
 * the target's exteriorUiBtn, which tells them apart by the view it receives. The constructor does
 * all the binding at once; unbind undoes it and may run only once per instance.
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

public class ExteriorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ExteriorFragment target;

  /**
   * Kept so unbind can remove the click listeners; the drop-down view has no field on the target,
   * so this class holds the only reference to it.
   */
  private View viewPagePreview;

  private View viewPageNext;

  private View viewPageDropDown;

  public ExteriorFragment_ViewBinding(final ExteriorFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or is of another type; the quoted text names the
    // field in that error.
    target.exterior_rv = Utils.findRequiredViewAsType(source, R.id.np_exterior_list_rv, "field 'exterior_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_exterior_no_data_txt, "field 'no_data_txt'", TextView.class);
    target.no_data_sv = Utils.findRequiredViewAsType(source, R.id.np_exterior_no_data_sv, "field 'no_data_sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.np_exterior_page_preview_img, "field 'page_preview_img' and method 'exteriorUiBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_exterior_page_preview_img, "field 'page_preview_img'", ImageView.class);
    viewPagePreview = view;
    // The debouncing listener ignores further clicks until the main looper runs the task that
    // allows them again, so one tap reaches exteriorUiBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exteriorUiBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_exterior_page_next_img, "field 'page_next_img' and method 'exteriorUiBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_exterior_page_next_img, "field 'page_next_img'", ImageView.class);
    viewPageNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exteriorUiBtn(p0);
      }
    });
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_exterior_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_exterior_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_exterior_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    // Only a click target, with no field on the fragment, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.np_exterior_page_drop_down_lin, "method 'exteriorUiBtn'");
    viewPageDropDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exteriorUiBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExteriorFragment target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exterior_rv = null;
    target.no_data_txt = null;
    target.no_data_sv = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;

    // Removing the listeners stops these views from still holding the fragment through the click
    // callbacks after unbind.
    viewPagePreview.setOnClickListener(null);
    viewPagePreview = null;
    viewPageNext.setOnClickListener(null);
    viewPageNext = null;
    viewPageDropDown.setOnClickListener(null);
    viewPageDropDown = null;
  }
}
