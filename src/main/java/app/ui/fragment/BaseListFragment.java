/*
 * onCreateView inflates the subclass layout into rootView and only then calls setupViews and
 * startRefresh, in that order, so setupViews can look up views inside rootView and the first load
 * starts after the list exists.
 */
package app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lanvatec.erge.KLLBaseActivity;

/**
 * Base of the paged list pages. The view comes from getLayoutId(); setupViews() builds the list,
 * and startRefresh() starts the first load.
 */
public abstract class BaseListFragment extends Fragment {

    public View rootView;
    /**
     * The host, set on attach; it must be a KLLBaseActivity.
     */
    public KLLBaseActivity baseActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host of any other type throws ClassCastException here.
        baseActivity = (KLLBaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        setupViews();
        // Runs on every view creation, so a recreated view loads again from the start.
        startRefresh();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    public abstract void startRefresh();
}
