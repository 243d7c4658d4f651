/*
 * Shows one page at a time of products from the category named "METAL & WOOD SURFACE", with
 * previous and next arrows and a page-picker dialog for moving between pages. invokeMetalWoodView
 * reads cached category JSON from SharedPreference, checkMWId picks the matching category id, and
 * invokeApiCall asks ProductDetailsPresenter to load. The fragment answers the IProductDetails
 * getters with userId, pageNo, a limit of 30 and that id. productDetailsList receives each page,
 * fills the RecyclerView through updateList, and derives totalPageNo and the pages list that
 * checkPagesButton and the dialog rely on. onActivityCreated has to run before any of this, since
 * it creates commonUtils, the presenter and the id lists.
 */
package com.mivotor.app.painter.view.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.domain.ext.ChooseSingleModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductDataResponse;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.presentation.ilistener.home.product.IProductDetails;
import com.mivotor.app.painter.presentation.presenter.home.product.ProductDetailsPresenter;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.base.BaseActivityCallback;
import com.mivotor.app.painter.view.base.BaseFragment;
import com.mivotor.app.painter.view.base.BaseFragmentActivity;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.product.ProductActivity;
import com.mivotor.app.painter.view.home.adapter.ChoosePagesListAdapter;
import com.mivotor.app.painter.view.home.adapter.product.ProductDetailsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MetalWoodFragment extends BaseFragment implements BaseActivityCallback, IProductDetails {

    private BaseFragmentActivity mBaseFragmentActivity;
    private List<ProductDataResponse> mwDataResponses;
    private ProductDetailsPresenter mwDetailsPresenter;
    private SharedPreference sharedPreference;
    private CommonUtils commonUtils;
    /**
     * Parallel lists: index i of each holds the name and the id of the same category, in the order
     * of the cached response.
     */
    private ArrayList<String> mwNameArray, mwIDArray;
    /**
     * categoriesId stays empty until checkMWId finds the matching category; userId is filled from
     * cached user details in onActivityCreated.
     */
    private String whoInvokedMe = "", categoriesId = "", userId = "", TAG = MetalWoodFragment.class.getSimpleName();
    public static final int INDEX = 3;
    /**
     * Assigned in onAttachBaseFrag and used as the context for commonUtils, the presenter, the
     * dialog and the adapter.
     */
    private Context currentCon;
    private View rootView;
    private Unbinder unbinder;
    private ProductDetailsListAdapter mAdapter;
    @BindView(R.id.np_mw_no_data_sv)
    ScrollView no_data_sv;

    /**
     * Page labels "1" to totalPageNo for the picker dialog, rebuilt on every non-empty response.
     */
    private ArrayList<String> pages = new ArrayList<>();
    /**
     * pageNo is the 1-based page being shown or requested; totalPageNo starts at 1, so
     * checkPagesButton hides both arrows until a response says otherwise.
     */
    private int pageNo = 1, totalPageNo = 1;
    @BindView(R.id.np_mw_page_txt)
    TextView page_nos_txt;
    @BindView(R.id.np_mw_total_page_txt)
    TextView total_page_nos_txt;
    @BindView(R.id.np_mw_no_data_txt) TextView no_data_txt;
    @BindView(R.id.np_mw_list_rv)
    RecyclerView mw_rv;
    /**
     * Resources come from the application context and are fetched once, when the fragment is
     * constructed.
     */
    private Resources res = AppController.getContext().getResources();
    @BindView(R.id.np_mw_page_next_img) ImageView page_next_img;
    @BindView(R.id.np_mw_page_preview_img) ImageView page_preview_img;
    @BindView(R.id.np_mw_page_lin) LinearLayout page_drop_lin;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //if fragment is visible to user do any action here
            AppLog.i("MetalWood fragment is now visible");
        }
        else {
            //if fragment is not visible to user do any action here
            AppLog.i("MetalWood fragment is now invisible");
        }
    }

    /**
     * Stores the position and caller tag in the arguments bundle, so they come back after the
     * system recreates the fragment.
     */
    public static MetalWoodFragment newInstance(int page, String mwWho) {
        MetalWoodFragment interiorFragment = new MetalWoodFragment();
        AppLog.i("newInstance");
        Bundle args = new Bundle();
        args.putInt("BUNDLE_ARGS_POSITION", page);
        args.putString("BUNDLE_ARGS_WHO", mwWho);
        interiorFragment.setArguments(args);

        return interiorFragment;
    }

    public MetalWoodFragment() {
        // Retaining the instance keeps fields such as pageNo, categoriesId and pages across host
        // activity recreation.
        setRetainInstance(true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.i("onCreate");
        // Locks the host activity to portrait as soon as this fragment is created.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        try {
            // The caller tag from newInstance is only logged here.
            if (getArguments() != null) {
                AppLog.i("whoInvokedMe -> " + getArguments().getString("BUNDLE_ARGS_WHO"));
            }
        }catch (Exception e) {
            AppLog.e("getArguments Error : " + e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLog.i("onCreateView");
        View view = inflater.inflate(R.layout.fragment_metal_wood, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppLog.i("onViewCreated");
    }

    @OnClick(value = {R.id.np_mw_page_drop_down_lin, R.id.np_mw_page_next_img, R.id.np_mw_page_preview_img})
    public void mwUiBtn(View view) {
        switch (view.getId()) {
            case R.id.np_mw_page_drop_down_lin:
                AppLog.i("Click Page DropDown");
                // The dialog opens only after a response has built pages; the page currently shown
                // is passed in so it appears preselected.
                if (pages != null && pages.size() > 0) {
                    openPagesDropDownDia(page_nos_txt, pages, res.getString(R.string.no_of_pages), page_nos_txt.getText().toString().trim());
                }
                break;
            case R.id.np_mw_page_next_img:
                AppLog.i("Click Next page");
                // Pre-increment, so the label, the button state and the request all use the new
                // page; the request is sent only while it stays within totalPageNo, e.g. page 2 of
                // 3 becomes 3 and loads.
                page_nos_txt.setText(String.valueOf(++pageNo));
                checkPagesButton();
                if (pageNo <= totalPageNo) {
                    AppLog.i("Api call from Next page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;
            case R.id.np_mw_page_preview_img:
                AppLog.i("Click Preview page");
                // Same as next in reverse: page 3 becomes 2 and loads, and nothing is requested
                // once the number drops below 1.
                page_nos_txt.setText(String.valueOf(--pageNo));
                checkPagesButton();
                if (pageNo > 0) {
                    AppLog.i("Api call from Preview page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.i("onActivityCreated");
        mBaseFragmentActivity = getBaseFragmentActivity();
        // Both objects take currentCon, so onAttachBaseFrag must already have delivered the
        // context.
        commonUtils = new CommonUtils(currentCon);
        sharedPreference = new SharedPreference();
        mwDetailsPresenter = new ProductDetailsPresenter(this, currentCon);

        mwNameArray = new ArrayList<>();
        mwIDArray = new ArrayList<>();
        // userId comes from the user details JSON cached in SharedPreference and is later returned
        // by getUserId.
        String detailsResponse = sharedPreference.getUserDetailResponse();
        UserDetailsResponseModel detailsResponseModel = new Gson().fromJson(detailsResponse, UserDetailsResponseModel.class);
        userId = detailsResponseModel.getUserData().getId();
    }

    @Override
    public void onAttachBaseFrag(Context context) {
        AppLog.i("onAttachBaseFrag");
        currentCon = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i("onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.i("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.i("onResume");
        // Registers this fragment with the host on every resume; callbackReturned registers it
        // again the same way.
        getBaseFragmentActivity().registerCallback(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.i("onStop");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLog.i("onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.i("onDestroy");
    }

    @Override
    public void onDestroyView() {
        AppLog.i("onDestroyView");
        // Unbinding before super nulls the bound views, and productDetailsList checks mw_rv for
        // null so that a response arriving afterwards is dropped.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void callbackReturned() {
        getBaseFragmentActivity().registerCallback(this);
    }

    /**
     * use this method to open custom pages drop down dialog
     *
     * @param titleTxt          where you want to set this value
     * @param title             it's the dialog title
     * @param pageArray    it's the pages string array
     * @param oldTextValue      if any value is available in your dia it will be set this value is selected
     */
    private void openPagesDropDownDia(TextView titleTxt, ArrayList<String> pageArray, String title, String oldTextValue) {
        AppLog.i("open Pages Drop Down Dia");
        // Stays null when pageArray is null or empty, which skips the dialog below.
        List<ChooseSingleModel> finalSingleList = null;
        try {
            if (pageArray != null && pageArray.size() > 0) {
                finalSingleList = new ArrayList<>();
                // When nullCheck returns false for oldTextValue, the entry equal to it (ignoring
                // case) is marked selected; otherwise every entry starts unselected.
                if (!commonUtils.nullCheck(oldTextValue)) {
                    for (int i = 0; i < pageArray.size(); i++) {
                        if (oldTextValue.equalsIgnoreCase(pageArray.get(i))) {
                            ChooseSingleModel model = new ChooseSingleModel();
                            model.setName(pageArray.get(i));
                            model.setSelected(true);
                            finalSingleList.add(model);
                        } else {
                            ChooseSingleModel model = new ChooseSingleModel();
                            model.setName(pageArray.get(i));
                            model.setSelected(false);
                            finalSingleList.add(model);
                        }
                    }
                } else {
                    for (int i = 0; i < pageArray.size(); i++) {
                        ChooseSingleModel model = new ChooseSingleModel();
                        model.setName(pageArray.get(i));
                        model.setSelected(false);
                        finalSingleList.add(model);
                    }
                }
            }

            if (finalSingleList != null && finalSingleList.size() > 0) {
                // finalSingleList is reassigned above, so it cannot be captured by the anonymous
                // listener; this copy is never reassigned and can be.
                List<ChooseSingleModel> finalSingleList1 = finalSingleList;
                Dialog pagesDia = new Dialog(currentCon);
                pagesDia.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pagesDia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back presses and outside taps do nothing; only the close
                // image or picking a row dismisses it.
                pagesDia.setCancelable(false);
                pagesDia.setContentView(R.layout.dialog_custom_pages);
                ImageView closeImg = pagesDia.findViewById(R.id.dia_pages_list_close_img);
                ListView interiorListView = pagesDia.findViewById(R.id.dia_pages_list_view);
                TextView titleTxt1 = pagesDia.findViewById(R.id.dia_pages_list_title_txt);
                ChoosePagesListAdapter interiorCategoryListAdapter = new ChoosePagesListAdapter(currentCon, finalSingleList);
                titleTxt1.setText(title);
                interiorListView.setAdapter(interiorCategoryListAdapter);
                interiorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ChooseSingleModel chooseDataModel = finalSingleList1.get(position);

                        // Rows are 0-based and pages are 1-based, e.g. with "2" shown, tapping row
                        // 2 sets pageNo to 3 and loads it, while tapping row 1 only dismisses.
                        if (Integer.parseInt(oldTextValue) != position + 1) {
                            pageNo = position + 1;
                            titleTxt.setText(chooseDataModel.getName());
                            checkPagesButton();
                            AppLog.i("Api call from page dialog");
                            invokeApiCall(1);
                        }
                        pagesDia.dismiss();
                    }
                });
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagesDia.dismiss();
                    }
                });
                pagesDia.show();

                // Applied after show(), this stretches the dialog to full screen width while its
                // height wraps the list.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = pagesDia.getWindow();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                window.setAttributes(layoutParams);
            }
        } catch (Exception e){
            // Any failure while building or showing the dialog is logged, and no dialog appears.
            AppLog.e("show pages custom List Dialog : " + e);
        }
    }

    /**
     * Loads the first request for this category from cached data. Any exception, including missing
     * cached JSON, is logged and no request is sent.
     */
    public void invokeMetalWoodView() {
        AppLog.i("invoke Metal Wood View");
        try{
            ProductCategoriesResponseModel productCategoriesResponseModel;

            String categoryVal = "";
            categoryVal = sharedPreference.getProductCategoriesResponse();
            productCategoriesResponseModel = new Gson().fromJson(categoryVal, ProductCategoriesResponseModel.class);

            if (productCategoriesResponseModel.getData() != null && productCategoriesResponseModel.getData().size() > 0) {
                // Cleared first so repeated calls rebuild the lists instead of appending
                // duplicates; both are filled in one loop, which keeps their indexes paired.
                mwIDArray.clear();
                mwNameArray.clear();
                for (int i = 0; i < productCategoriesResponseModel.getData().size(); i++) {
                    mwIDArray.add(productCategoriesResponseModel.getData().get(i).getId());
                    mwNameArray.add(productCategoriesResponseModel.getData().get(i).getName());
                }
                if (mwNameArray != null && mwNameArray.size() > 0) {
                    checkMWId(mwNameArray, mwIDArray);
                }
            }
        }catch (Exception e) {
            AppLog.e("invoke MW Api Exception : " + e);
        }
    }

    /**
     * Looks up the name index and reads the id at that same index in the parallel list.
     */
    private void checkMWId(ArrayList<String> mwNameArray, ArrayList<String> mwIDArray) {
        AppLog.i("check mw Id from array");
        try {
            if (mwNameArray != null && mwNameArray.size() > 0) {
                for (int k = 0; k < mwNameArray.size(); k++) {
                    // Exact name match, ignoring case only.
                    if ("METAL & WOOD SURFACE".equalsIgnoreCase(mwNameArray.get(k))) {
                        categoriesId = mwIDArray.get(k);
                        AppLog.i("Invoke Api call categories id " + categoriesId);
                        invokeApiCall(1);
                        // Jumping k past the end stops the loop after the first match, so at most
                        // one request is sent.
                        k = mwNameArray.size() + 1;
                    }
                }
            }
        } catch (Exception e){
            AppLog.e("Get categoriesId Exception : " + e);
        }
    }

    /**
     * Only whichApi 1 has a request; other values do nothing while online.
     */
    private void invokeApiCall(int whichApi) {
        AppLog.i("Invoke Api Call -> " + whichApi);
        if (commonUtils.isNetworkAvailable()) {
            if (1 == whichApi) {
                mwDetailsPresenter.preInteriorListDetailApiCall();
            }
        } else {
            // When offline, shows a toast and switches to the no-data view with the network
            // message instead of sending a request.
            failureAction(res.getString(R.string.check_network), true);
            mw_rv.setVisibility(View.GONE);
            no_data_sv.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the page bar's space in the layout.
            page_drop_lin.setVisibility(View.INVISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getPageNo() {
        // Returns the current page as a string, so arrow or dialog changes to pageNo are what the
        // next request reads.
        return String.valueOf(pageNo);
    }

    @Override
    public String getLimit() {
        // Must stay equal to the 30 used to compute totalPageNo in productDetailsList, or the page
        // count and page size disagree.
        return "30";
    }

    @Override
    public String getCategoryId() {
        return categoriesId;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void failureAction(String message, boolean isToast) {
        if (isToast) {
            commonUtils.showToast(message);
        } else {
            commonUtils.showAlert(message);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void productDetailsList(ProductResponseModel productResponseModel) {
        // mw_rv is nulled by unbind, so a response arriving after the view is destroyed is ignored
        // instead of touching missing views.
        if (mw_rv == null) {
            AppLog.i("productDetailsList after view destroyed, ignored");
            return;
        }
        // A non-empty page shows the list and page bar; an empty or missing list falls to the
        // no-data branch below.
        if (productResponseModel.getData() != null && productResponseModel.getData().size() > 0) {
            mwDataResponses = new ArrayList<>();
            if (mwDataResponses != null && mwDataResponses.size() > 0) {
                mwDataResponses.clear();
            }
            mw_rv.setVisibility(View.VISIBLE);
            page_drop_lin.setVisibility(View.VISIBLE);
            no_data_sv.setVisibility(View.GONE);

            // The response's own list replaces the field and is what updateList displays.
            mwDataResponses = productResponseModel.getData();
            try {
                // Count and page arrive as strings. A non-numeric value throws here, which skips
                // the page-bar updates but still reaches updateList in finally.
                int total = Integer.parseInt(productResponseModel.getCount());
                int sPage = Integer.parseInt(productResponseModel.getPage());
                if (!commonUtils.nullCheck(String.valueOf(sPage))) {
                    page_nos_txt.setText(String.valueOf(sPage));
                }

                // The float cast avoids integer division, e.g. a count of 65 gives 65/30 = 2.17,
                // rounded up to 3 pages; 60 gives exactly 2.
                totalPageNo = (int) Math.ceil((float) total / 30);
                total_page_nos_txt.setText("/ " + String.valueOf(totalPageNo));
                AppLog.i("totalPageNo -> " + totalPageNo);

                // Rebuilt so the dialog lists exactly 1 to totalPageNo, e.g. "1", "2", "3".
                if (pages != null && pages.size() > 0) {
                    pages.clear();
                }
                for (int y = 1; y <= totalPageNo; y++) {
                    pages.add(String.valueOf(y));
                }

                // The notification badge is refreshed only when NOTIFICATION_COUNT is neither
                // rejected by nullCheck nor "0"; the cast requires the host to be ProductActivity.
                if (commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT)
                        || "0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                } else {
                    ((ProductActivity) getLifecycleActivity()).updateNotification();
                }

                checkPagesButton();
            } catch (Exception e) {
                AppLog.i("Page count Exception : " + e);
            } finally {
                // In finally, so the list is shown even when the page numbers fail to parse.
                updateList(mwDataResponses);
            }
        } else {
            // With no items, the response's page value becomes the total, e.g. "1" gives
            // totalPageNo 1, so checkPagesButton hides both arrows when the label reads "1".
            AppLog.i("set mw History List After Api No data");
            mw_rv.setVisibility(View.GONE);
            no_data_sv.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.no_data_found));
            page_drop_lin.setVisibility(View.INVISIBLE);
            total_page_nos_txt.setText(productResponseModel.getPage());
            totalPageNo = Integer.parseInt(productResponseModel.getPage());
            checkPagesButton();
        }
    }

    /**
     * update the received data to recyclerView using adapter class
     *
     */
    private void updateList(List<ProductDataResponse> interiorDataResponses) {
        AppLog.i("update List");
        mAdapter = new ProductDetailsListAdapter(interiorDataResponses, currentCon, this);
        mw_rv.setAdapter(mAdapter);
        mw_rv.setItemAnimator(new DefaultItemAnimator());
        mw_rv.setLayoutManager(new LinearLayoutManager(currentCon));
        mw_rv.setHasFixedSize(true);
    }

    /**
     * check the page and visibility of page previous and next button
     *
     */
    private void checkPagesButton() {
        // Four cases: page 1 of 1 hides both arrows; page 1 of more shows only next; the last page
        // shows only previous; any other page shows both.
        if (page_nos_txt.getText().toString().trim().equalsIgnoreCase("1") && totalPageNo == 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.INVISIBLE);
            page_next_img.setVisibility(View.INVISIBLE);
        } else if (page_nos_txt.getText().toString().trim().equalsIgnoreCase("1") && totalPageNo != 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(true);
            page_preview_img.setVisibility(View.INVISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        } else if (page_nos_txt.getText().toString().trim().equalsIgnoreCase(String.valueOf(totalPageNo))) {
            page_preview_img.setEnabled(true);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.INVISIBLE);
        } else {
            page_preview_img.setEnabled(true);
            page_next_img.setEnabled(true);
            page_preview_img.setVisibility(View.VISIBLE);
            page_next_img.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards the item to ProductActivity along with TAG, which carries this class's simple name;
     * the host must be a ProductActivity or the cast throws.
     */
    public void showDetailView(String interiorId, int position, String des, String imageUrl, String isImage, String name, Bitmap favBitMap) {
        AppLog.i("show mw Detail View -> id : " + interiorId + ", pos : " + position);
        ((ProductActivity) getLifecycleActivity()).openProductDetailsView(interiorId, position, des, imageUrl, isImage, name, favBitMap, TAG);
    }
}
