/*
 * Shows the product screen: a header image pager with dot indicators and an info caption sits
 * above a tabbed fragment pager of product groups, and selecting a page in either pager runs
 * mergeTwoViewPager to move both to the same index. onCreate reads the stored user details JSON
 * for the user ID, builds the views, then asks ProductPresenter for product categories. The
 * presenter answers through the IProduct callbacks, and updateProductCategories records category
 * IDs and starts the interior fragment's load. The exterior, metal wood and undercoat fragments
 * are each triggered at most once, when their page is reached. A toolbar badge follows
 * AppConstants.NOTIFICATION_COUNT on resume, on category load and on each EventBus event received
 * while the activity is started.
 */
package com.mivotor.app.painter.view.home.activity.product;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.EventBusData;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.product.IProduct;
import com.mivotor.app.painter.presentation.presenter.home.product.ProductPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.base.BaseFragmentActivity;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.adapter.product.ProductTopImagesAdapter;
import com.mivotor.app.painter.view.home.fragment.ExteriorFragment;
import com.mivotor.app.painter.view.home.fragment.InteriorFragment;
import com.mivotor.app.painter.view.home.fragment.MetalWoodFragment;
import com.mivotor.app.painter.view.home.fragment.UndercoatFragment;
import com.mivotor.app.painter.view.home.tab.ProductTabs;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductActivity extends BaseFragmentActivity implements IProduct {

    private final String TAG = ProductActivity.class.getSimpleName();

    private Context currentCon;
    /**
     * Resources come from the application context through AppController, so they are available at
     * field initialization, before onCreate sets currentCon.
     */
    private Resources res = AppController.getContext().getResources();

    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;
    private ViewPager viewPager;
    private ProductPresenter productPresenter;
    private SmartTabLayout viewPagerTab;
    private FragmentPagerItems pages;
    private ProductTabs pTabs;
    /**
     * Text view of the most recently selected tab, assigned only by the tab listener in
     * viewPagerListener, so it stays null until a tab is selected.
     */
    public TextView productTab_txt;
    private String userId = "";
    private String categoriesId = "";
    private ProductTopImagesAdapter mAdapter;
    /**
     * Drawables shown by the header pager, one per product group in tab order.
     */
    private int[] mImageResources; private String[] mNames;
    /**
     * Category IDs from the last non-empty categories response; it is created in initUI, so initUI
     * must run before any response arrives.
     */
    private ArrayList<String> productIDArray;
    /**
     * Each flag is set once the matching fragment's load has been invoked, so each of those loads
     * runs at most once per activity instance.
     */
    private boolean firstExteriorBoo = false, firstMetalWoodBoo = false, firstUnderCoatBoo = false;

    /**
     * Indicator dots, one per header image; dotsCount stays -1 until initImageViewPager sizes it
     * from the adapter.
     */
    private ImageView[] dots;
    private int dotsCount = -1;

    @BindView(R.id.np_app_tool_menu_img)
    ImageView tool_back_img;
    @BindView(R.id.np_app_tool_add_new_img)
    ImageView tool_add_new_img;
    @BindView(R.id.np_app_tool_notify_img)
    ImageView tool_notify_img;
    @BindView(R.id.np_app_tool_phone_img)
    ImageView tool_phone_img;
    @BindView(R.id.np_app_tool_setting_img)
    ImageView tool_setting_img;
    @BindView(R.id.np_app_tool_title_txt)
    TextView tool_title_txt;
    @BindView(R.id.np_app_notification_ic)
    View tool_notification_ic;

    //Image View
    @BindView(R.id.np_product_collapse_bar_vp)
    ViewPager product_top_image_vp;
    @BindView(R.id.np_product_collapse_bar_dots_lin)
    LinearLayout dots_horizontal_lin;
    @BindView(R.id.np_product_collapse_bar_txt)
    TextView collapse_bar_txt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);

        currentCon = this;
        commonUtils = new CommonUtils(this);
        productPresenter = new ProductPresenter(this, currentCon);
        sharedPreference = new SharedPreference();
        String userResponse = sharedPreference.getUserDetailResponse();
        Gson uGson = new Gson();
        // Gson maps the stored user details JSON to the model; the ID is needed before the API
        // call below and is returned by getUserId_2.
        UserDetailsResponseModel uResponse = uGson.fromJson(userResponse, UserDetailsResponseModel.class);
        userId = uResponse.getUserData().getId();

        // Order matters: initUI creates productIDArray, initViewPager registers the tab listener,
        // and initImageViewPager builds the dots that mergeTwoViewPager indexes.
        initUI();
        initViewPager();
        initImageViewPager();

        // The categories request is made only when commonUtils.nullCheck reports that a user ID is
        // present.
        if (!commonUtils.nullCheck(userId)) {
            invokeApiCall(1);
        }
    }//END of onCreate()

    //Initialize UI
    private void initUI(){
        tool_back_img.setImageResource(R.drawable.ic_back_arrow);
        tool_notify_img.setVisibility(View.VISIBLE);
        tool_phone_img.setVisibility(View.GONE);
        tool_setting_img.setVisibility(View.GONE);
        tool_add_new_img.setVisibility(View.GONE);

        productIDArray = new ArrayList<>();
    }//END of initUI()

    //Initialize PagerView and ViewPager
    private void initViewPager(){
        pTabs = getProductTabs();
        ViewGroup vTab = findViewById(R.id.product_tab);
        // The chosen tab style's layout is inflated into the product_tab container before the
        // SmartTabLayout inside it is looked up and set up.
        vTab.addView(LayoutInflater.from(this).inflate(pTabs.layoutResId, vTab, false));

        viewPager = findViewById(R.id.np_product_view_pager);
        viewPagerTab = findViewById(R.id.viewpager_product_tab);
        pTabs.setup(viewPagerTab);

        pages = new FragmentPagerItems(this);
        // Each tab title string is matched case-insensitively to one of the four fragment classes;
        // a title matching none adds no page, so page order follows ProductTabs.productTabs().
        for (int productTab : ProductTabs.productTabs()) {
            if (getString(productTab).equalsIgnoreCase(getResources().getString(R.string.interiors))) {
                pages.add(FragmentPagerItem.of(getResources().getString(R.string.interiors), InteriorFragment.class)); }
            else if (getString(productTab).equalsIgnoreCase(getResources().getString(R.string.exteriors))) {
                pages.add(FragmentPagerItem.of(getResources().getString(R.string.exteriors), ExteriorFragment.class)); }
            else if (getString(productTab).equalsIgnoreCase(getResources().getString(R.string.metal_wood))) {
                pages.add(FragmentPagerItem.of(getResources().getString(R.string.metal_wood), MetalWoodFragment.class)); }
            else if (getString(productTab).equalsIgnoreCase(getResources().getString(R.string.undercoats))) {
                pages.add(FragmentPagerItem.of(getResources().getString(R.string.undercoats), UndercoatFragment.class)); }

        }//END of For Loop
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // Keeping count - 1 pages offscreen (3 for four pages) leaves every fragment created, so
        // the later lookups by tag can find them.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

        // The caption starts on the interior text to match page 0.
        collapse_bar_txt.setText(res.getString(R.string.interiors_info));
        viewPagerListener();
    }//END of initViewPager()

    //Image ViewPager
    private void initImageViewPager(){
        mImageResources = new int[]{
                R.drawable.bg_interior, R.drawable.bg_exterior,
                R.drawable.bg_mw, R.drawable.bg_uc
        };

        mAdapter = new ProductTopImagesAdapter(this, mImageResources);
        product_top_image_vp.setAdapter(mAdapter);
        product_top_image_vp.setCurrentItem(0);

        // One dot per header image; dots[0] is then marked selected to match item 0.
        dotsCount = mAdapter.getCount();
        dots = new ImageView[dotsCount];
        dots_horizontal_lin.removeAllViews();
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.non_selected_item_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.
                    LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Dots are spaced by the _5sdp dimension on the left and right.
            params.setMargins((int)res.getDimension(R.dimen._5sdp), 0,
                    (int)res.getDimension(R.dimen._5sdp), 0);
            dots_horizontal_lin.addView(dots[i], params);
        }//END of For Loop
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_item_dot));

        // Swiping the header image drives the tab pager through mergeTwoViewPager.
        product_top_image_vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                mergeTwoViewPager(position);
            }
        });

        // Hands each touch straight to the pager's own onTouchEvent and returns true, so the
        // listener consumes the event and the pager handles the swipe itself.
        product_top_image_vp.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        event.getAction();
                        v.onTouchEvent(event);
                        return true;
                    }
                });
    }//END of initImageViewPager()

    /**
     * Syncs everything to one index: it clears all dots and highlights dots[position], runs that
     * page's pre step, moves both pagers and sets the caption. Both pagers' listeners call it, and
     * position must be below dotsCount. Indexes outside 0 to 3 only change the dots. For position
     * 2, the metal wood step runs, both pagers go to item 2 and the caption becomes
     * metal_wood_info.
     */
    private void mergeTwoViewPager(int position){
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(res.getDrawable(R.drawable.non_selected_item_dot));
        }//END of For Loop
        dots[position].setImageDrawable(res.getDrawable(R.drawable.selected_item_dot));

        if(position == 0){
            // The pre step runs before viewPager moves, so its getCurrentItem check sees the page
            // viewPager was already on when the selection came in.
            preInteriorViewPager();
            product_top_image_vp.setCurrentItem(0);
            viewPager.setCurrentItem(0);
            collapse_bar_txt.setText(res.getString(R.string.interiors_info));
        } else if(position == 1){
            preExteriorViewPager();
            product_top_image_vp.setCurrentItem(1);
            viewPager.setCurrentItem(1);
            collapse_bar_txt.setText(res.getString(R.string.exteriors_info));
        } else if(position == 2){
            preMetalWoodViewPager();
            product_top_image_vp.setCurrentItem(2);
            viewPager.setCurrentItem(2);
            collapse_bar_txt.setText(res.getString(R.string.metal_wood_info));
        } else if(position == 3){
            preUnderCoatsViewPager();
            product_top_image_vp.setCurrentItem(3);
            viewPager.setCurrentItem(3);
            collapse_bar_txt.setText(res.getString(R.string.undercoat_info));
        }
    }//END of mergeTwoViewPager()

    //Set ViewPager Listener
    private void viewPagerListener(){
        viewPagerTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Stores the selected tab's text view so the pre steps can recolor it.
                View views = viewPagerTab.getTabAt(position);
                productTab_txt = views.findViewById(R.id.product_tab_text);

                // Each index 0 to 3 goes to mergeTwoViewPager; any other index is ignored.
                if(position == 0){
                    mergeTwoViewPager(position);
                } else if(position == 1){
                    mergeTwoViewPager(position);
                } else if(position == 2){
                    mergeTwoViewPager(position);
                } else if(position == 3){
                    mergeTwoViewPager(position);
                }
            }
        });

        // Same pass-through as the header pager: the event goes to the view's own onTouchEvent and
        // is consumed here.
        viewPager.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        event.getAction();
                        v.onTouchEvent(event);
                        return true;
                    }
                });
    }//END of viewPagerListener()

    //Pro Tabs View
    private ProductTabs getProductTabs() {
        // Always the icon-and-text style; its layoutResId is what initViewPager inflates.
        return ProductTabs.CUSTOM_TAB_ICON_AND_TEXT;
    }

    //UI onClick
    @OnClick({R.id.np_app_tool_menu_img, R.id.np_app_tool_notify_img})
    public void productUiBtn(View view) {
        // Back closes the screen with the same slide-out animation as the system back key; notify
        // opens the notification screen.
        switch (view.getId()) {
            case R.id.np_app_tool_menu_img: {//Back
                AppLog.i("Click Tool Back");
                finishCurrentActivity();
            }
            break;
            case R.id.np_app_tool_notify_img: {//Notification
                AppLog.i("Click Tool Notify");
                commonUtils.openNotificationScreen(this);
            }
            break;
        }
    }//END of productUiBtn()

    //Interior View
    private void preInteriorViewPager(){
        AppLog.i("preInteriorViewPager");
        // productTab_txt may still be null before any tab selection, in which case the recolor
        // below throws and the catch only logs it.
        viewPagerSelectedPosition(0);
        try {
            productTab_txt.setTextColor(ContextCompat.getColorStateList(currentCon, R.color.product_tab_text));
        }catch (Exception e){
            AppLog.e("productTab_txt Exception : " + e);
        }
    }//END of preInteriorViewPager()


    //Exterior View
    private void preExteriorViewPager(){
        AppLog.i("preExteriorViewPager");
        try {
            viewPagerSelectedPosition(1);
            productTab_txt.setTextColor(ContextCompat.getColorStateList(currentCon, R.color.product_tab_text));

            // Matches the tag FragmentPagerAdapter gives its fragments, view pager ID plus page
            // index, to fetch the fragment on the current page.
            String tagName = "android:switcher:" + R.id.np_product_view_pager + ":" + viewPager.getCurrentItem();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(tagName);
            // Runs the exterior load only when viewPager is already on page 1 and its fragment
            // exists; the flag is set before the call, so a call that throws is not retried.
            if(viewPager.getCurrentItem() == 1 && currentFragment != null && !firstExteriorBoo){
                firstExteriorBoo = true;
                ((ExteriorFragment) currentFragment).invokeExteriorView();
            }
        }catch (Exception e){
            AppLog.e("productTab_txt Exception : " + e);
        }
    }//END of preExteriorViewPager()

    //Metal Wood View
    private void preMetalWoodViewPager(){
        AppLog.i("preMetalWoodViewPager");
        try {
            viewPagerSelectedPosition(2);
            productTab_txt.setTextColor(ContextCompat.getColorStateList(currentCon, R.color.product_tab_text));

            String tagName = "android:switcher:" + R.id.np_product_view_pager + ":" + viewPager.getCurrentItem();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(tagName);
            // Same once-only rule as the exterior step, for page 2 and the metal wood fragment.
            if(viewPager.getCurrentItem() == 2 && currentFragment != null && !firstMetalWoodBoo){
                firstMetalWoodBoo = true;
                ((MetalWoodFragment) currentFragment).invokeMetalWoodView();
            }
        }catch (Exception e){
            AppLog.e("productTab_txt Exception : " + e);
        }
    }//END of preMetalWoodViewPager()

    //Under Coat View
    private void preUnderCoatsViewPager(){
        AppLog.i("preUnderCoatsViewPager");
        try {
            viewPagerSelectedPosition(3);
            productTab_txt.setTextColor(ContextCompat.getColorStateList(currentCon, R.color.product_tab_text));

            String tagName = "android:switcher:" + R.id.np_product_view_pager + ":" + viewPager.getCurrentItem();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(tagName);
            // Same once-only rule, for page 3 and the undercoat fragment.
            if(viewPager.getCurrentItem() == 3 && currentFragment != null && !firstUnderCoatBoo){
                firstUnderCoatBoo = true;
                ((UndercoatFragment) currentFragment).invokeUnderCoatView();
            }
        }catch (Exception e){
            AppLog.e("productTab_txt Exception : " + e);
        }
    }//END of preUnderCoatsViewPager()

    //Interface Methods ---------------------------------------------------------------------------
    @Override
    public String getUserId_2() { return userId; }

    //Invoke Api Call
    private void invokeApiCall(int whichApiInvoke){
        AppLog.i("Invoke Api Call -> " + whichApiInvoke);
        boolean nwCheck = commonUtils.isNetworkAvailable();
        if(nwCheck){
            if(1 == whichApiInvoke) {
                productPresenter.preProductCategoriesApiCall();
            }
        } else {
            failureAction(res.getString(R.string.check_network), true);
        }
    }//END of invokeApiCall()

    //Toast or Alert Message
    @Override
    public void failureAction(String errTxt, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(errTxt);
        } else {
            commonUtils.showAlert(errTxt);
        }
    }//END of failureAction()

    //Update Product Categories
    @Override
    public void updateProductCategories(ProductCategoriesResponseModel responseModel){
        AppLog.i("update Product Categories");
        if(responseModel.getData() != null &&
                responseModel.getData().size() > 0) {
            productIDArray.clear();
            for (int i = 0; i < responseModel.getData().size(); i++) {
                // Each data element is cast to ProductCategoriesDataResponse, so an element of
                // another type throws ClassCastException here.
                productIDArray.add(((ProductCategoriesDataResponse) responseModel.getData().get(i)).getId());
            }//END of For Loop

            String tagName = "android:switcher:" + R.id.np_product_view_pager + ":" + viewPager.getCurrentItem();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(tagName);
            AppLog.i("current fragments : " + currentFragment);

            // The badge shows for any count that is set and not "0", and the refresh flag is
            // cleared; for example "3" shows it and "0" hides it.
            if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                    && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.VISIBLE);
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
            } else { tool_notification_ic.setVisibility(View.GONE); }

            // Interior has no once-only flag, so each categories response received on page 0
            // reloads it.
            if(viewPager.getCurrentItem() == 0 && currentFragment != null){
                ((InteriorFragment)currentFragment).invokeInteriorApi();
            }
        } else {
            failureAction(res.getString(R.string.err_get_product_name), false);
        }
    }//END of updateProductCategories()

    //Open Product Details
    public void openProductDetailsView(String id, int position,
                                       String description, String imageUrl,
                                       String is_Image, String name,
                                       Bitmap mBitmap, String tag){
        AppLog.i("openProductDetailsView : " + tag);

        try{
            // Starts ProductDetailsActivity with name, image URL, image flag and description as
            // extras keyed Title, imageURL, isImage and description; id, position and mBitmap are
            // not passed on, and a launch failure is logged rather than thrown.
            Intent productDeitls = new Intent(this, ProductDetailsActivity.class);
            productDeitls.putExtra("Title", name);
            productDeitls.putExtra("imageURL", imageUrl);
            productDeitls.putExtra("isImage", is_Image);
            productDeitls.putExtra("description", description);
            startActivity(productDeitls);
        }catch (Exception w){
            AppLog.e( "Product Details intent Exception : " + w);
        }
    }//END of openProductDetailsView()

    /**
     * Fixed paging values for IProduct: page "1" and limit "30".
     */
    @Override
    public String getPageNo() { return "1"; }

    @Override
    public String getLimit() { return "30"; }

    //Update Notification Count
    public void updateNotification(){
        // Shows the badge for a nonzero count and clears REFRESH_NOTIFICATION_COUNT_UI; the flag
        // check after that hides the badge whenever the flag is still set.
        AppLog.i("update Notification");
        try {
            if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                    && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                tool_notification_ic.setVisibility(View.VISIBLE);
                AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI = false;
            } else { tool_notification_ic.setVisibility(View.GONE); }

            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        }catch (Exception e){ AppLog.e("Notification count Exception : " + e); }
    }//END of updateNotification()

    //Get New Notification
    public void getNewNotifications() {
        // Only the badge visibility changes here; the refresh flag is left as it is.
        if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
            tool_notification_ic.setVisibility(View.VISIBLE);
        } else { tool_notification_ic.setVisibility(View.GONE); }
    }//END of getNewNotifications()

    //Activity Override Methods -------------------------------------------------------------------
    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
        // Registered here and unregistered in onStop, so events reach onEventBusDataEvent only
        // while the activity is started; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();

        // The title is reset on every resume.
        tool_title_txt.setText(res.getString(R.string.products));
        try{
            getNewNotifications();
            // A set refresh flag overrides the count and keeps the badge hidden.
            if (AppConstants.LOCAL_KEY.REFRESH_NOTIFICATION_COUNT_UI) {
                tool_notification_ic.setVisibility(View.GONE);
            }
        }catch (Exception e){ AppLog.e("Notification count Exception : " + e); }
    }//END of onResume()

    @Override
    protected void onPause() {
        AppLog.i("onPause");
        super.onPause();
    }//END of onPause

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
    }//END of onDestroy()

    @Override
    public void onBackPressed() {
        // System back uses the same finish path as the toolbar back button.
        finishCurrentActivity();
    }//END of onBackPressed()

    //Finish Current Activity
    private void finishCurrentActivity(){
        finish();
        // The transition is applied right after finish so the closing screen slides out to the
        // right.
        overridePendingTransition(R.anim.stable, R.anim.slide_out_right);
    }//END of finishCurrentActivity()
    //----------------------------------------------------------------------------------------------

    //Subscribe :: EventBus -----------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDataEvent(EventBusData event) {
        getNewNotifications();
    }//END of onEventBusDataEvent()
}//END of ProductActivity Class
