/*
 * Shows the products of the exterior category as a paged list, 30 per page, with previous, next
 * and drop-down page controls. onAttachBaseFrag stores the context, and onActivityCreated then
 * builds the helpers, the presenter and the userId; the arrays and preferences created there must
 * exist before invokeExteriorView runs. invokeExteriorView finds the category id in the saved
 * categories response, and invokeApiCall asks ProductDetailsPresenter for a page. The presenter
 * reads its request values back through getUserId, getPageNo, getLimit and getCategoryId. Results
 * come back in productDetailsList, which sets the page count, the page labels, the control buttons
 * and a new list adapter.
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
 * Lists products of the exterior category one page at a time, with previous, next and drop-down
 * page controls. ProductActivity starts the first load through invokeExteriorView.
 */
public class ExteriorFragment extends BaseFragment implements
		BaseActivityCallback, IProductDetails {
	/**
	 * Passed to ProductActivity.openProductDetailsView so the detail view knows which fragment
	 * opened it.
	 */
	private final String TAG = ExteriorFragment.class.getSimpleName();
	/**
	 * Read from the application context when the fragment object is built, so AppController must
	 * already be set up when newInstance is called.
	 */
	private Resources res = AppController.getContext().getResources();
	private String whoInvokedMe = "";
	private BaseFragmentActivity mBaseFragmentActivity;
	private Unbinder unbinder;
	public static final int INDEX = 2;
	private Context currentCon;
	private CommonUtils commonUtils;
	/**
	 * categoriesId stays empty until checkExteriorId finds the exterior category; userId is filled
	 * in onActivityCreated.
	 */
	private String categoriesId = "", userId = "";
	private List<ProductDataResponse> exteriorDataResponses;
	@BindView(R.id.np_exterior_list_rv)
	RecyclerView exterior_rv;
	@BindView(R.id.np_exterior_no_data_txt)
	TextView no_data_txt;
	@BindView(R.id.np_exterior_no_data_sv)
	ScrollView no_data_sv;
	@BindView(R.id.np_exterior_page_preview_img)
	ImageView page_preview_img;
	@BindView(R.id.np_exterior_page_next_img)
	ImageView page_next_img;
	@BindView(R.id.np_exterior_page_lin)
	LinearLayout page_drop_lin;
	@BindView(R.id.np_exterior_page_txt)
	TextView page_nos_txt;
	@BindView(R.id.np_exterior_total_page_txt)
	TextView total_page_nos_txt;
	
	/**
	 * Page labels "1" to totalPageNo, rebuilt on each response that has data, and the only items
	 * of the page drop-down.
	 */
	private ArrayList<String> pages = new ArrayList<String>();
	/**
	 * The 1-based page requested next; the presenter reads it as text through getPageNo.
	 */
	private int pageNo = 1;
	private int totalPageNo = 1;
	private ArrayList<String> exteriorNameArray;
	private ArrayList<String> exteriorIDArray;
	
	private SharedPreference sharedPreference;
	private ProductDetailsPresenter exteriorDetailsPresenter;
	private ProductDetailsListAdapter mAdapter;
	private View rootView;
	
	/**
	 * With the instance retained, fields such as pageNo, categoriesId and userId survive
	 * re-creation of the host activity.
	 */
	public ExteriorFragment() {
		setRetainInstance(true);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			AppLog.i("Exterior fragment is now visible");
        } else {
        	AppLog.i("Exterior fragment is now invisible");
        }
	}
	
	/**
	 * Only "BUNDLE_ARGS_WHO" is read back, and onCreate just logs it.
	 */
	public static ExteriorFragment newInstance(int page, String whoInvoke) {
		ExteriorFragment exteriorFragment = new ExteriorFragment();
		AppLog.i("newInstance");
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_ARGS_POSITION", page);
		bundle.putString("BUNDLE_ARGS_WHO", whoInvoke);
		exteriorFragment.setArguments(bundle);
		return exteriorFragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLog.i("onCreate");
		// Sets portrait on the host activity itself, so it affects every page of the pager.
		getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		try {
			if (getArguments() != null)
				AppLog.i("whoInvokedMe -> "
						+ getArguments().getString("BUNDLE_ARGS_WHO"));
		} catch (Exception e) {
			AppLog.e("getArguments Error : " + e);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLog.i("onCreateView");
		View view = inflater.inflate(R.layout.fragment_exterior, container, false);
		// The bound views are cleared again by unbind in onDestroyView; code that runs later must
		// check them for null, as productDetailsList does.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		AppLog.i("onViewCreated");
    }

	/**
	 * The page number is moved and written to page_nos_txt before checkPagesButton, because that
	 * method decides from the text. For example, with page 2 of 3, Next makes pageNo 3 and the
	 * text "3", hides Next, and loads page 3 because 3 <= 3.
	 */
	@OnClick({R.id.np_exterior_page_preview_img, R.id.np_exterior_page_next_img, R.id.np_exterior_page_drop_down_lin})
	public void exteriorUiBtn(View view) {
		switch (view.getId()) {
		case R.id.np_exterior_page_drop_down_lin:
			AppLog.i("Click Page DropDown");
			// Open PagesDropDown Dialog
			if(pages!=null && pages.size()>0)
				openPagesDropDownDia(page_nos_txt, pages, res.getString(R.string.no_of_pages), page_nos_txt.getText().toString().trim());
			break;
		case R.id.np_exterior_page_next_img:
			AppLog.i("Click Next page");
			pageNo++;
			page_nos_txt.setText(String.valueOf(pageNo));
			checkPagesButton();
			// A Next past the last page still changes pageNo and the text but requests nothing.
			if(pageNo <= totalPageNo) {
				AppLog.i("Api call from Next page -> " + pageNo);
				invokeApiCall(1);
			}
			break;
		case R.id.np_exterior_page_preview_img:
			AppLog.i("Click Preview page");
			pageNo--;
			page_nos_txt.setText(String.valueOf(pageNo));
			checkPagesButton();
			// Page 0 or below is never requested.
			if(pageNo>0) {
				AppLog.i("Api call from Preview page -> " + pageNo);
				invokeApiCall(1);
			}
			break;

		default:
			break;
		}
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.i("onActivityCreated");
		
		// currentCon was set earlier by onAttachBaseFrag, which runs from onAttach.
		mBaseFragmentActivity = getBaseFragmentActivity();
		commonUtils = new CommonUtils(currentCon);
		sharedPreference = new SharedPreference();
		exteriorDetailsPresenter = new ProductDetailsPresenter(this, currentCon);
		
		exteriorNameArray = new ArrayList<>();
		exteriorIDArray = new ArrayList<>();
		
		// Needs the user detail response saved at login, since userId comes from its user data.
		String userDetailResponse = sharedPreference.getUserDetailResponse();
		UserDetailsResponseModel userDetailResponseModel = new Gson().fromJson(userDetailResponse, UserDetailsResponseModel.class);
		userId = userDetailResponseModel.getUserData().getId();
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
		// Makes this fragment the host's callback each time it resumes, so the host's page-change
		// calls reach it.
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
		// Unbinds before super.onDestroyView, while the fragment still holds its view.
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void callbackReturned() {
		// The host calls this on a page change, and the fragment registers itself again so it
		// stays the callback.
		getBaseFragmentActivity().registerCallback(this);
	}
	
	/**
	 * Builds one ChooseSingleModel per page label, with only the label equal to oldTextValue
	 * (ignoring case) marked selected. The label list and the current page text come from
	 * exteriorUiBtn.
	 */
	private void openPagesDropDownDia(final TextView textView, ArrayList<String> names, final String title, final String oldTextValue) {
		AppLog.i("open Pages Drop Down Dia");
		List<ChooseSingleModel> singleList = null;
		try {
			if(names!=null && names.size()>0){
				singleList = new ArrayList<>();
				if(!commonUtils.nullCheck(oldTextValue)){
	    			for(int i=0;i<names.size();i++) {
	    				if(oldTextValue.equalsIgnoreCase(names.get(i))) {
	    					ChooseSingleModel singleModel = new ChooseSingleModel();
	        				singleModel.setName(names.get(i));
	        				singleModel.setSelected(true);
	        				singleList.add(singleModel);
	    				} else {
	    					ChooseSingleModel singleModel = new ChooseSingleModel();
	        				singleModel.setName(names.get(i));
	        				singleModel.setSelected(false);
	        				singleList.add(singleModel);
	    				}
	    			}
	    		} else {
	    			for(int i=0;i<names.size();i++) {
	    				ChooseSingleModel singleModel = new ChooseSingleModel();
	    				singleModel.setName(names.get(i));
	    				singleModel.setSelected(false);
	    				singleList.add(singleModel);
	    			}
	    		}
			}
			final List<ChooseSingleModel> finalSingleList = singleList;
			if(finalSingleList!=null && finalSingleList.size()>0){
				// Not cancelable, so only the close image or a pick dismisses it.
				final Dialog ppDialog = new Dialog(currentCon);
	    		ppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    		ppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	    		ppDialog.setCancelable(false);
	    		ppDialog.setContentView(R.layout.dialog_custom_pages);
	    		
	    		ImageView close_img = (ImageView) ppDialog.findViewById(R.id.dia_pages_list_close_img);
	            ListView listView = (ListView) ppDialog.findViewById(R.id.dia_pages_list_view);
	            TextView title_txt = (TextView) ppDialog.findViewById(R.id.dia_pages_list_title_txt);
	            ChoosePagesListAdapter listAdapter = new ChoosePagesListAdapter(currentCon, finalSingleList);
	    		
	    		title_txt.setText(title);
	    		listView.setAdapter(listAdapter);
	    		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		    @Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    		    	ChooseSingleModel singleModel = finalSingleList.get(position);
	    				// oldTextValue is the page text shown when the dialog opened. Picking the
	    				// same page only closes the dialog. For example, with old value "2", a tap
	    				// at position 3 sets pageNo to 4 and loads page 4.
	    				if(!(Integer.parseInt(oldTextValue)==(position+1))){
	    					pageNo = position+1;
	    					textView.setText(singleModel.getName());
	    					checkPagesButton();
	    					AppLog.i("Api call from page dialog");
	    					invokeApiCall(1);
	    				}
	    				ppDialog.dismiss();
	    		    }
	    		});
	    		close_img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ppDialog.dismiss();
					}
				});
	    		// The width is widened to the full screen only after show().
	    		ppDialog.show();
	    		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	    		Window window = ppDialog.getWindow();
	    		layoutParams.copyFrom(window.getAttributes());
	    		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
	    		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    		window.setAttributes(layoutParams);
			}
		} catch (Exception e) {
			AppLog.e("show pages custom List Dialog : "+e);
		}
	}
	
	
	// Invoke Api Service
	public void invokeExteriorView() {
		// Fills the id and name arrays from the saved categories response so that the same index
		// in both refers to one category. Exceptions here are logged and no request is made.
		AppLog.i("invoke Exterior View");
		try {
			String productCategoriesResponse = sharedPreference.getProductCategoriesResponse();
			ProductCategoriesResponseModel productCategoriesResponseModel = new Gson().fromJson(productCategoriesResponse, ProductCategoriesResponseModel.class);
			if(productCategoriesResponseModel.getData()!=null && productCategoriesResponseModel.getData().size()>0){
				exteriorIDArray.clear();
				exteriorNameArray.clear();
				for(int i=0; i<productCategoriesResponseModel.getData().size();i++){
					exteriorIDArray.add(productCategoriesResponseModel.getData().get(i).getId());
					exteriorNameArray.add(productCategoriesResponseModel.getData().get(i).getName());
				}
				if(exteriorNameArray!=null && exteriorNameArray.size()>0){
					AppLog.i("NameArray -> "+exteriorNameArray);
					checkExteriorId(exteriorNameArray, exteriorIDArray);
				}
			}
		} catch (Exception e) {
			AppLog.e("invoke Exterior Api Exception : "+e);
		}
	}
	
	/**
	 * Expects nameArray and idArray to be parallel, as invokeExteriorView builds them.
	 */
	private void checkExteriorId(ArrayList<String> nameArray, ArrayList<String> idArray) {
		AppLog.i("check Exterior Id from array");
		try {
			if(nameArray!=null && nameArray.size()>0){
				for(int i=0; i<nameArray.size();i++){
					// The first category named "EXTERIOR" or "EXTERIORS", in any case, wins.
					// categoriesId must be set before the call because the presenter reads it
					// through getCategoryId().
					if("EXTERIOR".equalsIgnoreCase(nameArray.get(i)) || "EXTERIORS".equalsIgnoreCase(nameArray.get(i))){
						categoriesId = idArray.get(i);
						AppLog.i("Invoke Api call categories id "+categoriesId);
						invokeApiCall(1);
						break;
					}
				}
			}
		} catch (Exception e) {
			AppLog.e("Get categoriesId Exception : "+e);
		}
	}
	
	/**
	 * Only whichApi 1 triggers a request. With no network the list is replaced by the no-data view
	 * showing the network message, and a toast is shown as well.
	 */
	private void invokeApiCall(int whichApi) {
		AppLog.i("Invoke Api Call -> "+whichApi);
		if(commonUtils.isNetworkAvailable()){
			// For Exterior List
			if(1==whichApi){
				exteriorDetailsPresenter.preInteriorListDetailApiCall();
			}
		} else {
			failureAction(res.getString(R.string.check_network), true);
			exterior_rv.setVisibility(View.GONE);
			no_data_sv.setVisibility(View.VISIBLE);
			page_drop_lin.setVisibility(View.INVISIBLE);
			no_data_txt.setText(res.getString(R.string.check_network));
		}
	}

	/**
	 * Read by the presenter when it builds the request, along with the getters below.
	 */
	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public String getPageNo() {
		return String.valueOf(pageNo);
	}

	@Override
	public String getName() {
		return "";
	}

	/**
	 * Must match the 30.0f divisor in productDetailsList, or the page count will not fit the pages
	 * the server returns.
	 */
	@Override
	public String getLimit() {
		return "30";
	}

	@Override
	public String getCategoryId() {
		return categoriesId;
	}

	/**
	 * isToast chooses a short toast; otherwise an alert is shown through CommonUtils.
	 */
	@Override
	public void failureAction(String message, boolean isToast) {
		if(isToast){
			commonUtils.showToast(message);
		} else {
			commonUtils.showAlert(message);
		}
	}
	
	@Override
	public void productDetailsList(ProductResponseModel productResponseModel) {
		// A response can arrive after onDestroyView has cleared the bound views, so it is dropped.
		if (exterior_rv == null) {
			AppLog.i("productDetailsList after view destroyed, ignored");
			return;
		}
		if(productResponseModel.getData()!=null && productResponseModel.getData().size()>0){
			exteriorDataResponses = new ArrayList<>();
			if(exteriorDataResponses!=null && exteriorDataResponses.size()>0) {
				exteriorDataResponses.clear();
			}
			exterior_rv.setVisibility(View.VISIBLE);
			page_drop_lin.setVisibility(View.VISIBLE);
			no_data_sv.setVisibility(View.GONE);
			// The response's own list is shown; getData() holds the products of the requested
			// page.
			exteriorDataResponses = productResponseModel.getData();
			try {
				// count is the total number of products across all pages.
				int totalPageCount = Integer.parseInt(productResponseModel.getCount());
				// The page number the server echoes becomes the shown page text, which
				// checkPagesButton compares with totalPageNo.
				if(!commonUtils.nullCheck(String.valueOf(Integer.parseInt(productResponseModel.getPage()))))
					page_nos_txt.setText(String.valueOf(Integer.parseInt(productResponseModel.getPage())));
				// Calculate No of Pages
				float getTotalPageCount = totalPageCount/30.0f;
				// Rounds up to whole pages: a count of 65 gives 65 / 30 = 2.17, so there are 3
				// pages and labels "1", "2", "3".
				totalPageNo = (int) Math.ceil(getTotalPageCount);
				String totalValue = "/ " + String.valueOf(totalPageNo);
				total_page_nos_txt.setText(totalValue);
				AppLog.i("totalPageNo -> "+totalPageNo);
				if (pages != null && pages.size() > 0)
					pages.clear();
				for (int i = 1; i <= totalPageNo; i++) {
					pages.add(String.valueOf(i));
				}
				// Refreshes the host's notification display when the shared count is set and not
				// "0"; the host must be a ProductActivity.
				if (!commonUtils.nullCheck(AppConstants.NOTIFICATION_COUNT) && !"0".equalsIgnoreCase(AppConstants.NOTIFICATION_COUNT)) {
					((ProductActivity) getLifecycleActivity()).updateNotification();
				}
				checkPagesButton();
			} catch (Exception e) {
				AppLog.i("Page count Exception : "+e);
			} finally {
				// Runs in finally, so the new products are shown even when the page numbers can't
				// be parsed.
				updateList(exteriorDataResponses);
			}
		} else {
			AppLog.i("set exterior History List After Api No data");
			exterior_rv.setVisibility(View.GONE);
			no_data_sv.setVisibility(View.VISIBLE);
			no_data_txt.setText(res.getString(R.string.no_data_found));
			page_drop_lin.setVisibility(View.INVISIBLE);
			// With no data, the response's page value is used as both the total text and
			// totalPageNo.
			total_page_nos_txt.setText(productResponseModel.getPage());
			totalPageNo = Integer.parseInt(productResponseModel.getPage());
			checkPagesButton();
		}
	}
	
	/**
	 * Creates a new adapter and layout manager on each load instead of updating the old adapter,
	 * and passes this fragment to the adapter.
	 */
	private void updateList(List<ProductDataResponse> newExteriorDataResponses) {
		AppLog.i("update List");
		mAdapter = new ProductDetailsListAdapter(newExteriorDataResponses, currentCon, this);
		exterior_rv.setAdapter(mAdapter);
		exterior_rv.setItemAnimator(new DefaultItemAnimator());
		exterior_rv.setLayoutManager(new LinearLayoutManager(currentCon));
		exterior_rv.setHasFixedSize(true);
	}
	
	/**
	 * Decides from the shown page text and totalPageNo. Text "1" with 1 page hides both arrows,
	 * "1" with 3 pages hides only Previous, "3" with 3 pages hides only Next, and any other page
	 * shows both. Hidden arrows are also disabled.
	 */
	private void checkPagesButton(){
		if(page_nos_txt.getText().toString().trim().equalsIgnoreCase("1") && totalPageNo==1){
			page_preview_img.setEnabled(false);
			page_next_img.setEnabled(false);
			page_preview_img.setVisibility(View.INVISIBLE);
			page_next_img.setVisibility(View.INVISIBLE);
		} else if(page_nos_txt.getText().toString().trim().equalsIgnoreCase("1") && totalPageNo != 1){
			page_preview_img.setEnabled(false);
			page_next_img.setEnabled(true);
			page_preview_img.setVisibility(View.INVISIBLE);
			page_next_img.setVisibility(View.VISIBLE);
		} else if(page_nos_txt.getText().toString().trim().equalsIgnoreCase(String.valueOf(totalPageNo))){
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
	 * Forwards the selected product to the host ProductActivity together with TAG, so the host can
	 * tell which list opened the detail view.
	 */
	public void showDetailView(String id, int position, String description,
			String imageUrl, String is_image, String name, Bitmap mBitmap) {
		AppLog.i("show exterior Detail View -> id : " + id + ", pos : " + position);
		((ProductActivity) getLifecycleActivity()).openProductDetailsView(id,
				position, description, imageUrl, is_image, name, mBitmap, TAG);
	}

}
