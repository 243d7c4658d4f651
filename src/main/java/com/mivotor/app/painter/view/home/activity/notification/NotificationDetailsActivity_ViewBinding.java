/*
 * Finds each view the activity declares by id, casts it to the field's type and stores it on the
 * activity. The two clickable views, the toolbar back image and the image container, get debounced
 * listeners that forward to rewardDetailsUIBtn. unbind reverses this once: it nulls every field,
 * detaches both listeners and throws if called again.
 */
package com.mivotor.app.painter.view.home.activity.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotor.app.painter.R;

import pl.droidsonroids.gif.GifImageView;

public class NotificationDetailsActivity_ViewBinding implements Unbinder {
    private NotificationDetailsActivity target;

    private View toolBackImgView;
    private View detailsImageRelView;

    public NotificationDetailsActivity_ViewBinding(NotificationDetailsActivity target) {
        // The window's decor view is the search root, so this works only after setContentView,
        // which the activity calls before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationDetailsActivity_ViewBinding(final NotificationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method so a missing id fails with a readable
        // exception instead of a null field.
        view = Utils.findRequiredView(source, R.id.np_app_tool_menu_img, "field 'tool_back_img' and method 'rewardDetailsUIBtn'");
        target.tool_back_img = Utils.castView(view, R.id.np_app_tool_menu_img, "field 'tool_back_img'", ImageView.class);
        // Kept only so unbind can detach this listener later.
        toolBackImgView = view;
        // The debouncing listener drops repeat clicks until it re-enables on the next main-thread
        // pass, so a quick double tap reaches rewardDetailsUIBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rewardDetailsUIBtn(clickedView);
            }
        });
        target.tool_add_new_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_add_new_img, "field 'tool_add_new_img'", ImageView.class);
        target.tool_notify_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_notify_img, "field 'tool_notify_img'", ImageView.class);
        target.tool_phone_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_phone_img, "field 'tool_phone_img'", ImageView.class);
        target.tool_setting_img = Utils.findRequiredViewAsType(source, R.id.np_app_tool_setting_img, "field 'tool_setting_img'", ImageView.class);
        target.tool_title_txt = Utils.findRequiredViewAsType(source, R.id.np_app_tool_title_txt, "field 'tool_title_txt'", TextView.class);
        target.item_img = Utils.findRequiredViewAsType(source, R.id.np_notification_details_item_img, "field 'item_img'", ImageView.class);
        target.notify_hint_title_txt = Utils.findRequiredViewAsType(source, R.id.np_notification_details_hint_title_txt, "field 'notify_hint_title_txt'", TextView.class);
        target.notify_title_txt = Utils.findRequiredViewAsType(source, R.id.np_notification_details_title_txt, "field 'notify_title_txt'", TextView.class);
        target.notify_hint_des_txt = Utils.findRequiredViewAsType(source, R.id.np_notification_details_hint_des_txt, "field 'notify_hint_des_txt'", TextView.class);
        target.notify_des_txt = Utils.findRequiredViewAsType(source, R.id.np_notification_details_des_txt, "field 'notify_des_txt'", TextView.class);
        // Dividers are bound as plain View, so no cast is needed.
        target.line_v = Utils.findRequiredView(source, R.id.np_notification_date_line, "field 'line_v'");
        target.line_des_title = Utils.findRequiredView(source, R.id.np_notification_details_des_line, "field 'line_des_title'");
        target.hint_date_txt = Utils.findRequiredViewAsType(source, R.id.np_notification_details_date_hint_txt, "field 'hint_date_txt'", TextView.class);
        target.des_date_txt = Utils.findRequiredViewAsType(source, R.id.np_notification_details_date_txt, "field 'des_date_txt'", TextView.class);
        target.pBar = Utils.findRequiredViewAsType(source, R.id.np_notification_details_pb_img, "field 'pBar'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.np_notification_details_item_img_rel, "field 'details_image_rel' and method 'rewardDetailsUIBtn'");
        target.details_image_rel = Utils.castView(view, R.id.np_notification_details_item_img_rel, "field 'details_image_rel'", RelativeLayout.class);
        detailsImageRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rewardDetailsUIBtn(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NotificationDetailsActivity target = this.target;
        // A second unbind throws here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tool_back_img = null;
        target.tool_add_new_img = null;
        target.tool_notify_img = null;
        target.tool_phone_img = null;
        target.tool_setting_img = null;
        target.tool_title_txt = null;
        target.item_img = null;
        target.notify_hint_title_txt = null;
        target.notify_title_txt = null;
        target.notify_hint_des_txt = null;
        target.notify_des_txt = null;
        target.line_v = null;
        target.line_des_title = null;
        target.hint_date_txt = null;
        target.des_date_txt = null;
        target.pBar = null;
        target.details_image_rel = null;

        // The anonymous listeners capture the activity, so removing them lets it be released along
        // with these views.
        toolBackImgView.setOnClickListener(null);
        toolBackImgView = null;
        detailsImageRelView.setOnClickListener(null);
        detailsImageRelView = null;
    }
}
