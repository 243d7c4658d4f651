/*
 * Loads the url passed in the launching intent into a WebView and gives toolbar controls to close,
 * reload or stop, and move back and forward through page history. onCreate binds the views and
 * reads the url and title extras. When a url is present it calls startWebView, which installs a
 * client that keeps navigation inside the view, enables JavaScript and starts the load. isLoading
 * is shared between the reload control and the client callbacks, which clear it when a page
 * finishes or fails.
 */
package com.mivotor.app.painter.view.login_register;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotor.app.painter.R;
import com.mivotor.app.painter.utils.AppController;
import com.mivotor.app.painter.utils.CommonUtils;
import com.mivotor.app.painter.utils.custom_class.AppLog;

public class WebViewActivity extends AppCompatActivity {
    private final String TAG = WebViewActivity.class.getSimpleName();
    private Context currentCon;
    private Resources res = AppController.getContext().getResources();
    private CommonUtils commonUtils;

    private ProgressDialog progressDialog;
    private String web_url = "", title = "";
    /**
     * Starts false even though onCreate begins a load, so the first reload tap after opening
     * reloads rather than stops.
     */
    private boolean isLoading = false;

    @BindView(R.id.np_web_tool_back_img)
    ImageView tool_back_img;

    @BindView(R.id.np_web_next_img)
    ImageView next_img;

    @BindView(R.id.np_web_reload_img)
    ImageView reload_img;

    @BindView(R.id.np_web_previous_img)
    ImageView previous_img;

    @BindView(R.id.np_web_title_txt)
    TextView title_txt;

    @BindView(R.id.np_web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        currentCon = this;
        commonUtils = new CommonUtils(this);

        // When nullCheck reports no url, nothing is loaded and only an error is logged; the title
        // extra is applied inside startWebView.
        Bundle bd = getIntent().getExtras();
        web_url = bd.getString("url");
        title = bd.getString("title");

        if (!commonUtils.nullCheck(web_url)) {
            AppLog.i("WebUrl : " + web_url);
            startWebView(web_url);
        } else {
            AppLog.i("WebUrl Error");
        }
    }

    private void startWebView(String web_url) {

        // Falls back to a fixed title when the title extra is missing.
        if (!commonUtils.nullCheck(title))
            title_txt.setText(title);
        else
            title_txt.setText("Nippon");

        // One dialog is made per startWebView call and reused by every error callback, so a later
        // error overwrites the title and message and shows the same dialog again.
        final AlertDialog alertDialog = new AlertDialog.Builder(currentCon).create();


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLog.i("should Override Url Loading");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AppLog.i("on Page Finished");
                // Clearing the flag means the next reload tap reloads again; progressDialog is
                // dismissed only if one exists and is showing.
                isLoading = false;
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                } catch (Exception e) {
                    AppLog.i("Page Finished Exception : " + e);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Clears the loading state like onPageFinished, then shows the failure text in the
                // shared dialog; its OK button does nothing beyond closing it.
                isLoading = false;
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                AppLog.e("Error: " + description);
                alertDialog.setTitle(res.getString(R.string.error));
                alertDialog.setMessage(description);
                alertDialog.setButton(res.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });


        // Javascript enabled on webView
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(web_url);
        // The load above is attempted either way; for a url that Patterns.WEB_URL does not match,
        // only the loading state is reset at once.
        if (!Patterns.WEB_URL.matcher(web_url).matches()) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            isLoading = false;
        }


    }

    @OnClick({R.id.np_web_tool_back_img, R.id.np_web_reload_img,
            R.id.np_web_previous_img, R.id.np_web_next_img})
    public void webBtn(View view) {
        // Dispatches on the clicked view's id; the four cases match the ids in the @OnClick list.
        switch (view.getId()) {

            case R.id.np_web_tool_back_img:
                AppLog.i("web tool back");
                // The toolbar back icon closes the activity; stepping back through page history is
                // the previous control's job.
                finish();
                break;

            case R.id.np_web_reload_img:
                // The reload control toggles between stopping and reloading. isLoading is
                // cleared in onPageFinished, so the tap after a completed reload reloads.
                if (isLoading) {
                    webView.stopLoading();
                    isLoading = false;
                } else {
                    webView.reload();
                    isLoading = true;
                }

                break;
            case R.id.np_web_previous_img:
                // Back and forward move only when the WebView's history allows it; otherwise the
                // tap is only logged.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    AppLog.i("Cannot Go Back");
                }

                break;
            case R.id.np_web_next_img:
                if (webView.canGoForward()) {
                    webView.goForward();
                } else {
                    AppLog.i("Cannot Go Forward");
                }

                break;
        }
    }

    /**
     * The lifecycle overrides only log around the superclass call.
     */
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
        super.onDestroy();
    }
}
