/*
 * Answers the painter account endpoints from the shared Store's JSON records: each method reads
 * the request through ApiCall with a request model class, finds or changes painter, store, pincode
 * or notification records in place, and builds its reply with ok or fail. Login, user details and
 * the dealer branch of stores copy every entry of the data file's "versions" object onto the
 * reply. Forgot password makes a random six-digit OTP, prints it, keeps it in store.sentSms under
 * the mobile number and returns it in data.password. Notification reads stamp
 * notifications_seen_at, which the count then compares with each actual_date.
 */
package com.mivotor.app.backend;

import static com.mivotor.app.backend.ApiCall.array;
import static com.mivotor.app.backend.ApiCall.fail;
import static com.mivotor.app.backend.ApiCall.obj;
import static com.mivotor.app.backend.ApiCall.ok;
import static com.mivotor.app.backend.Store.n;
import static com.mivotor.app.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivotor.app.dealer.domain_library.request_model.DealerRegisterRequestModel;
import com.mivotor.app.dealer.domain_library.response_model.DealerRegisterResponseModel;
import com.mivotor.app.painter.domain_library.request_model.common.UserIDRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.location.LocationRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.notification.NotificationRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.store.StoreRequestModel;
import com.mivotor.app.painter.domain_library.request_model.common.user.UserIdRModel;
import com.mivotor.app.painter.domain_library.request_model.home.profile.ProfileUpdateRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.scheme.SchemeGifRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.settings.LanguageUpdateRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ChangePasswordRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.forgot.ForgotInactiveRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.login.LoginRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.ReferalRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.RegisterRequestModel;
import com.mivotor.app.painter.domain_library.request_model.login_register.register.UserUpiDetailsRequestModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The painter's account: login, registration and its look-ups, forgot password / OTP,
 * reactivation, password change, details and profile, UPI, photo, notifications, scheme, and the
 * dealer registration (which shares the stores endpoint).
 */
final class AccountApi {

    /** Where the real backend keeps KYC, PAN and bank documents; the profile edit counts a document under it as stored. */
    private static final String DOCUMENTS = "https://rewards-portal.example/";
    private static final String INACTIVE = "Your account is inactive. Please contact customer care to reactivate it.";
    /** Profile fields that the profile update writes as sent. */
    private static final String[] PROFILE_FIELDS = {"name", "l_name", "s_name", "dob_at", "anniversary", "marital_status",
            "no_of_children", "address", "kyc", "kyc_doc_category_name", "bank_account_number",
            "bank_name", "ifsc_code", "pan_number", "upi_id"};

    private final Store store;
    private final Random random = new Random();

    AccountApi(Store store) {
        this.store = store;
    }

    /** login?is_painter=true: the password compared in the form the app sends it (as typed). */
    JsonObject login(ApiCall c) {
        JsonObject b = c.body(LoginRequestModel.class);
        JsonObject p = store.find("painters", "mobile_no", s(b, "mobile_no"));
        JsonObject reply;
        if (p == null) {
            reply = fail("This mobile number is not registered.");
        } else if (!p.get("active").getAsBoolean()) {
            reply = fail(INACTIVE);
        } else if (!s(p, "password").equals(s(b, "encrypted_password"))) {
            reply = fail("Invalid mobile number or password.");
        } else {
            p.addProperty("device_id", s(b, "device_id"));
            p.addProperty("sign_in_count", String.valueOf(n(p, "sign_in_count") + 1));
            p.addProperty("last_sign_in_at", s(p, "current_sign_in_at"));
            p.addProperty("current_sign_in_at", Store.now());
            reply = ok("Login successful.", obj("id", s(p, "id"), "name", s(p, "name"),
                    "is_forgot_password_request", s(p, "is_forgot_password_request").isEmpty() ? "0" : s(p, "is_forgot_password_request")));
        }
        return withVersions(reply);
    }

    /** registration?is_painter=true: a new painter, who can log in at once (the app logs in with the password it sent). */
    JsonObject register(ApiCall c) {
        JsonObject b = c.body(RegisterRequestModel.class);
        String mobile = s(b, "mobile_no");
        if (s(b, "name").isEmpty()) {
            return fail("Name is required.");
        }
        if (!mobile.matches("\\d{10}")) {
            return fail("Enter a valid 10 digit mobile number.");
        }
        if (store.find("painters", "mobile_no", mobile) != null) {
            return fail("This mobile number is already registered.");
        }
        JsonObject shop = store.find("stores", "id", s(b, "store_id"));
        if (!s(b, "store_id").isEmpty() && shop == null) {
            return fail("Select a valid store.");
        }
        String referral = s(b, "referral_id");
        if (!referral.isEmpty() && !referral.equals("0") && store.painter(referral) == null) {
            return fail("The referral is not a registered painter.");
        }
        JsonObject p = obj("name", s(b, "name"), "mobile_no", mobile, "password", s(b, "encrypted_password"), "active", true,
                "role_id", s(b, "role_id").isEmpty() ? "1" : s(b, "role_id"), "role_name", "Painter",
                "store_id", s(b, "store_id"), "depot_id", s(shop, "depot_id"), "language_code", s(b, "language_code"),
                "dob_at", s(b, "dob_at"), "country_code", s(b, "country_code"), "referral_id", referral,
                "points", 0, "bonus_points", "0", "created_at", Store.now(), "festival_ids", new JsonArray(),
                "manual_order", store.settingOn("manualOrderDefault"));
        for (String key : new String[]{"kyc", "kyc_doc_category_name", "bank_account_number", "bank_name", "ifsc_code", "pan_number", "upi_id"}) {
            p.addProperty(key, s(b, key));
        }
        p.addProperty("kyc_doc_category_id", n(b, "kyc_doc_category_id") > 0 ? s(b, "kyc_doc_category_id") : "");
        keepDocuments(p, b);
        store.add("painters", p);
        p.addProperty("code", String.format("PTR%04d", n(p, "id")));
        p.addProperty("user_code", s(p, "code"));
        return ok("Registration successful.", obj("id", s(p, "id")));
    }

    JsonObject countries(ApiCall c) {
        return ok("", array(store.list("countries"), o -> obj("name", s(o, "name"), "abbrev", s(o, "abbrev"),
                "code", s(o, "code"), "image", c.url(s(o, "image")))));
    }

    /** pincodes: the places whose pincode starts with, or whose area or city contains, the text typed. */
    JsonObject pincodes(ApiCall c) {
        String text = s(c.body(LocationRequestModel.class), "name").toLowerCase();
        List<JsonObject> found = store.list("pincodes", o -> s(o, "code").startsWith(text)
                || s(o, "area").toLowerCase().contains(text) || s(o, "city").toLowerCase().contains(text));
        return ok("", array(found, o -> obj("id", s(o, "id"), "code", s(o, "code"),
                "name", s(o, "area") + ", " + s(o, "city") + ", " + s(o, "district") + ", " + s(o, "state"))));
    }

    /** referralmobilenumber: a registered painter's mobile is a valid referral; data.id is that painter. */
    JsonObject referral(ApiCall c) {
        JsonObject p = store.find("painters", "mobile_no", s(c.body(ReferalRequestModel.class), "referral_mobileno"));
        return p == null ? fail("The referral mobile number is not registered.") : ok("", obj("id", s(p, "id")));
    }

    JsonObject documentCategories(ApiCall c) {
        return ok("", array(store.list("kycDocCategories"), o -> obj("id", s(o, "id"), "name", s(o, "name"))));
    }

    /**
     * stores?is_mobile=true: with a pincode (StoreRequestModel) the stores serving that place; with a
     * dealer code (DealerRegisterRequestModel) the dealer registration, which keeps the shop name and
     * email when they are sent.
     */
    JsonObject stores(ApiCall c) {
        JsonObject raw = c.raw();
        if (!raw.has("pincode_id") && (raw.has("code") || raw.has("email"))) {
            c.model = DealerRegisterResponseModel.class;
            JsonObject b = c.body(DealerRegisterRequestModel.class);
            JsonObject shop = store.find("stores", "code", s(b, "code"));
            if (shop == null) {
                return withVersions(fail("Given store id does not exist."));
            }
            String message = "Dealer code verified.";
            if (!s(b, "name").isEmpty() || !s(b, "email").isEmpty()) {
                if (!s(b, "email").isEmpty() && !s(b, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return withVersions(fail("Enter a valid email address."));
                }
                if (!s(b, "name").isEmpty()) {
                    shop.addProperty("name", s(b, "name"));
                }
                shop.addProperty("email", s(b, "email"));
                message = "Shop details saved.";
            }
            JsonArray data = new JsonArray();
            data.add(obj("id", s(shop, "id"), "code", s(shop, "code"), "name", s(shop, "name")));
            return withVersions(ok(message, data));
        }
        String place = s(c.body(StoreRequestModel.class), "pincode_id");
        JsonObject pin = store.find("pincodes", "code", place);
        String pinId = pin != null ? s(pin, "id") : place;
        List<JsonObject> found = store.list("stores", o -> pinId.isEmpty() || o.getAsJsonArray("pincode_ids").contains(ApiCall.GSON.toJsonTree(pinId)));
        if (found.isEmpty()) {
            return fail("No store found for this location.");
        }
        return ok("", array(found, o -> obj("id", s(o, "id"), "name", s(o, "name"), "depot", s(o, "depot"))));
    }

    /**
     * userForgotPassword: sends an OTP to a registered, active mobile (written to the log, as the SMS
     * gateway's stand-in) and answers it in data.password, which the app compares with what is typed.
     * An inactive account gets is_inactive "1"; its reactivation request (is_inactive "1" with its id)
     * makes it active again and sends the OTP.
     */
    JsonObject forgotPassword(ApiCall c) {
        JsonObject b = c.body(ForgotInactiveRequestModel.class);
        JsonObject p = store.find("painters", "mobile_no", s(b, "mobile_no"));
        if (p == null) {
            return fail("This mobile number is not registered.");
        }
        if (!p.get("active").getAsBoolean()) {
            if (!s(b, "is_inactive").equals("1") || !s(b, "id").equals(s(p, "id"))) {
                return fail("Your account is inactive. Do you want to reactivate it?", obj("id", s(p, "id"), "is_inactive", "1"));
            }
            p.addProperty("active", true);
            System.out.println("Account " + s(p, "id") + " (" + s(p, "mobile_no") + ") reactivated");
        }
        String otp = String.format("%06d", random.nextInt(1_000_000));
        p.addProperty("reset_password_sent_at", Store.now());
        System.out.println("OTP for " + s(p, "mobile_no") + ": " + otp);
        store.sentSms.put(s(p, "mobile_no"), otp);
        return ok("OTP sent to your mobile number.", obj("id", s(p, "id"), "is_inactive", "0", "password", otp));
    }

    /** inactive_check: success for an active painter; the inactive answer (is_inactive_error_msg "1") otherwise. */
    JsonObject inactiveCheck(ApiCall c) {
        JsonObject p = store.painter(s(c.body(UserIdRModel.class), "user_id"));
        if (p == null) {
            return fail("This account no longer exists.", obj("is_inactive_error_msg", "1"));
        }
        return p.get("active").getAsBoolean() ? ok("", obj("is_inactive_error_msg", "0"))
                : fail(INACTIVE, obj("is_inactive_error_msg", "1"));
    }

    /** changePassword: the new password (encrypted_password) of the user; the app sends no old password. */
    JsonObject changePassword(ApiCall c) {
        JsonObject b = c.body(ChangePasswordRequestModel.class);
        JsonObject p = store.painter(s(b, "user_id"));
        if (p == null) {
            return fail("User not found.");
        }
        if (s(b, "encrypted_password").isEmpty()) {
            return fail("The new password must not be empty.");
        }
        p.addProperty("password", s(b, "encrypted_password"));
        p.addProperty("is_forgot_password_request", "0");
        p.addProperty("updated_at", Store.now());
        return ok("Password changed successfully.", (JsonElement) null);
    }

    /**
     * GET user/{id}: the painter's details with points, festivals and (always) user_certificates:
     * the pictures that the data file names in the painter's "certificates", under media/.
     */
    JsonObject userDetails(ApiCall c) {
        JsonObject p = store.painter(c.param);
        if (p == null) {
            return withVersions(fail("User not found."));
        }
        if (!c.query("device_id").isEmpty()) {
            p.addProperty("device_id", c.query("device_id"));
        }
        JsonObject v = p.deepCopy();
        String points = String.valueOf(n(p, "points"));
        v.addProperty("total_accrued_points", points);
        v.addProperty("current_points", points);
        v.addProperty("bonus_points", s(p, "bonus_points").isEmpty() ? "0" : s(p, "bonus_points"));
        v.addProperty("encrypted_password", "");
        v.addProperty("is_forgot_password_request", s(p, "is_forgot_password_request").isEmpty() ? "0" : s(p, "is_forgot_password_request"));
        v.addProperty("image", c.url(s(p, "image")));
        for (String key : new String[]{"kyc_file_path", "bank_cheque_file_path", "pan_img_file_path"}) {
            v.addProperty(key, s(p, key).isEmpty() ? "" : DOCUMENTS + s(p, key));
        }
        List<JsonObject> mine = store.list("festivals", f -> p.getAsJsonArray("festival_ids").contains(f.get("id")));
        List<String> names = new ArrayList<>();
        mine.forEach(f -> names.add(s(f, "name")));
        v.addProperty("fav_festival", String.join(", ", names));
        v.add("masterfestivals", obj("data", array(store.list("festivals"), f -> f)));
        v.add("userfestivals", obj("data", array(mine, f -> f)));
        JsonArray certificates = new JsonArray();
        if (p.has("certificates")) {
            p.getAsJsonArray("certificates").forEach(f -> certificates.add(obj("filename", f)));
        }
        v.add("user_certificates", obj("path", c.url("media/"), "data", certificates));
        return withVersions(ok("", v));
    }

    /** POST user/{id}: a language change (LanguageUpdateRequestModel) or a profile update (ProfileUpdateRequestModel). */
    JsonObject updateUser(ApiCall c) {
        JsonObject p = store.painter(c.param);
        if (p == null) {
            return fail("User not found.");
        }
        JsonObject raw = c.raw();
        if (!raw.has("name") && !raw.has("mobile_no")) {
            String language = s(c.body(LanguageUpdateRequestModel.class), "language_code");
            if (language.isEmpty()) {
                return fail("Choose a language.");
            }
            p.addProperty("language_code", language);
            return ok("Language updated.", obj("language_code", language));
        }
        JsonObject b = c.body(ProfileUpdateRequestModel.class);
        if (s(b, "name").isEmpty()) {
            return fail("Name is required.");
        }
        String mobile = s(b, "mobile_no");
        if (!mobile.isEmpty() && !mobile.equals(s(p, "mobile_no"))) {
            if (!mobile.matches("\\d{10}")) {
                return fail("Enter a valid 10 digit mobile number.");
            }
            if (store.find("painters", "mobile_no", mobile) != null) {
                return fail("This mobile number is already registered.");
            }
            p.addProperty("mobile_no", mobile);
        }
        for (String key : PROFILE_FIELDS) {
            p.addProperty(key, s(b, key));
        }
        if (n(b, "kyc_doc_category_id") > 0) {
            p.addProperty("kyc_doc_category_id", s(b, "kyc_doc_category_id"));
        }
        if (!s(b, "language_code").isEmpty()) {
            p.addProperty("language_code", s(b, "language_code"));
        }
        if (b.has("festival_ids")) {
            JsonArray ids = new JsonArray();
            for (JsonElement f : b.getAsJsonArray("festival_ids")) {
                ids.add(s(f.getAsJsonObject(), "id"));
            }
            p.add("festival_ids", ids);
        }
        keepDocuments(p, b);
        p.addProperty("updated_at", Store.now());
        return ok("Profile updated successfully.", obj("language_code", s(p, "language_code")));
    }

    JsonObject updateUpi(ApiCall c) {
        JsonObject b = c.body(UserUpiDetailsRequestModel.class);
        JsonObject p = store.painter(s(b, "user_id"));
        if (p == null) {
            return fail("User not found.");
        }
        if (!s(b, "upi_id").matches("[\\w.\\-]{2,}@[A-Za-z]{2,}")) {
            return fail("Enter a valid UPI ID.");
        }
        p.addProperty("upi_id", s(b, "upi_id"));
        return ok("UPI ID updated.", (JsonElement) null);
    }

    /** users/uploadUserImage: multipart "file" and "user_id"; the file becomes the painter's photo. */
    JsonObject uploadUserImage(ApiCall c) {
        Map<String, Multipart.Part> parts = c.parts();
        JsonObject p = parts.containsKey("user_id") ? store.painter(parts.get("user_id").text()) : null;
        if (p == null) {
            return fail("User not found.");
        }
        Multipart.Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            return fail("No image was sent.");
        }
        p.addProperty("image", store.saveFile(file.data, "user" + s(p, "id") + "-" + file.filename));
        return ok("Profile photo updated.", (JsonElement) null);
    }

    /**
     * getProjectRatings/{userId}: the sum of the ratings of the painter's rated projects and how
     * many there are (the app divides one by the other); no ratings when none is rated.
     */
    JsonObject projectRatings(ApiCall c) {
        double sum = 0;
        int count = 0;
        for (JsonObject project : store.list("projects", o -> s(o, "painter_id").equals(c.param))) {
            double r = parse(s(project, "ratings"));
            if (r > 0) {
                sum += r;
                count++;
            }
        }
        return ok("", obj("ratings", count == 0 ? null : String.valueOf(sum), "count", String.valueOf(count)));
    }

    /** getNotificationCount: the painter's notifications newer than the last time the list was read. */
    JsonObject notificationCount(ApiCall c) {
        JsonObject p = store.painter(s(c.body(UserIDRequestModel.class), "user_id"));
        if (p == null) {
            return fail("User not found.");
        }
        String seen = s(p, "notifications_seen_at");
        return ok("", String.valueOf(visibleNotifications(p, "").stream().filter(o -> s(o, "actual_date").compareTo(seen) > 0).count()));
    }

    /** notifications: the painter's notifications, newest first, paged; reading them clears the count. */
    JsonObject notifications(ApiCall c) {
        JsonObject b = c.body(NotificationRequestModel.class);
        JsonObject p = store.painter(s(b, "user_id"));
        List<JsonObject> list = visibleNotifications(p, s(b, "store_id"));
        if (p != null) {
            p.addProperty("notifications_seen_at", Store.now());
        }
        return ApiCall.paged(list, b, o -> obj("id", s(o, "id"), "title", s(o, "title"), "description", s(o, "description"),
                "image", c.url(s(o, "image")), "is_image", s(o, "image").isEmpty() ? "" : "1", "actual_date", s(o, "actual_date")));
    }

    /** scheme: the GIF of the scheme running today for the painter's store. */
    JsonObject scheme(ApiCall c) {
        JsonObject b = c.body(SchemeGifRequestModel.class);
        JsonObject p = store.painter(s(b, "painter_id"));
        String shop = p != null ? s(p, "store_id") : s(b, "store_id");
        String today = LocalDate.now().toString();
        for (JsonObject scheme : store.list("schemes")) {
            if (Store.within(today, s(scheme, "from"), s(scheme, "to")) && (s(scheme, "store_id").isEmpty() || s(scheme, "store_id").equals(shop))) {
                return ok(s(scheme, "title"), c.url(s(scheme, "gif")));
            }
        }
        return fail("No scheme is running now.");
    }

    private List<JsonObject> visibleNotifications(JsonObject painter, String storeId) {
        String shop = painter != null ? s(painter, "store_id") : storeId;
        List<JsonObject> list = store.list("notifications", o -> s(o, "store_id").isEmpty() || s(o, "store_id").equals(shop));
        list.sort(Store.newestFirst("actual_date"));
        return list;
    }

    /** Keeps the KYC, bank and PAN documents that a registration or profile update sends as base64. */
    private void keepDocuments(JsonObject p, JsonObject b) {
        String id = s(p, "mobile_no");
        if (!s(b, "kyc_file_data").isEmpty()) {
            p.addProperty("kyc_file_path", store.saveBase64(s(b, "kyc_file_data"), "kyc-" + id + ".jpg"));
            p.addProperty("kyc_status", "waiting_for_approval");
        }
        if (!s(b, "bank_file_data").isEmpty()) {
            p.addProperty("bank_cheque_file_path", store.saveBase64(s(b, "bank_file_data"), "bank-" + id + ".jpg"));
            p.addProperty("bank_status", "waiting_for_approval");
        }
        if (!s(b, "pan_file_data").isEmpty()) {
            p.addProperty("pan_img_file_path", store.saveBase64(s(b, "pan_file_data"), "pan-" + id + ".jpg"));
        }
    }

    /** The server versions of the data file, on the answers whose models carry them. */
    private JsonObject withVersions(JsonObject reply) {
        store.data.getAsJsonObject("versions").entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        return reply;
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
