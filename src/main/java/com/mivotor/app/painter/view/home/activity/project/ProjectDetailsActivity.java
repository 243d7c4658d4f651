/*
 * Shows the details of one project. onCreate binds the views and reads "item_id" and "userId" from
 * the launching intent; if an item id is present and the network is up, it asks
 * ProjectDetailsPresenter to load the details. The presenter reads the ids back through getItemId
 * and getUserId_2 and answers through setProjectDetails or failureAction, which fill text fields,
 * the rating and two horizontal image and video lists. Two overlays sit above the content: a video
 * player opened by openVideoPlayer and an image zoom panel opened by zoomImage, and back
 * navigation closes whichever is open before leaving. A toolbar notification dot follows the
 * shared AppConstants.NOTIFICATION_COUNT and is refreshed on resume and on each EventBusData event
 * received while the activity is started.
 */
package com.mivotor.app.painter.view.home.activity.project;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsImageVideo;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.project.IProjectDetailsListener;
import com.mivotor.app.painter.presentation.presenter.home.project.ProjectDetailsPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.project_horizontal_adapter.HorizontalImageAdapter;
import com.mivotor.app.painter.view.home.adapter.project_horizontal_adapter.HorizontalVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailsActivity extends AppCompatActivity implements IProjectDetailsListener {
    /**
     * Used only as a prefix in the onStart and onStop log lines.
     */
    private final String TAG = ProjectDetailsActivity.class.getSimpleName();
    private CommonUtils commonUtils;
    private Context currentCon;
    /**
     * Resolved when the field is initialised, before onCreate, from the context AppController
     * returns; used for the title and network-error strings.
     */
    private Resources res = AppController.getContext().getResources();
    private SharedPreference sharedPreference;
    private ProjectDetailsPresenter projectDetailsPresenter;

    /**
     * Both start empty and stay empty when the intent has no extras, but Bundle.getString returns
     * null for a missing key, so either can become null once extras exist.
     */
    private String item_id = "", userId = "";

    /**
     * The toolbar menu image is given a back-arrow icon in initUI, and its click runs
     * finishCurrentActivity like the system back button.
     */
    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_project_details_site_name_txt)
    TextView name_txt;
    @BindView(R.id.np_project_details_site_location_txt)
    TextView location_txt;
    @BindView(R.id.np_project_details_site_area_txt)
    TextView total_area_txt;
    @BindView(R.id.np_project_details_customer_name_txt)
    TextView customer_name_txt;
    @BindView(R.id.np_project_details_mobile_txt)
    TextView mobile_txt;
    @BindView(R.id.np_project_details_email_txt)
    TextView email_txt;
    @BindView(R.id.np_project_details_site_commands_txt)
    TextView commands_txt;
    @BindView(R.id.np_project_details_site_category_txt)
    TextView category_txt;
    @BindView(R.id.np_project_details_site_category_line)
    View category_line;
    @BindView(R.id.np_project_details_site_category_hint_txt)
    TextView category_hint_txt;
    @BindView(R.id.np_project_details_site_used_paint_txt)
    TextView used_paint_txt;
    @BindView(R.id.np_project_details_rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.np_project_details_site_images_lin)
    LinearLayout image_lin;
    @BindView(R.id.np_project_details_site_images_rv)
    RecyclerView images_rv;
    @BindView(R.id.np_project_details_site_images_no_data_txt)
    TextView images_no_data;
    @BindView(R.id.np_project_details_site_videos_lin)
    LinearLayout video_lin;
    @BindView(R.id.np_project_details_site_videos_rv)
    RecyclerView videos_rv;
    @BindView(R.id.np_project_details_site_videos_no_data_txt)
    TextView videos_no_data;
    @BindView(R.id.np_project_details_others_container_lin)
    LinearLayout others_container_lin;
    @BindView(R.id.np_project_details_others_arrow_img)
    ImageView others_arrow_img;
    @BindView(R.id.np_project_details_others_lin)
    LinearLayout others_lin;
    /**
     * The video player overlay; the visibility of videos_rel is what finishCurrentActivity reads
     * to decide whether a video is open.
     */
    @BindView(R.id.np_project_details_playerss_vid)
    VideoView video_view;
    @BindView(R.id.np_project_details_player_rel)
    RelativeLayout videos_rel;
    @BindView(R.id.np_project_details_video_close_img)
    ImageView video_close_img;
    /**
     * The image zoom overlay; the visibility of zoom_rel is what finishCurrentActivity reads to
     * decide whether a zoomed image is open.
     */
    @BindView(R.id.np_project_details_zoom_rel)
    RelativeLayout zoom_rel;
    @BindView(R.id.np_project_details_zoom_img)
    ImageView zoom_img;
    /**
     * Shown by openVideoPlayer while the video prepares and hidden in the onPrepared callback.
     */
    @BindView(R.id.np_project_details_zoom_vid_pb)
    ProgressBar zoom_vid_pg;
    @BindView(R.id.np_project_details_zoom_img_pb)
    ProgressBar zoom_img_pg;
    @BindView(R.id.np_project_details_zoom_close_img)
    ImageView zoom_close_img;

    /**
     * Each list holds the list object from the response and is replaced on every setProjectDetails
     * call together with a new adapter.
     */
    private List<ProjectDetailsImageVideo> imagesList;
    private HorizontalImageAdapter imagesAdapter;
    private List<ProjectDetailsImageVideo> videosList;
    private HorizontalVideoAdapter videosAdapter;

    private Animator mCurrentAnimator;
    private int mShortAnimationDuration;

    /**
     * The detector is fed from onTouchEvent, and ScaleListener multiplies each pinch into this one
     * matrix, which is kept for the activity's lifetime.
     */
    private ScaleGestureDetector scaleGestureDetector;
    private Matrix matrix = new Matrix();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        // Must run after setContentView and before any @BindView field is touched, because initUI
        // uses those fields at once.
        ButterKnife.bind(this);
        currentCon = this;

        /**
         * Create the class object
         */
        commonUtils = new CommonUtils(this);
        sharedPreference = new SharedPreference();
        // The presenter receives this activity as its listener, so it can call getItemId,
        // getUserId_2, setProjectDetails and failureAction.
        projectDetailsPresenter = new ProjectDetailsPresenter(this, currentCon);

        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());

        // Runs last because it needs the bound views, commonUtils and the presenter created above.
        initUI();
    }

    /**
     * This method is used to set up all views and variables
     */
    private void initUI() {
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        // Indicator mode shows the server rating read-only; the user cannot change it.
        rating_bar.setIsIndicator(true);
        rating_bar.setFocusable(false);

        // Setting a null click listener still marks the overlays clickable, so taps on them are
        // consumed instead of reaching the details content underneath.
        videos_rel.setOnClickListener(null);
        zoom_rel.setOnClickListener(null);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            item_id = bundle.getString("item_id");
            userId = bundle.getString("userId");
        }

        AppLog.i("userId -> " + userId + ", item_id -> " + item_id);

        // The prepared listener is registered once here and serves every later openVideoPlayer
        // call.
        UIListener();
        validateId();
    }

    /**
     * This method is used to initiate View Listeners
     */
    private void UIListener() {
        AppLog.i("UI Listener");

        // Called after setVideoURI in openVideoPlayer has finished preparing, so playback starts
        // asynchronously and the loading spinner stays visible until this point.
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                video_view.start();
                zoom_vid_pg.setVisibility(View.GONE);
            }
        });
    }

    private void validateId() {
        AppLog.i("validateId");
        // The details request is issued only when nullCheck returns false for item_id; otherwise
        // the layout keeps its defaults and no failure message is shown.
        if (!commonUtils.nullCheck(item_id)) {
            invokeApiCall(1);
        }
    }

    /**
     * One handler serves five view ids and branches on the clicked view's id.
     */
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img, R.id.np_project_details_others_lin, R.id.np_project_details_video_close_img, R.id.np_project_details_zoom_close_img})
    public void projectHistoryBtn(View view) {
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img:
                AppLog.i("Click Tool Back");
                finishCurrentActivity();
                break;
            case R.id.np_app_tool_notify_img:
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
                break;
            case R.id.np_project_details_others_lin:
                AppLog.i("Click other details");
                // Toggles the extra details section; the arrow is rotated to 90 degrees when
                // collapsed and to 270 when expanded.
                if (others_container_lin.getVisibility() == View.VISIBLE) {
                    others_container_lin.setVisibility(View.GONE);
                    others_arrow_img.setRotation(90.0f);
                } else {
                    others_container_lin.setVisibility(View.VISIBLE);
                    others_arrow_img.setRotation(270.0f);
                }
                break;
            case R.id.np_project_details_video_close_img:
                AppLog.i("Click Video Close");
                // Playback or preparation is stopped, and the overlay is hidden either way.
                if (video_view != null) {
                    if (video_view.isPlaying()) {
                        video_view.stopPlayback();
                        video_view.setZOrderOnTop(true);
                        video_view.clearFocus();
                    } else {
                        video_view.stopPlayback();
                    }
                }
                videos_rel.setVisibility(View.GONE);
                break;
            case R.id.np_project_details_zoom_close_img:
                AppLog.i("Click Zoom Close");
                // The image is hidden as well, so zoomImage has to make it visible again on the
                // next open.
                zoom_rel.setVisibility(View.GONE);
                zoom_img.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only whichApi 1 triggers a request; other values do nothing when online, while offline any
     * value shows the network toast.
     */
    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (commonUtils.isNetworkAvailable()) {
            if (1 == whichApi) {
                projectDetailsPresenter.preProjectDetailsApiCall();
            }
        } else {
            // Passing true shows the message as a toast instead of an alert dialog.
            failureAction(res.getString(R.string.check_network), true);
        }
    }

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Registration in onStart pairs with unregister in onStop, so events arrive only while the
        // activity is started; registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
        tool_title_txt.setText(res.getString(R.string.project_details));
        try {
            // The dot is first set from the count, then hidden again whenever
            // REFRESH_NOTIFICATION_COUNT_UI is true; with a count of "3" and the flag true it is
            // shown and then hidden.
            getNewNotifications();
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLog.e("Notification count Exception : " + e);
        }
    }

    @Override
    protected void onPause() {
        AppLog.i("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        AppLog.i(TAG + " onStop");
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Delegates to finishCurrentActivity so back first closes an open overlay instead of
        // leaving the screen.
        finishCurrentActivity();
    }

    /**
     * Closes an open zoom or video overlay, otherwise finishes the screen
     */
    private void finishCurrentActivity() {
        // Zoom is checked before video, so if both overlays are visible the first back press
        // closes only the zoom overlay and a second closes the video.
        if (zoom_rel.getVisibility() == View.VISIBLE) {
            zoom_rel.setVisibility(View.GONE);
        } else if (videos_rel.getVisibility() == View.VISIBLE) {
            // Only a video that is currently playing is stopped here; the close button also stops
            // a video that is still preparing.
            if (video_view != null) {
                if (video_view.isPlaying()) {
                    video_view.stopPlayback();
                    video_view.setZOrderOnTop(true);
                    video_view.clearFocus();
                }
            }
            videos_rel.setVisibility(View.GONE);
        } else {
            finish();
            // Replaces the default exit animation with a slide out to the right.
            overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
        }
    }

    /**
     * Get user ID
     */
    @Override
    public String getUserId_2() {
        // Returns the intent's "userId" value for the presenter; it may be empty or null.
        return userId;
    }

    /**
     * Get selected project id
     */
    @Override
    public String getItemId() {
        // Returns the intent's "item_id" value for the presenter; validateId has already checked
        // it before any request is sent.
        return item_id;
    }

    /**
     * When API hits failure means this method will get an error message with toast option to show or not
     *
     * @param errMsg  is String
     * @param isToast is Boolean
     */
    @Override
    public void failureAction(String errMsg, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(errMsg);
        } else {
            commonUtils.showAlert(errMsg);
        }
    }

    /**
     * Set Project Details data
     *
     * @param responseModel is object class of ProjectDetailsResponseModel
     */
    @Override
    public void setProjectDetails(ProjectDetailsResponseModel responseModel) {
        // The whole update runs in one try, so any exception is logged and every update after the
        // failing line is skipped.
        try {
            // Each text field is overwritten only when nullCheck returns false for its value;
            // otherwise the text from the layout stays.
            if (!commonUtils.nullCheck(responseModel.getData().getSite_name())) {
                name_txt.setText(responseModel.getData().getSite_name());
            }
            if (!commonUtils.nullCheck(responseModel.getData().getSite_location())) {
                location_txt.setText(responseModel.getData().getSite_location());
            }
            if (!commonUtils.nullCheck(responseModel.getData().getCarpet_area())) {
                total_area_txt.setText(responseModel.getData().getCarpet_area());
            }
            if (!commonUtils.nullCheck(responseModel.getData().getCustomer_name())) {
                customer_name_txt.setText(responseModel.getData().getCustomer_name());
            }
            if (!commonUtils.nullCheck(responseModel.getData().getCustomer_mobile_number())) {
                mobile_txt.setText(responseModel.getData().getCustomer_mobile_number());
            }
            if (!commonUtils.nullCheck(responseModel.getData().getCustomer_email())) {
                email_txt.setText(responseModel.getData().getCustomer_email());
            }
            if (!commonUtils.nullCheck(responseModel.getData().getComments())) {
                commands_txt.setText(responseModel.getData().getComments());
            }
            // Category is the only field whose text, divider and hint are hidden together when the
            // value is missing.
            if (!commonUtils.nullCheck(responseModel.getData().getCategory_name())) {
                category_txt.setVisibility(View.VISIBLE);
                category_line.setVisibility(View.VISIBLE);
                category_hint_txt.setVisibility(View.VISIBLE);
                category_txt.setText(responseModel.getData().getCategory_name());
            }else {
                category_txt.setVisibility(View.GONE);
                category_line.setVisibility(View.GONE);
                category_hint_txt.setVisibility(View.GONE);
            }
            if (!commonUtils.nullCheck(responseModel.getData().getProduct_name())) {
                used_paint_txt.setText(responseModel.getData().getProduct_name());
            }
            if (!commonUtils.nullCheck(responseModel.getData().getRatings())) {
                // A value such as "4.5" shows four and a half stars; a non-numeric value makes
                // parseFloat throw, and the catch then skips the image, video and notification
                // updates below.
                rating_bar.setRating(Float.parseFloat(responseModel.getData().getRatings()));
            }

            // A null or empty list hides the image section and shows the no-data text instead.
            if (responseModel.getData().getImages() != null && responseModel.getData().getImages().size() > 0) {
                image_lin.setVisibility(View.VISIBLE);
                images_rv.setVisibility(View.VISIBLE);
                images_no_data.setVisibility(View.GONE);

                imagesList = new ArrayList<>();
                imagesList = responseModel.getData().getImages();

                // The cast needs the response list to be an ArrayList at runtime; any other List
                // type throws here and lands in the catch below.
                imagesAdapter = new HorizontalImageAdapter((ArrayList<ProjectDetailsImageVideo>) imagesList, this);
                // A new horizontal, non-reversed layout manager is attached on each call,
                // replacing any previous one.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                images_rv.setLayoutManager(layoutManager);
                images_rv.setItemAnimator(new DefaultItemAnimator());
                images_rv.setAdapter(imagesAdapter);
            } else {
                image_lin.setVisibility(View.GONE);
                images_rv.setVisibility(View.GONE);
                images_no_data.setVisibility(View.VISIBLE);
            }

            // Same rules as the images block: a null or empty video list hides the section and
            // shows the no-data text.
            if (responseModel.getData().getVideos() != null && responseModel.getData().getVideos().size() > 0) {
                video_lin.setVisibility(View.VISIBLE);
                videos_rv.setVisibility(View.VISIBLE);
                videos_no_data.setVisibility(View.GONE);

                videosList = new ArrayList<>();
                videosList = responseModel.getData().getVideos();

                videosAdapter = new HorizontalVideoAdapter((ArrayList<ProjectDetailsImageVideo>) videosList, this);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                videos_rv.setLayoutManager(layoutManager);
                videos_rv.setItemAnimator(new DefaultItemAnimator());
                videos_rv.setAdapter(videosAdapter);
            } else {
                video_lin.setVisibility(View.GONE);
                videos_rv.setVisibility(View.GONE);
                videos_no_data.setVisibility(View.VISIBLE);
            }

            // A null, empty or "0" count hides the dot; any other count shows it and clears the
            // refresh flag, so a later onResume does not hide it again.
            if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.VISIBLE);
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
            } else {
                tool_notification_ic.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLog.e("set Project Details Exception : " + e);
        }
    }

    /**
     * Open video play in UI layout
     *
     * @param position is int
     * @param sPath    is String
     */
    public void openVideoPlayer(int position, String sPath) {
        AppLog.i("open Video Player -> " + sPath);
        // The overlay and spinner are shown before loading starts, so the spinner covers the
        // preparation time.
        videos_rel.setVisibility(View.VISIBLE);
        zoom_vid_pg.setVisibility(View.VISIBLE);

        try {
            //Creating MediaController
            MediaController mediaController = new MediaController(currentCon);
            mediaController.setAnchorView(video_view);
            // Uri.parse does not check the path, so a bad path fails during player preparation
            // rather than inside this try block.
            Uri uri = Uri.parse(sPath);

            //Setting MediaController and URI; playback starts once the video is prepared
            video_view.setMediaController(mediaController);
            video_view.setVideoURI(uri);
            video_view.requestFocus();
        } catch (Exception e) {
            AppLog.e("Video play Exception : " + e);
        }
    }

    /**
     * Show the image zoom overlay
     */
    public void zoomImage(String asset) {
        // Shows the overlay, the image and its spinner; the zoom close button or back press hides
        // the overlay again.
        zoom_rel.setVisibility(View.VISIBLE);
        zoom_img.setVisibility(View.VISIBLE);
        zoom_img_pg.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Activity.onTouchEvent receives only touches that no view in the window consumed; each
        // one is passed to the pinch detector and reported as handled.
        scaleGestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    /**
     * Turns pinch gestures into scaling of the zoomed image through the shared matrix.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            // Clamps the per-event factor to 0.1–5.0, so 7.2 becomes 5.0 and 0.05 becomes 0.1.
            // postScale multiplies it into the matrix's previous scale, so the zoom accumulates.
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
            matrix.postScale(scaleFactor, scaleFactor);
            zoom_img.setImageMatrix(matrix);
            return true;
        }
    }

    /**
     * Getting Notification count to the UI
     */
    public void getNewNotifications() {
        // NOTIFICATION_COUNT is a shared static string; a null or empty value and "0" both hide
        // the dot, and any other value shows it.
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else {
            tool_notification_ic.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the notification indicator whenever an EventBusData event is posted
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {
        getNewNotifications();
    }
}
