/*
 * Holds the app-wide constants: server page addresses, build and server version strings, request
 * codes, bundle and intent keys, and stored-value keys, grouped into nested classes by use. Most
 * members are compile-time constants. A few static fields are mutable and act as process-wide
 * shared state that any code can read or overwrite: the server versions, NOTIFICATION_COUNT,
 * BUILD_VERSION and the LOCAL_KEY refresh flags. Values built from SERVER_URL or
 * PACKAGE_NAME_SPACE follow a change to those, while the plain literals do not.
 */
package com.mivotor.app.painter.utils;

public class AppConstants {

    /**
     * Ends with a slash so the page names below can be appended directly. Changing it moves all
     * four About pages; for example, ABOUT_TC becomes SERVER_URL followed by
     * mobile_terms_and_conditions.html.
     */
    public static final String SERVER_URL = "https://app-backend.example/";
    public static final String ABOUT_NIPPON = SERVER_URL + "mobile_about_company.html";
    public static final String ABOUT_CHAMPS = SERVER_URL + "mobile_about_program.html";
    public static final String ABOUT_POLICY = SERVER_URL + "mobile_privacy_policy.html";
    public static final String ABOUT_TC = SERVER_URL + "mobile_terms_and_conditions.html";

    /* Authorization credentials */
    public static final String AuthorizationUsername = "abc";
    public static final String AuthorizationPassword = "xyz";

    public static final String PLATFORM = "platform";
    public static final String PLATFORM_OS = "Android";
    public static final String RELEASE_DATE = "_27/10/2022";

    public static final String PACKAGE_NAME_SPACE = "com.mivotor.app.painter";
    public static final boolean isForgot = false;
    /**
     * Not final, so it can be replaced at runtime. The value lives only in memory and goes back to
     * 1.1 when the process restarts.
     */
    public static String DEALER_SERVER_VERSION = "1.1";

    public static final String PAINTER_BUILD_VERSION = "2.5";
    public static final String PAINTER_OLD_BUILD_VERSION = "2.5";
    public static String PAINTER_SERVER_VERSION = "1.1";
    /**
     * A non-final shared counter held as a String and starting at 0. Code that does arithmetic on
     * it has to parse it and write the result back as text.
     */
    public static String NOTIFICATION_COUNT = "0";
    public static final String DEALER_BUILD_VERSION = "1.4";
    public static final String DEALER_OLD_BUILD_VERSION = "1.4";

    /**
     * These three copy the painter values when the class is initialised, so the app runs with
     * painter versions. They are separate variables, so reassigning PAINTER_SERVER_VERSION later
     * does not change SERVER_VERSION, and the reverse is also true.
     */
    public static String BUILD_VERSION = PAINTER_BUILD_VERSION;
    public static String BUILD_OLD_VERSION = PAINTER_OLD_BUILD_VERSION;
    public static String SERVER_VERSION = PAINTER_SERVER_VERSION;

    /**
     * A separate literal rather than being built from SERVER_URL, so it has to be edited by hand
     * if the server address changes.
     */
    public static final String Notification_Domain = "https://app-backend.example/admin/images/uploads/notifications/";

    public static final int IMAGE_RETRY_COUNT = 10;
    /**
     * Differs from the permission request codes 101 to 104 in APP_PERMISSIONS_KEY, so a result
     * carrying one of these codes can be matched to its request.
     */
    public static final int CUSTOM_CAMERA_CODE = 109;
    /**
     * This resolves to "com.mivotor.app.painter.Application.Language" and follows any change to
     * PACKAGE_NAME_SPACE.
     */
    public static final String LANGUAGE = PACKAGE_NAME_SPACE + ".Application.Language";
    public static final String MAINTAIN_SESSION = "maintainSession";
    public static final String PAINTER_GIF_STATUS = "painterGifStatus";

    /* Global directory name to store images or videos */
    public static final String IMAGE_DIRECTORY_NAME = "NP_IMAGES";
    /*  Will be used to identify the file type - video or image */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * MEDIA_TYPE_IMAGE and MEDIA_TYPE_VIDEO must keep different values, or code that compares
     * against them cannot tell the two types apart.
     */
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * The REFRESH flags are plain mutable statics, shared across the process with no
     * synchronisation, and they start false on each process start. The other members are fixed
     * contact values and mode codes.
     */
    public static final class LOCAL_KEY {

        public static boolean REFRESH_PROFILE_UPDATE = false;
        public static boolean REFRESH_REDEEM_POINTS = false;
        public static boolean REFRESH_PROJECT_HISTORY = false;
        public static boolean REFRESH_ORDER_HISTORY = false;
        public static boolean REFRESH_CHANGE_LANGUAGE_UI = false;
        public static boolean REFRESH_NOTIFICATION_COUNT_UI = false;

        public static final String NIPPON_CUSTOMER_CARE = "1800 000 0000";
        public static final String NIPPON_EMAIL = "support@app-backend.example";
        public static final String NIPPON_SMS = "00000";

        public static final String PAINTER_MODE = "P";
        /**
         * Fixed at compile time to PAINTER_MODE, that is P. This class never selects dealer mode
         * D.
         */
        public static final String APP_MODE = PAINTER_MODE;
        public static final String DEALER_MODE = "D";

    }

    public static final class FragmentArguments {
        /* Arguments to be passed to fragments */
        public static final String BUNDLE_ARGS_POSITION = "BUNDLE_ARGS_POSITION";
        /**
         * The value is BUNDLE_ARGS_WHO, not the field name, so code that writes or reads the
         * bundle should use this constant rather than a literal copy of its name.
         */
        public static final String BUNDLE_ARGS_WHO_INVOKE = "BUNDLE_ARGS_WHO";
    }


    public static final class Extra {
        /**
         * Prefixed with PACKAGE_NAME_SPACE, so FRAGMENT_INDEX resolves to
         * com.mivotor.app.painter.fragment.FRAGMENT_INDEX.
         */
        public static final String FRAGMENT_INDEX = PACKAGE_NAME_SPACE + ".fragment.FRAGMENT_INDEX";
        public static final String FRAGMENT_TAG = PACKAGE_NAME_SPACE + ".fragment.FRAGMENT_TAG";

        public static final int NP_INTERIOR_FRAG = 1;
        public static final int NP_EXTERIOR_FRAG = 2;
        public static final int NP_METAL_WOOD_FRAG = 3;
        public static final int NP_UNDERCOAT_FRAG = 4;
    }

    /**
     * Private, so AppConstants itself cannot be instantiated. The nested classes keep their
     * implicit public constructors.
     */
    private AppConstants() {
    }

    public static final class APP_PERMISSIONS_KEY {
        public static final int SEND_SMS = 101;
        public static final int PHONE_CALL = 102;
        public static final int CAMERA_CODE = 103;
        public static final int STORAGE_CODE = 104;
    }

    /**
     * Only the string values matter to anything that looks entries up by them. Changing a value
     * means entries saved under the old string are no longer found.
     */
    public static final class SHARED_PREFERENCE_KEY {
        public static final String DEALER_REGISTER_SCREEN = "dealer_register_screen";
        public static final String DEALER_REGISTER_SCREEN_SUBMIT_ACTION = "dealer_register_screen_submit";
        public static final String DEALER_REGISTER_RESPONSE = "dealer_register_response";
        public static final String LOGIN_USER_RESPONSE = "login_response";
        public static final String FORGOT_RESPONSE = "forgot_response";
        public static final String USER_DETAIL_RESPONSE = "user_detail_response";
        public static final String PRODUCT_CATEGORIES_RESPONSE = "product_categories_response";
        public static final String ONE_SIGNAL_PLAYER_ID = "one_signal_player_id";

        public static final String DEALER_STORE_ID = "dealer_store_id";
        public static final String STORE_ORDER_HISTORY_JSON = "store_order_history_json";

    }

    /**
     * The value prefixes vary (login_, user_, or none), so each value has to be reused exactly as
     * written rather than rebuilt from a prefix.
     */
    public static final class LOGIN_CREDENTIAL {

        public static final String USER_ID = "login_user_id";
        public static final String USER_NAME = "login_user_name";
        public static final String USER_MOBILE_NO = "login_mobile_no";
        public static final String PASSWORD = "login_pwd";
        public static final String STORE_ID = "login_store_id";
        public static final String ROLE_ID = "login_role_id";
        public static final String RESET_PASSWORD = "login_reset_pwd";
        public static final String FORGOT_PWD_REQUEST = "forgot_pwd_request";
        public static final String CREATED_AT = "login_created_at";
        public static final String UPDATED_BY = "user_updated_by";
        public static final String UPDATED_AT = "login_updated_at";
        public static final String ACCRUED_POINTS = "login_accrued_points";
        public static final String SIGN_IN_COUNT = "login_sign_count";
        public static final String CURRENT_SIGN_AT = "login_current_sign_at";
        public static final String LAST_SIGN_AT = "login_last_sign_at";
        public static final String CURRENT_SIGN_IP = "login_current_sign_ip";
        public static final String LAST_SIGN_IP = "login_last_sign_ip";
        public static final String DELETED_AT = "login_deleted_at";
        public static final String RE_PWD_SENT_AT = "login_re_pwd_sent_at";
        public static final String REMEMBER_CREATED_AT = "login_remember_created_at";
        public static final String OTP_PASSWORD = "otp_pessword";
        public static final String LANGUAGE = "login_language";


        public static final String S_NAME = "user_s_name";
        public static final String L_NAME = "user_l_name";
        public static final String ROLE_NAME = "user_role_name";
        public static final String IMAGE = "user_image";
        public static final String DOB_AT = "user_dob_at";
        public static final String MARITAL = "user_marital_at";
        public static final String ANNIVERSARY = "user_anniversary";
        public static final String ADDRESS = "user_address";
        public static final String NO_OF_CHILD = "user_no_of_child";
        public static final String FESTIVAL = "user_Festival";

    }


}
