/*
 * Sets each subclass's content view from getLayoutResId in onCreate; getLayoutResId runs there, so
 * it cannot depend on fields the subclass sets later in its own onCreate.
 */
package com.dallatia.camviewplus.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: the content view is the layout the subclass names, set in
 * onCreate, so a subclass can look up (or bind) its views right after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
