package com.mivotor.app.painter.view.base;

/**
 * Implemented by the fragments of a BaseFragmentActivity. The activity calls back the fragment
 * registered last through registerCallback.
 */
public interface BaseActivityCallback {

    /**
     * Called when the host activity's pager moves to another page. The fragment registers itself
     * again, so it stays the activity's callback.
     */
    void callbackReturned();
}
