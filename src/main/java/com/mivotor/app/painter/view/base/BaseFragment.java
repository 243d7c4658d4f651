package com.mivotor.app.painter.view.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the fragments hosted by a BaseFragmentActivity. onAttachBaseFrag hands the subclass its
 * context when the fragment is attached, before onCreate and onActivityCreated run.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachBaseFrag(context);
    }

    /**
     * Called from onAttach with the host activity as context.
     */
    public abstract void onAttachBaseFrag(Context context);

    /**
     * The host activity; null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * The host activity as a BaseFragmentActivity, the only kind of host these fragments have.
     */
    public BaseFragmentActivity getBaseFragmentActivity() {
        return (BaseFragmentActivity) getActivity();
    }
}
