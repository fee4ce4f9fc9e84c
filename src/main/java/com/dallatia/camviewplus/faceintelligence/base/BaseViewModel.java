/*
 * Gives the face screens' view models one way to end their screen with a result, and empty
 * row-click callbacks so that subclasses override only the ones they need.
 */
package com.dallatia.camviewplus.faceintelligence.base;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * Base of the face-intelligence view models: a {@link LifecycleViewModel} that keeps the screen's
 * callback it was built with, and receives the clicks of its list rows (nothing by default).
 */
public class BaseViewModel extends LifecycleViewModel implements OnItemClickCallback {

    /**
     * May be null, since the screens shown here build their view models with null.
     */
    protected final ViewCallback mViewCallback;

    public BaseViewModel(ViewCallback viewCallback) {
        mViewCallback = viewCallback;
    }

    /** Ends the screen with intent as its result (handled by the screen's showView as "finish"). */
    protected void finished(android.content.Intent intent) {
        setViewEvent(new com.dallatia.camviewplus.base.ViewEvent<>("finish", intent));
    }

    /**
     * Row callbacks do nothing unless a subclass overrides them.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onCheckBoxClick(int position) {
    }

    @Override
    public void onSwitchCompatClick(int position) {
    }
}
