/*
 * Shows a paged list of undercoat products inside its host activity. Attachment supplies the
 * context, and onActivityCreated builds the helpers, the presenter and the logged-in user id.
 * invokeUnderCoatView then picks the undercoat category id from cached category JSON and starts a
 * fetch through invokeApiCall and ProductDetailsPresenter. Results arrive through the
 * IProductDetails callbacks productDetailsList and failureAction, which fill the RecyclerView,
 * recompute the page count and refresh the pager controls. Paging state is shared between pageNo,
 * totalPageNo, the pages list and the page_nos_txt text, and the next, previous and drop-down
 * clicks each change pageNo before fetching again.
 */
package com.mivotor.app.painter.view.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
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

/**
 *  VIEW - Undercoats FRAGMENT
 *
 *
 */
public class UndercoatFragment extends BaseFragment implements BaseActivityCallback,
        IProductDetails {

    private final String TAG = UndercoatFragment.class.getSimpleName();
    /**
     * Resources come from the application context when the instance is built, so string lookups
     * work even before the fragment is attached.
     */
    private Resources res = AppController.getContext().getResources();
    /**
     * Set only by onAttachBaseFrag and used for CommonUtils, the presenter, the page dialog and
     * the adapter, so that callback has to run before onActivityCreated for these to get a
     * context.
     */
    private Context currentCon;
    private Unbinder unbinder;
    private View rootView;

    private BaseFragmentActivity mBaseFragmentActivity;
    private CommonUtils commonUtils;
    private SharedPreference sharedPreference;

    private String whoInvokedMe = "";

    @BindView(R.id.np_under_list_rv)
    RecyclerView under_rv;
    @BindView(R.id.np_under_no_data_txt)
    TextView no_data_txt;
    @BindView(R.id.np_under_no_data_sv)
    ScrollView no_data_sv;
    @BindView(R.id.np_under_page_preview_img)
    ImageView page_preview_img;
    @BindView(R.id.np_under_page_next_img)
    ImageView page_next_img;
    @BindView(R.id.np_under_page_lin)
    LinearLayout page_drop_lin;
    @BindView(R.id.np_under_page_txt)
    TextView page_nos_txt;
    @BindView(R.id.np_under_total_page_txt)
    TextView total_page_nos_txt;

    /**
     * Items of the page shown by the last non-empty response.
     */
    private List<ProductDataResponse> underDataResponses;
    /**
     * Page labels "1" up to totalPageNo that feed the drop-down dialog; created in the constructor
     * so the click check never meets null.
     */
    private ArrayList<String> pages;
    // Undercoat category ids and names
    private ArrayList<String> underIDArray;
    private ArrayList<String> underNameArray;

    private ProductDetailsListAdapter mAdapter;

    private String userId = "";
    private String categoriesId = "";
    /**
     * One-based page that getPageNo reports; every pager click changes it before a fetch.
     */
    private int pageNo = 1;
    /**
     * Page count from the last response: the item count divided by the 30-item limit, rounded up;
     * checkPagesButton and the next-click guard compare against it.
     */
    private int totalPageNo = 1;

    private ProductDetailsPresenter underDetailsPresenter;


    // Current palce of this fragment in the Activity.
    public static final int INDEX = 4;

    public UndercoatFragment() {
        pages = new ArrayList<>();
        // setting little bit extra stability to the Fragment
        setRetainInstance(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppLog.i("Undercoat fragment is now visible");
        } else {
            AppLog.i("Undercoat fragment is now invisible");
        }
    }


    /**
     * Obtain a new instance of a Fragment. Some stuff received in condition.
     *
     * @param page - Determines the Fragment position.
     *          See INDEX constants above.
     * @return a new Fragment.
     */
    public static UndercoatFragment newInstance(int page, String whoInvoke) {
        // Both values go into the arguments bundle, but only the caller label is ever read, and
        // only for logging in onCreate.
        UndercoatFragment tempFrag = new UndercoatFragment();
        AppLog.i("newInstance");

        Bundle args = new Bundle();
        args.putInt("BUNDLE_ARGS_POSITION", page);
        args.putString("BUNDLE_ARGS_WHO", whoInvoke);
        tempFrag.setArguments(args);

        return tempFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.i("onCreate");
        // Locks the host activity to portrait while this fragment is created.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Read value from bundle.
        try {
            if (getArguments() != null) {
                AppLog.i("whoInvokedMe -> " + getArguments().getString("BUNDLE_ARGS_WHO"));
            }
        } catch (Exception e) {
            AppLog.e("getArguments Error : " + e);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        AppLog.i("onCreateView");

        View rootView = inflater.inflate(R.layout.fragment_undercoat, container, false);
        // Binds the annotated view fields and the click handler through
        // UndercoatFragment_ViewBinding; the Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppLog.i("onViewCreated");
    }

    @OnClick({R.id.np_under_page_drop_down_lin, R.id.np_under_page_next_img,
            R.id.np_under_page_preview_img
    })
    public void underUiBtn(View view) {
        switch (view.getId()) {

            case R.id.np_under_page_drop_down_lin:
                AppLog.i("Click Page DropDown");
                // The drop-down opens only once pages holds entries, that is after a response with
                // data; the current page text is passed so the dialog can preselect it.
                if (null != pages && pages.size() > 0) {
                    // Invoke Page list dialog
                    openPagesDropDownDia(page_nos_txt, pages,
                            res.getString(R.string.no_of_pages), page_nos_txt.getText().toString().trim());
                }
                break;

            case R.id.np_under_page_next_img:
                // Invoke Page Next API Call
                AppLog.i("Click Next page");
                // Next moves pageNo up, shows it and refreshes the buttons, then fetches only
                // while pageNo is at most totalPageNo; for example page 2 of 3 becomes 3 and is
                // requested.
                pageNo = pageNo + 1;
                page_nos_txt.setText(String.valueOf(pageNo));
                checkPagesButton();
                if (pageNo <= totalPageNo) {
                    AppLog.i("Api call from Next page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;

            case R.id.np_under_page_preview_img:
                // Invoke Page before API Call
                AppLog.i("Click Preview page");
                // Previous moves pageNo down and fetches only while it stays above 0; for example
                // page 2 becomes 1 and page 1 is requested.
                pageNo = pageNo - 1;
                page_nos_txt.setText(String.valueOf(pageNo));
                checkPagesButton();
                if (pageNo > 0) {
                    AppLog.i("Api call from Preview page -> " + pageNo);
                    invokeApiCall(1);
                }
                break;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.i("onActivityCreated");

        // Everything set up here depends on currentCon, so onAttachBaseFrag must already have run.
        mBaseFragmentActivity = getBaseFragmentActivity();
        commonUtils = new CommonUtils(currentCon);
        sharedPreference = new SharedPreference();

        underDetailsPresenter = new ProductDetailsPresenter(this, currentCon);

        underIDArray = new ArrayList<>();
        underNameArray = new ArrayList<>();

        // Get LoggedIn User Id
        String userProfile = sharedPreference.getUserDetailResponse();
        Gson gson = new Gson();
        // Gson returns null for a null string, and there is no try here, so a missing profile or
        // missing user data makes this chain throw out of onActivityCreated.
        UserDetailsResponseModel userDetailsResponse = gson.fromJson(userProfile, UserDetailsResponseModel.class);
        userId = userDetailsResponse.getUserData().getId();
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
        // The fragment registers itself with the host on every resume; callbackReturned repeats
        // the same registration.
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
        // Unbind when the view is finished
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void callbackReturned() {
        getBaseFragmentActivity().registerCallback(this);
    }

    /*****************************************************************
     * Common Functions - FRAGMENT DETAILS
     *****************************************************************/

    /**
     * common Dialog view For PAGENATION
     *
     * @param textView     - TextView
     * @param items        - list<String> name
     * @param title        - String
     * @param oldTextValue - String
     */
    private void openPagesDropDownDia(final TextView textView,
                                      ArrayList<String> items,
                                      final String title,
                                      final String oldTextValue) {
        AppLog.i("open Pages Drop Down Dia");

        List<ChooseSingleModel> singleLists = null;
        try {
            if (null != items && items.size() > 0) {
                singleLists = new ArrayList<>();

                // Builds one ChooseSingleModel per label and selects the one equal to
                // oldTextValue, ignoring case; with labels "1","2","3" and old value "2", only the
                // second is selected, and if nullCheck finds the old value blank, none are.
                if (!commonUtils.nullCheck(oldTextValue)) {
                    for (int x = 0; x < items.size(); x++) {
                        if (oldTextValue.equalsIgnoreCase(items.get(x))) {
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(items.get(x));
                            singleModel.setSelected(true);
                            singleLists.add(singleModel);
                        } else {
                            ChooseSingleModel singleModel = new ChooseSingleModel();
                            singleModel.setName(items.get(x));
                            singleModel.setSelected(false);
                            singleLists.add(singleModel);
                        }
                    }
                } else {
                    for (int x = 0; x < items.size(); x++) {
                        ChooseSingleModel singleModel = new ChooseSingleModel();
                        singleModel.setName(items.get(x));
                        singleModel.setSelected(false);
                        singleLists.add(singleModel);
                    }
                }
            }
            final List<ChooseSingleModel> finalSingleList = singleLists;

            if (finalSingleList != null && finalSingleList.size() > 0) {
                final Dialog ppDialog = new Dialog(currentCon);
                ppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // The dialog cannot be cancelled, so it closes only through the close icon or an
                // item choice.
                ppDialog.setCancelable(false);
                ppDialog.setContentView(R.layout.dialog_custom_pages);
                ImageView closeImg = ppDialog.findViewById(R.id.dia_pages_list_close_img);
                ListView pagesListView = ppDialog.findViewById(R.id.dia_pages_list_view);
                TextView titleTxt = ppDialog.findViewById(R.id.dia_pages_list_title_txt);
                ChoosePagesListAdapter pagesAdapt = new ChoosePagesListAdapter(currentCon, finalSingleList);
                titleTxt.setText(title);
                pagesListView.setAdapter(pagesAdapt);
                pagesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                        ChooseSingleModel singleModel = finalSingleList.get(position);
                        // A row at position p stands for page p+1, and oldTextValue is parsed as
                        // an integer here, so it must be the numeric page text; picking the page
                        // already shown only dismisses the dialog.
                        int predPageNo = Integer.parseInt(oldTextValue);
                        int currPageNo = position + 1;
                        if (predPageNo != currPageNo) {
                            // A different page updates pageNo, the label and the buttons, then
                            // fetches that page.
                            pageNo = currPageNo;
                            textView.setText(singleModel.getName());
                            checkPagesButton();
                            AppLog.i("Api call from page dialog");
                            invokeApiCall(1);

                        }
                        ppDialog.dismiss();

                    }
                });
                closeImg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ppDialog.dismiss();
                    }
                });
                ppDialog.show();

                // The layout parameters are applied after show(), which stretches the dialog to
                // full width with wrapped height.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = ppDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged, and no dialog
            // appears.
            AppLog.e("show pages custom List Dialog : " + e);
        }
    }

    /**
     * Find the undercoat category and load its products
     */
    public void invokeUnderCoatView() {
        AppLog.i("invoke Under Coats API View");
        try {
            // Reads the cached category JSON and copies the ids and names into two parallel lists
            // with matching indexes; both lists are cleared first so repeated calls don't add
            // duplicates.
            String categories = sharedPreference.getProductCategoriesResponse();
            Gson gson = new Gson();
            ProductCategoriesResponseModel productCategoriesResponseModel = gson.fromJson(categories, ProductCategoriesResponseModel.class);
            if (productCategoriesResponseModel.getData() != null && productCategoriesResponseModel.getData().size() > 0) {
                underIDArray.clear();
                underNameArray.clear();
                for (int i = 0; i < productCategoriesResponseModel.getData().size(); i++) {
                    underIDArray.add(productCategoriesResponseModel.getData().get(i).getId());
                    underNameArray.add(productCategoriesResponseModel.getData().get(i).getName());
                }
                if (null != underNameArray && underNameArray.size() > 0) {
                    checkUnderId(underNameArray, underIDArray);
                }
            }
        } catch (Exception e) {
            // A missing or unparseable cache ends up here and is only logged, so no request is
            // made.
            AppLog.e("invoke under Api Exception : " + e);
        }

    }

    /**
     * API Call ID list
     *
     * @param underNameArray - ArrayList<String>
     * @param underIdArray   - ArrayList<String>
     */
    private void checkUnderId(ArrayList<String> underNameArray,
                              ArrayList<String> underIdArray) {
        AppLog.i("check Under Id from array");
        if (null != underNameArray && underNameArray.size() > 0) {
            try {
                for (int i = 0; i < underNameArray.size(); i++) {
                    // Takes the first name that equals UNDERCOAT or UNDERCOATS, ignoring case;
                    // with names ["Interior","Undercoats"] and ids ["5","9"], categoriesId becomes
                    // "9" and one request is sent. If nothing matches, categoriesId keeps its old
                    // value and no request is made.
                    if ("UNDERCOAT".equalsIgnoreCase(underNameArray.get(i)) ||
                            "UNDERCOATS".equalsIgnoreCase(underNameArray.get(i))) {
                        categoriesId = underIdArray.get(i);
                        AppLog.i("Invoke Api call categories id " + categoriesId);
                        invokeApiCall(1);
                        // Moving i past the end stops the loop after the first match, so at most
                        // one request goes out per call; pageNo is not reset here.
                        i = underNameArray.size() + 1;
                    }
                }

            } catch (Exception e) {
                AppLog.e("Get categoriesId Exception : " + e);
            }
        }
    }

    /**
     * invoke Api Call
     */
    private void invokeApiCall(int callType) {
        AppLog.i("Invoke Api Call -> " + callType);
        if (commonUtils.isNetworkAvailable()) {
            // Only callType 1 sends a request; any other value does nothing while online.
            if (1 == callType) {
                underDetailsPresenter.preInteriorListDetailApiCall();
            }
        } else {
            // When offline, a toast appears and the screen switches to the no-data panel with the
            // network message, with the pager hidden.
            failureAction(res.getString(R.string.check_network), true);
            under_rv.setVisibility(View.GONE);
            no_data_sv.setVisibility(View.VISIBLE);
            page_drop_lin.setVisibility(View.INVISIBLE);
            no_data_txt.setText(res.getString(R.string.check_network));
        }
    }


    /*****************************************************************
     * Register - Product Details Listener
     *****************************************************************/

    @Override
    public String getUserId() {
        // The IProductDetails values from this fragment are the stored user id, pageNo as text,
        // the matched category, an empty name and a fixed limit.
        return userId;
    }

    @Override
    public String getPageNo() {
        return String.valueOf(pageNo);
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
    public String getLimit() {
        // This limit must stay equal to the 30 used to divide the count in productDetailsList, or
        // the computed page count will not match the pages the server returns.
        return "30";
    }

    @Override
    public void failureAction(String message, boolean isToast) {
        // isToast picks a short toast; otherwise an alert is shown, and invokeApiCall uses the
        // toast form for the offline case.
        if (isToast) {
            commonUtils.showToast(message);
        } else {
            commonUtils.showAlert(message);
        }
    }

    @Override
    public void productDetailsList(ProductResponseModel productResponseModel) {
        // under_rv is null only after the view binding has been cleared, so a response that
        // arrives after onDestroyView is dropped.
        if (under_rv == null) {
            AppLog.i("productDetailsList after view destroyed, ignored");
            return;
        }
        if (null != productResponseModel.getData() &&
                productResponseModel.getData().size() > 0) {
            // set Undercoat List
            underDataResponses = new ArrayList<>();
            if (null != underDataResponses && underDataResponses.size() > 0) {
                underDataResponses.clear();
            }

            // Non-empty data shows the list and the pager and hides the no-data panel.
            under_rv.setVisibility(View.VISIBLE);
            page_drop_lin.setVisibility(View.VISIBLE);
            no_data_sv.setVisibility(View.GONE);

            underDataResponses = productResponseModel.getData();
            try {
                // Count and page arrive as strings; if either fails to parse, the pager update is
                // skipped, but the finally block still shows the list.
                int totalCount = Integer.parseInt(productResponseModel.getCount());
                int getPage = Integer.parseInt(productResponseModel.getPage());
                if (!commonUtils.nullCheck(String.valueOf(getPage))) {
                    page_nos_txt.setText(String.valueOf(getPage));
                    AppLog.i("page_nos_txt : " + this.page_nos_txt);
                }
                // Example: a count of 65 gives 65/30 ≈ 2.17, rounded up to 3, so the label shows
                // "/ 3" and pages becomes "1","2","3"; a count of 60 gives exactly 2.
                final float roundPage = (float) totalCount / 30;
                totalPageNo = (int) Math.ceil(roundPage);
                String text = "/ " + String.valueOf(totalPageNo);
                total_page_nos_txt.setText(text);
                AppLog.i("totalPageNo -> " + totalPageNo);

                if (null != pages && pages.size() > 0) {
                    pages.clear();
                }
                for (int l = 1; l <= totalPageNo; l++) {
                    pages.add(String.valueOf(l));
                }

                // When AppConstants.NOTIFICATION_COUNT is not blank and not "0", the host is cast
                // to ProductActivity to refresh its notification badge, so the host must be that
                // activity.
                if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) &&
                        !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
                    // update notification count.
                    ((ProductActivity) getLifecycleActivity()).updateNotification();
                }
                checkPagesButton();

            } catch (Exception e) {
                AppLog.i("Page count Exception : " + e);
            } finally {
                // set Undercoat List
                updateList(underDataResponses);
            }

        } else {
            AppLog.i("set under History List After Api No data");
            // An empty response shows the no-data message and hides the pager; the total label and
            // totalPageNo are taken from the response's page field before the buttons are
            // refreshed.
            under_rv.setVisibility(View.GONE);
            no_data_sv.setVisibility(View.VISIBLE);
            no_data_txt.setText(res.getString(R.string.no_data_found));
            page_drop_lin.setVisibility(View.INVISIBLE);
            String intText = productResponseModel.getPage();
            total_page_nos_txt.setText(intText);
            totalPageNo = Integer.parseInt(productResponseModel.getPage());
            checkPagesButton();
        }
    }

    /**
     * under coat data to list
     *
     * @param underCoatList - List<ProductDataResponse>
     */
    private void updateList(List<ProductDataResponse> underCoatList) {
        AppLog.i("update List");
        // Each response gets a new adapter holding only that page's items, with this fragment
        // passed in as the third argument; the animator and layout manager are set again each
        // time.
        mAdapter = new ProductDetailsListAdapter(underCoatList, currentCon, this);
        under_rv.setAdapter(mAdapter);
        under_rv.setItemAnimator(new DefaultItemAnimator());
        under_rv.setLayoutManager(new LinearLayoutManager(currentCon));
        under_rv.setHasFixedSize(true);
    }

    /**
     * check Page previous & next button enable
     * set button view
     */
    private void checkPagesButton() {

        AppLog.i("robin 1 " + page_nos_txt.getText().toString().trim());
        AppLog.i("robin 2 " + totalPageNo);

        // The decision uses the shown page text rather than pageNo: "1" with a total of 1 hides
        // both buttons, "1" with more pages shows only next, text equal to the total shows only
        // previous, and anything else shows both. For example "2" of 3 shows both, and each button
        // is disabled together with being hidden.
        if (page_nos_txt.getText().toString().trim().equalsIgnoreCase("1") &&
                totalPageNo == 1) {
            page_preview_img.setEnabled(false);
            page_next_img.setEnabled(false);
            page_preview_img.setVisibility(View.INVISIBLE);
            page_next_img.setVisibility(View.INVISIBLE);

        } else if (page_nos_txt.getText().toString().trim().equalsIgnoreCase("1") &&
                totalPageNo != 1) {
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


    public void showDetailView(String id,
                               int position,
                               String description,
                               String imageUrl,
                               String is_image,
                               String name,
                               Bitmap mBitmap) {

        // Passes the chosen item to the host's openProductDetailsView along with TAG, which names
        // this fragment as the caller; the host must be a ProductActivity.
        AppLog.i("show under Detail View -> id : " + id + ", pos : " + position);
        ((ProductActivity) getLifecycleActivity()).
                openProductDetailsView(id, position, description, imageUrl,
                        is_image, name, mBitmap, TAG);

    }
}
