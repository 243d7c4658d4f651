/*
 * Connects UndercoatFragment's package-private view fields and its underUiBtn handler to an
 * inflated layout for ButterKnife. The constructor looks up each view in source by id, failing if
 * a required id is missing, assigns it to the fragment and routes clicks from the previous, next
 * and drop-down views to underUiBtn. unbind reverses this by clearing the fields and listeners.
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

public class UndercoatFragment_ViewBinding implements Unbinder {
  private UndercoatFragment target;

  private View pagePreviewImgView;

  private View pageNextImgView;

  private View pageDropDownLinView;

  public UndercoatFragment_ViewBinding(final UndercoatFragment target, View source) {
    this.target = target;

    View view;
    target.under_rv = Utils.findRequiredViewAsType(source, R.id.np_under_list_rv, "field 'under_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_under_no_data_txt, "field 'no_data_txt'", TextView.class);
    target.no_data_sv = Utils.findRequiredViewAsType(source, R.id.np_under_no_data_sv, "field 'no_data_sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.np_under_page_preview_img, "field 'page_preview_img' and method 'underUiBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_under_page_preview_img, "field 'page_preview_img'", ImageView.class);
    pagePreviewImgView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs underUiBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.underUiBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_under_page_next_img, "field 'page_next_img' and method 'underUiBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_under_page_next_img, "field 'page_next_img'", ImageView.class);
    pageNextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.underUiBtn(p0);
      }
    });
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_under_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_under_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_under_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    // The drop-down container has no field and is looked up only so its clicks reach underUiBtn.
    view = Utils.findRequiredView(source, R.id.np_under_page_drop_down_lin, "method 'underUiBtn'");
    pageDropDownLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.underUiBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UndercoatFragment target = this.target;
    // The target is cleared first, so a second call fails at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which productDetailsList checks through
    // under_rv.
    target.under_rv = null;
    target.no_data_txt = null;
    target.no_data_sv = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;

    pagePreviewImgView.setOnClickListener(null);
    pagePreviewImgView = null;
    pageNextImgView.setOnClickListener(null);
    pageNextImgView = null;
    pageDropDownLinView.setOnClickListener(null);
    pageDropDownLinView = null;
  }
}
