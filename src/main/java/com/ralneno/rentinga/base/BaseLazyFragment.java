/*
 * Turns the pager's visibility hint into two hooks, but only while a view exists. A hint that
 * comes early is replayed by onViewCreated, and every path goes through dispatchVisible, which
 * drops repeats.
 */
package com.ralneno.rentinga.base;

import android.os.Bundle;
import android.view.View;

/**
 * Fragment for a pager page that loads lazily: the pager's user-visible hint drives the hooks
 * once the view exists. A hint that arrives before the view is replayed after onViewCreated.
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseFragment<P> {

    private boolean isViewCreated;

    /**
     * Cleared on the first visible dispatch and never set again, so onFragmentFirstVisible runs
     * once per fragment instance, even when the view is recreated.
     */
    private boolean isFirstVisible = true;

    /**
     * The last state passed to the hooks; dispatchVisible compares each new value against it.
     */
    private boolean isVisibleNow;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, only super stores the hint; onViewCreated reads it back with
        // getUserVisibleHint.
        if (isViewCreated) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Sends hidden while the view still exists and resets isVisibleNow, so the first visible
        // hint for a recreated view is not dropped as a repeat.
        if (isVisibleNow) {
            dispatchVisible(false);
        }
        isViewCreated = false;
        super.onDestroyView();
    }

    private void dispatchVisible(boolean visible) {
        // Drops repeats, for example a true hint after onViewCreated has already replayed true, so
        // the hooks fire once per real change.
        if (visible == isVisibleNow) {
            return;
        }
        isVisibleNow = visible;
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    /**
     * Runs once, the first time the page is visible with its view bound.
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * Runs on every change of visibility while the view exists.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
