/*
 * Shows the splash layout, applies the stored language and, after a fixed delay, opens
 * HomeActivity or LoginActivity depending on whether the stored login response parses into a
 * model. A OneSignal open handler registered in onCreate fills notificationDataResponse, and the
 * delayed task forwards that field to whichever activity it starts. The timer runs on
 * splashHandler and is cancelled in onDestroy. ForceUpdateAsync compares the installed version
 * with one read from the store page, then either shows an update dialog or falls back to the same
 * delayed navigation.
 */
package com.mivotor.app.painter.view.login_register;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mivotor.app.painter.R;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationDataResponse;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.utils.AppConstants;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;
import com.mivotor.app.painter.view.database.SharedPreference;
import com.mivotor.app.painter.view.home.activity.HomeActivity;
import com.onesignal.OneSignal;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SplashActivity extends AppCompatActivity {

    /* Duration of wait */
    private static int SPLASH_TIME_OUT = 3450;
    private final String TAG = SplashActivity.class.getSimpleName();
    private Context currentCon;
    private Resources res = AppController.getContext().getResources();
    Dialog caDialog;
    /**
     * The no-argument constructor ties it to the looper of the thread building the activity, so
     * the delayed navigation runs on the main thread.
     */
    private final Handler splashHandler = new Handler();
    private SharedPreference sharedPreference;
    private CommonUtils commonUtils;
    /**
     * Stays null unless a notification is opened before the delayed task runs; the task puts it
     * into the intent extra as it stands.
     */
    NotificationDataResponse notificationDataResponse = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreference = new SharedPreference();
        commonUtils = new CommonUtils(this);
        // The stored language is read and passed to updateLanguage on every launch, before any
        // navigation happens.
        String language = SharedPreference.getSharedPreferences(SplashActivity.this).getString("com.mivotor.app.painter.Application.Language", "");
        commonUtils.updateLanguage(getApplicationContext(), language);
        AppConstants.LOCAL_KEY.REFRESH_ORDER_HISTORY = true;
        // Registered before the timer starts so that a notification opened during the splash delay
        // can still be captured.
        oneSignalClickHandler();

        handler();

    }

    private void handler() {
        AppLog.i("Close Splash Screen");
        // Runs once, SPLASH_TIME_OUT (3450 ms) after being posted; ForceUpdateAsync also calls
        // handler(), which posts another such task.
        splashHandler.postDelayed(() -> {
            // The build and server version constants are assigned here, so they hold these values
            // only after the delayed task has run.
            AppConstants.BUILD_VERSION = "2.5";
            AppConstants.SERVER_VERSION = AppConstants.PAINTER_SERVER_VERSION;
            boolean isStatus;
            String loginResponse = sharedPreference.getLoginResponse();
            LoginResponseModel loginResponseModel = new Gson().fromJson(loginResponse, LoginResponseModel.class);
            Intent intent;
            // A stored response that parses to a model counts as an active session and skips
            // login; otherwise the user goes to LoginActivity. Both branches pass the same pos and
            // ItemDetails extras and finish the splash, so back does not return to it.
            if (loginResponseModel != null) {
                if ("1".equalsIgnoreCase(loginResponseModel.getLoginData().getIs_forgot_password_request())) {
                    isStatus = true;
                } else {
                    isStatus = false;
                }
                AppLog.i("Session Directly Call HomeActivity! ");
                intent = new Intent(SplashActivity.this, HomeActivity.class);
                intent.putExtra("pos", 0);
                intent.putExtra("ItemDetails", notificationDataResponse);
                startActivity(intent);
                finish();
            }else {
                intent = new Intent(SplashActivity.this, LoginActivity.class);
                intent.putExtra("pos", 0);
                intent.putExtra("ItemDetails", notificationDataResponse);
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onStart() {
        AppLog.i(TAG + ", onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppLog.i("onResume");
        super.onResume();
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
    }

    @Override
    protected void onDestroy() {
        AppLog.i("onDestroy");
        // Dropping the pending task stops a destroyed splash, for example one left with the back
        // key, from still starting the next activity.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public class ForceUpdateAsync extends AsyncTask<Void, String, String> {

        private String latestVersion;
        private String currentVersion;
        private Context context;

        public ForceUpdateAsync(String currentVersion, Context context) {
            this.currentVersion = currentVersion;
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (doc != null) {
                    Elements versionElement = doc.getElementsContainingOwnText("Current Version");
                    for (Element ver : versionElement) {
                        if (ver.siblingElements() != null) {
                            Elements version = ver.siblingElements();
                            for (Element v : version) {
                                latestVersion = v.text();
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();

            }
            return latestVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            if (latestVersion != null) {
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                    Toast.makeText(context, "update is available.", Toast.LENGTH_LONG).show();
                    if (!isFinishing()) {
                        showUpdateDialog();
                    } else {
                        handler();
                    }
                } else {
                    handler();
                }
            } else {
                handler();
            }
            super.onPostExecute(onlineVersion);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button; both buttons finish the
     * splash, and Update also opens the store listing through commonUtils.
     */
    private void showUpdateDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("A New Update is Available");
            builder.setPositiveButton("Update", (dialog, which) -> {
                dialog.dismiss();
                finish();
                commonUtils.openPlayStore();
            });

            builder.setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.setCancelable(false);
            caDialog = builder.show();
            caDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Reads the installed versionName from the package manager, for comparison with the store
     * version.
     */
    private String getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return pInfo.versionName;
    }

    public void oneSignalClickHandler() {
        OneSignal.setNotificationOpenedHandler(result -> {
            JSONObject data = result.getNotification().getAdditionalData();
            // A new response object is created for each opened notification, even when the payload
            // has no additional data. The five fields are read in order; a missing key throws
            // JSONException, which skips the remaining setters and leaves the object partly
            // filled.
            notificationDataResponse = new NotificationDataResponse();
            if (data != null) {
                try {
                    notificationDataResponse.setActual_date(CommonUtils.cutNull(data.getString("actual_date")));
                    notificationDataResponse.setTitle(CommonUtils.cutNull(data.getString("title")));
                    notificationDataResponse.setDescription(CommonUtils.cutNull(data.getString("description")));
                    notificationDataResponse.setId(CommonUtils.cutNull(data.getString("notification_id")));
                    notificationDataResponse.setImage(CommonUtils.cutNull(data.getString("image")));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
