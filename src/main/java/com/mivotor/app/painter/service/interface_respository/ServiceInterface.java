/*
 * Declares the painter app's HTTP API as a Retrofit interface, one method per endpoint, that
 * Retrofit turns into a working client at runtime. Each call returns an unsent Call, and the
 * caller picks when to run it and whether to run it synchronously or asynchronously. Most methods
 * POST a request model as the body and read a response model back. A few are GETs that use only
 * path and query values, and a few send multipart uploads. The relative paths resolve against a
 * base URL set where the Retrofit instance is built. Several endpoints are declared more than once
 * with different body and response types.
 */
package com.mivotor.app.painter.service.interface_respository;

import com.mivotor.app.dealer.domain_library.request_model.DealerRegisterRequestModel;
import com.mivotor.app.dealer.domain_library.response_model.DealerRegisterResponseModel;
import com.mivotor.app.painter.domain_library.request_model.common.UserIDRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.location.LocationRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.notification.NotificationRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.store.StoreRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.user.UserIdRModel;
import com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy.ColourConsultancyFilterColourRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.colours.BaseColoursRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.colours.ListOfColoursRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.manual_order.ManualOrderRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.menu.MenuColourConsultancyRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.new_scan.ScanRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.order_history.OrderHistoryRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.NewProjectProductRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductCategoriesRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.profile.ProfileUpdateRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.project.NewProjectRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.project.ProjectHistoryRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.create_redeem.CreateRedeemRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.expiry_points.ExpiryPointRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history.CampaignsRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history.RedeemHistoryRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.reward_list.RewardListRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.scheme.SchemeGifRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.settings.LanguageUpdateRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ChangePasswordRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ForgotInactiveRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ForgotRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.login.LoginRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.ReferalRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.RegisterRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.UserUpiDetailsRequestModel;
import com.mivotor.app.painter.domain_library.response_model.common.documents.DocumentResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.file_upload.UploadFileResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationCountResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserRatingResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserUpiDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colour_consultancy.ColourConsultancyResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.BaseColoursResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderPermissionResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.menu.MenuColourConsultancyResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.new_scan.ProductPointsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.new_scan.ScanResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.NewProjectResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardPanCheckResponse;
import com.mivotor.app.painter.domain_library.response_model.home.reward.create_redeem.CreateRedeemResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points.ExpiryPointResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.CampaignsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.RedeemHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list.RewardListResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.InactiveResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.SchemeGifResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ChangePasswordResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.CountryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.RegisterResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit checks each method's annotations when the proxy is created or first used, so a method
 * with neither an HTTP verb nor exactly one body source fails at that point and not at compile
 * time. Each Call can be executed or enqueued only once; clone it to retry.
 */
public interface ServiceInterface {
    /**
     * The is_painter flag is fixed in the relative URL, so every login through this method is sent
     * as a painter login. The caller cannot change or drop the flag.
     */
    @POST("admin/api/login?is_painter=true")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<LoginResponseModel> getLoginStatus(@Body LoginRequestModel loginRequestModel);

    /**
     * isMobile is a String query value. Retrofit leaves the parameter out when it is null and
     * sends toString() of anything else, so the caller controls the exact text sent.
     */
    @POST("admin/api/inactive_check")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<InactiveResponseModel> getInactiveUserStatus(@Body UserIdRModel userIdRModel, @Query("is_mobile") String isMobile);


    /**
     * The body goes through whatever converter the Retrofit instance was built with. The static
     * JSON Content-Type header is added next to the type that converter declares.
     */
    @POST("admin/api/scheme")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<SchemeGifResponseModel> getGifSchemeData(@Body SchemeGifRequestModel schemeGifRequestModel,
                                                  @Query("is_mobile") String isMobile);


    /**
     * Registration fixes is_painter in the URL, like login. Unlike most endpoints here, it has no
     * is_mobile parameter.
     */
    @POST("admin/api/registration?is_painter=true")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<RegisterResponseModel> getRegisterStatus(@Body RegisterRequestModel registerRequestModel);

    /**
     * Posts the UPI details model to update_Upi_id. The path case must match the server route
     * exactly, since URL paths are case-sensitive.
     */
    @POST("admin/api/update_Upi_id")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<UserUpiDetailsResponseModel> updateUserUpiDetails(@Body UserUpiDetailsRequestModel UpiDetailsRequestModel);

    /**
     * is_mobile=true is fixed in the path here instead of passed in. The same query name is a
     * caller-supplied parameter elsewhere in this interface.
     */
    @POST("admin/api/pincodes?is_mobile=true")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<LocationResponseModel> getLocationDetailStatus(@Body LocationRequestModel locationRequestModel);

    /**
     * Reuses RegisterResponseModel as its result type. Callers handle a referral lookup reply with
     * the same model that registration returns.
     */
    @POST("admin/api/referralmobilenumber?is_mobile=true")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<RegisterResponseModel> getReferalMobileDetailStatus(@Body ReferalRequestModel registerRequestModel);

    /**
     * Carries the password change in the body. Only is_mobile travels in the URL.
     */
    @POST("admin/api/changePassword")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ChangePasswordResponseModel> getChangePasswordStatus(@Body ChangePasswordRequestModel changePasswordRequestModel, @Query("is_mobile") String isMobile);

    /**
     * Sends the same URL and fixed flags as the next method and differs only in the body model it
     * serializes. The server can tell the inactive-account case from the normal forgot case only
     * by the body's content.
     */
    @POST("admin/api/userForgotPassword?is_mobile=true&is_painter=true")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ForgotResponseModel> getActivateForgotStatus(@Body ForgotInactiveRequestModel forgotInactiveRequestModel);

    /**
     * Shares its endpoint with getActivateForgotStatus. Changing this path or its flags without
     * changing the other would split the two flows onto different routes.
     */
    @POST("admin/api/userForgotPassword?is_mobile=true&is_painter=true")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ForgotResponseModel> getForgotStatus(@Body ForgotRequestModel forgotRequestModel);


    /**
     * Sends a ProductRequestModel to displayProducts. The parameter is named after the new-project
     * model, but the declared type is what Retrofit serializes.
     */
    @POST("admin/api/displayProducts")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ProductResponseModel> getProductStatus(@Body ProductRequestModel newProjectProductRequestModel, @Query("is_mobile") String isMobile);

    /**
     * Hits the same displayProducts endpoint as getProductStatus with a different body model. Both
     * decode into ProductResponseModel, so the response shape must suit both callers.
     */
    @POST("admin/api/displayProducts")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ProductResponseModel> getNewProjectProductDetailsStatus(@Body NewProjectProductRequestModel newProjectProductRequestModel,
                                                                 @Query("is_mobile") String isMobile);

    /**
     * POSTs the categories request with a caller-chosen is_mobile string and decodes
     * ProductCategoriesResponseModel.
     */
    @POST("admin/api/categories")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ProductCategoriesResponseModel> getProductCategoriesStatus(@Body ProductCategoriesRequestModel productCategoriesRequestModel,
                                                                    @Query("is_mobile") String isMobile);

    /**
     * A GET has no body, so the Content-Type header only tags the request. The boolean query is a
     * primitive: it can never be null and is always sent, as the text true or false.
     */
    @GET("admin/api/getcountries")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<CountryResponseModel> getCountries(@Query("is_mobile") boolean isMobile);
    // Order History

    @POST("admin/api/orders")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<OrderHistoryResponseModel> getOrderHistoryStatus(@Body OrderHistoryRequestModel orderHistoryRequestModel, @Query("is_mobile") String isMobile);

    // Create Redeem
    @POST("admin/api/redemptionCreate")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<CreateRedeemResponseModel> getCreateRedeemStatus(@Body CreateRedeemRequestModel createRedeemRequestModel, @Query("is_mobile") String isMobile);

    // Redeem History
    @POST("admin/api/redemptions")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<RedeemHistoryResponseModel> getRedeemHistoryStatus(@Body RedeemHistoryRequestModel redeemHistoryRequestModel, @Query("is_mobile") String isMobile);

    // Reward List
    @POST("admin/api/rewards")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<RewardListResponseModel> getRewardListStatus(@Body RewardListRequestModel rewardListRequestModel, @Query("is_mobile") String isMobile);

    // Campaigns
    @POST("admin/api/barcode_search/campaign")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<CampaignsResponseModel> getCampaigns(@Body CampaignsRequestModel campaignsRequestModel, @Query("is_mobile") boolean isMobile);

    // Profile Update
    @POST("admin/api/user/{userValue}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ProfileUpdateResponseModel> getProfileUpdateStatus(@Path("userValue") String userValue, @Body ProfileUpdateRequestModel profileUpdateRequestModel,
                                                            @Query("is_mobile") String isMobile);

    // Dealer Register
    @POST("admin/api/stores?is_mobile=true")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<DealerRegisterResponseModel> getDealerRegisterStatus(@Body DealerRegisterRequestModel dealerRegisterRequestModel);

    // Store details
    @POST("admin/api/stores?is_mobile=true")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<StoreResponseModel> getStoreDetailStatus(@Body StoreRequestModel storeRequestModel);

    // Language Update
    @POST("admin/api/user/{userValue}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ProfileUpdateResponseModel> getLanguageUpdateStatus(@Path("userValue") String userValue, @Body LanguageUpdateRequestModel languageRequestModel,
                                                             @Query("is_mobile") String isMobile);

    // GET USER DETAILS
    @GET("admin/api/user/{userValue}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<UserDetailsResponseModel> getUserDetailsStatus(@Path("userValue") String userValue, @Query("is_mobile") String isMobile,
                                                        @Query("device_id") String deviceId);

    /**
     * Sends the user id model in the body and returns a count model. The method name says new
     * notification, but the endpoint is getNotificationCount.
     */
    @POST("admin/api/getNotificationCount")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<NotificationCountResponseModel> getNewNotification(@Body UserIDRequestModel userIDRequestModel, @Query("is_mobile") String isMobile);

    // GET NOTIFICATION
    @POST("admin/api/notifications")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<NotificationResponseModel> getNotificationStatus(@Body NotificationRequestModel notificationRequestModel, @Query("is_mobile") String isMobile);

    // USER RATING
    @GET("admin/api/getProjectRatings/{userId}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<UserRatingResponseModel> getUserRatingStatus(@Path("userId") String userId, @Query("is_mobile") String isMobile);

    //GET DOCUMENT DETAILS

    @GET("admin/api/kyc_doc_categories")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<DocumentResponseModel> getDocumentDetails(@Query("is_mobile") boolean isMobile);

    // Upload user image
    @POST("admin/api/users/uploadUserImage")
    @Multipart
    Call<UploadFileResponseModel> uploadSec(@Part MultipartBody.Part file, @Part("user_id") int file_id, @Query("is_mobile") String additional);

    //Scan SCAN
    @POST("admin/api/order")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ScanResponseModel> getScanListStatus(@Body ScanRequestModel productRequestModel, @Query("is_mobile") String isMobile
    );

    /**
     * Lists projects by POSTing ProjectHistoryRequestModel to the project route.
     * getProjectDetailsStatus below reads one project by GET on the same base path plus an id
     * segment.
     */
    @POST("admin/api/project")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ProjectHistoryResponseModel> getProjectHistoryStatus(@Body ProjectHistoryRequestModel projectHistoryRequestModel,
                                                              @Query("is_mobile") String isMobile);

    /**
     * The {itemValue} segment is filled from the first argument, which is named userValue, and
     * Retrofit URL-encodes it by default. A null value throws when the request is built instead of
     * producing a broken URL.
     */
    @GET("admin/api/project/{itemValue}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ProjectDetailsResponseModel> getProjectDetailsStatus(@Path("itemValue") String userValue,
                                                              @Query("is_mobile") String isMobile);


    /**
     * Like the other boolean-query GETs, it always sends is_mobile and takes no body or user
     * identity in the call itself.
     */
    @GET("admin/api/getActiveRewardsCategories")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<RewardCategoryResponseModel> getRewardCategoryDetails(@Query("is_mobile") boolean isMobile);

    // Product points for a scanned code
    @GET("admin/api/scanBarcode/{scanValue}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ProductPointsResponseModel> getProductPointsStatus(@Path("scanValue") String scanValue, @Query("is_mobile") String isMobile, @Query("code_type") String codeType
    );

    /**
     * Posts the same UserIdRModel used by the inactive check. The reply is decoded into
     * RewardPanCheckResponse.
     */
    @POST("admin/api/checkPan")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<RewardPanCheckResponse> checkPanStatus(@Body UserIdRModel userIdRModel, @Query("is_mobile") String isMobile);

    /**
     * First of two methods on the colors endpoint. Which listing the server returns depends on the
     * body model sent, not on the URL.
     */
    @POST("admin/api/colors")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ListOfColoursResponseModel> getListOfColoursStatus(@Body ListOfColoursRequestModel listOfColoursRequestModel,
                                                            @Query("is_mobile") String isMobile
    );

    /**
     * Same URL and response type as getListOfColoursStatus, but serializes the consultancy filter
     * model. Any change to the colors path must be made in both declarations.
     */
    @POST("admin/api/colors")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ListOfColoursResponseModel> getFilterOfColoursStatus(@Body ColourConsultancyFilterColourRequestModel colourConsultancyFilterColourRequestModel,
                                                              @Query("is_mobile") String isMobile
    );

    /**
     * POSTs the base colours request with is_mobile as a caller-supplied string, returning
     * BaseColoursResponseModel.
     */
    @POST("admin/api/getBaseColors")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<BaseColoursResponseModel> getBaseColoursStatus(@Body BaseColoursRequestModel baseColoursRequestModel,
                                                        @Query("is_mobile") String isMobile
    );

    /**
     * Sends the menu consultancy request to getColorConsultancyCount. The reply model is the one
     * the menu reads.
     */
    @POST("admin/api/getColorConsultancyCount")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<MenuColourConsultancyResponseModel> getMenuColoursOnceWeekStatus(@Body MenuColourConsultancyRequestModel menuColourConsultancyRequestModel,
                                                                          @Query("is_mobile") String isMobile
    );


    @POST("admin/api/addColorConsultancy")
    @Multipart
    Call<ColourConsultancyResponseModel> getColourConsultancyStatus(
            @Part("preferences") RequestBody preferences,
            @Part("user_id") RequestBody userId,
            @Part("project_name") RequestBody projectName,
            @Part("emultion_litres") RequestBody emultionLitre,
            @Part("customer_name") RequestBody customerName,
            @Part("customer_no") RequestBody customerNo,
            @Query("is_mobile")String is_mobile,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part cffile,
            @Part MultipartBody.Part pidfile
    );


    /**
     * The named int part is turned into a request body by the configured converter, not by plain
     * toString(). The file part must already hold its field name and media type.
     */
    @POST("admin/api/addProjectAssets")
    @Multipart
    Call<UploadFileResponseModel> uploadNewProjectImage(@Part MultipartBody.Part file, @Part("project_id") int project_id,
                                                        @Query("is_mobile") String is_mobile);

    /**
     * Its signature and endpoint match uploadNewProjectImage exactly. Whether the server stores an
     * image or a video depends only on the MultipartBody.Part the caller builds.
     */
    @POST("admin/api/addProjectAssets")
    @Multipart
    Call<UploadFileResponseModel> uploadNewProjectVideo(@Part MultipartBody.Part file, @Part("project_id") int project_id,
                                                        @Query("is_mobile") String is_mobile);

    /**
     * Creates a project via addProject from NewProjectRequestModel. The project id that the asset
     * uploads above take comes from outside this interface.
     */
    @POST("admin/api/addProject")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<NewProjectResponseModel> createNewProductStatus(@Body NewProjectRequestModel newProjectRequestModel,
                                                         @Query("is_mobile") String isMobile);

    /**
     * Unlike most POSTs here, is_mobile is a primitive boolean, so it is always sent and cannot be
     * left out by passing null.
     */
    @POST("admin/api/expiryStatics")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ExpiryPointResponseModel> expiryStatics(@Body ExpiryPointRequestModel expiryPointRequestModel,
                                                 @Query("is_mobile") boolean isMobile);

    /**
     * Submits the manual order body, always with an explicit boolean is_mobile. The related
     * permission lookup is a separate GET at the end of the interface.
     */
    @POST("admin/api/orderManual")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ManualOrderResponseModel> orderManual(@Body ManualOrderRequestModel manualOrderRequestModel,
                                               @Query("is_mobile") boolean isMobile);

    /**
     * One of the few POSTs with no is_mobile parameter at all. Its request model is imported from
     * a response_model package but is still serialized as the body.
     */
    @POST("admin/api/updateredemstatus")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<RedemptionReceivedResponseModel> getRedemptionReceivedResponse(@Body RedemptionReceivedRequestModel redemptionReceivedRequestModel);

    /**
     * painter_id is a primitive int, so a value is always sent. An unset id goes out as 0 rather
     * than being left out.
     */
    @GET("admin/api/getredemptions")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<RedemptionListDataResponseModel> getRedemptionList(@Query("painter_id") int painterId);


    /**
     * The painter identifier is sent as the query key id, not painter_id as in getRedemptionList.
     * A null String drops the parameter from the URL.
     */
    @GET("admin/api/manualOrderPermission")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<ManualOrderPermissionResponseModel> manualOrderPermission(@Query("id") String painterId);


}
