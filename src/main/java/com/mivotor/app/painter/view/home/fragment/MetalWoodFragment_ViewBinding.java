/*
 * Connects MetalWoodFragment to its layout. The constructor looks up each bound view by id, writes
 * it into the matching fragment field, and attaches DebouncingOnClickListener instances that
 * forward clicks on the previous, next and page drop-down views to mwUiBtn. unbind reverses this
 * by nulling the fields and removing the listeners, and it can succeed only once.
 */
package com.mivotor.app.painter.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

public class MetalWoodFragment_ViewBinding implements Unbinder {
  private MetalWoodFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View pagePreviewImgView;

  private View pageNextImgView;

  private View pageDropDownLinView;

  @UiThread
  public MetalWoodFragment_ViewBinding(final MetalWoodFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent or has the wrong type, and the quoted text names
    // the field or method in that error.
    target.mw_rv = Utils.findRequiredViewAsType(source, R.id.np_mw_list_rv, "field 'mw_rv'", RecyclerView.class);
    target.no_data_txt = Utils.findRequiredViewAsType(source, R.id.np_mw_no_data_txt, "field 'no_data_txt'", TextView.class);
    target.no_data_sv = Utils.findRequiredViewAsType(source, R.id.np_mw_no_data_sv, "field 'no_data_sv'", ScrollView.class);
    // The previous arrow is both a bound field and a click source, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.np_mw_page_preview_img, "field 'page_preview_img' and method 'mwUiBtn'");
    target.page_preview_img = Utils.castView(view, R.id.np_mw_page_preview_img, "field 'page_preview_img'", ImageView.class);
    pagePreviewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mwUiBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_mw_page_next_img, "field 'page_next_img' and method 'mwUiBtn'");
    target.page_next_img = Utils.castView(view, R.id.np_mw_page_next_img, "field 'page_next_img'", ImageView.class);
    pageNextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mwUiBtn(p0);
      }
    });
    target.page_drop_lin = Utils.findRequiredViewAsType(source, R.id.np_mw_page_lin, "field 'page_drop_lin'", LinearLayout.class);
    target.page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_mw_page_txt, "field 'page_nos_txt'", TextView.class);
    target.total_page_nos_txt = Utils.findRequiredViewAsType(source, R.id.np_mw_total_page_txt, "field 'total_page_nos_txt'", TextView.class);
    // The drop-down row is bound only for its click and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.np_mw_page_drop_down_lin, "method 'mwUiBtn'");
    pageDropDownLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mwUiBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MetalWoodFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the fragment's mw_rv null check recognise a destroyed view.
    target.mw_rv = null;
    target.no_data_txt = null;
    target.no_data_sv = null;
    target.page_preview_img = null;
    target.page_next_img = null;
    target.page_drop_lin = null;
    target.page_nos_txt = null;
    target.total_page_nos_txt = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    pagePreviewImgView.setOnClickListener(null);
    pagePreviewImgView = null;
    pageNextImgView.setOnClickListener(null);
    pageNextImgView = null;
    pageDropDownLinView.setOnClickListener(null);
    pageDropDownLinView = null;
  }
}
