package com.mivotor.app.painter.view.base;

import androidx.appcompat.app.AppCompatActivity;

import com.mivotor.app.painter.utils.custom_class.AppLog;

/**
 * Base of the activities that host a pager of BaseFragments. The fragment shown registers itself
 * as the callback, and page changes are passed on to it.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    private BaseActivityCallback baseActivityCallback;

    /**
     * Replaces any callback registered before.
     */
    public void registerCallback(BaseActivityCallback callback) {
        baseActivityCallback = callback;
    }

    /**
     * Tells the registered fragment that the pager moved to another page.
     */
    public void viewPagerSelectedPosition(int position) {
        AppLog.i("view Pager Selected Position -> " + position);
        if (baseActivityCallback != null) {
            baseActivityCallback.callbackReturned();
        }
    }
}
