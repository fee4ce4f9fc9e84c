package com.dallatia.camviewplus.faceintelligence.base;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;

/**
 * Base of the face-intelligence view models: a {@link LifecycleViewModel} that keeps the screen's
 * callback it was built with.
 */
public class BaseViewModel extends LifecycleViewModel {

    protected final ViewCallback mViewCallback;

    public BaseViewModel(ViewCallback viewCallback) {
        mViewCallback = viewCallback;
    }

    /** Ends the screen with intent as its result (handled by the screen's showView as "finish"). */
    protected void finished(android.content.Intent intent) {
        setViewEvent(new com.dallatia.camviewplus.base.ViewEvent<>("finish", intent));
    }
}
