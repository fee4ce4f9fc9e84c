/*
 * The contract between RSGridView and its data side: paging numbers the grid reads, a getView that
 * may reuse a passed view, and callbacks around showing, releasing and selecting views and around
 * taps.
 */
package com.dallatia.camviewplus.customwidget.RSGridView;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * What an RSGridView asks of its adapter: the views of a page, and what taps, drags and page
 * changes do.
 */
public interface RSGridAdapterInterface {
    int getShowView();

    int getCurPageIndex();

    int getTotalPageCount();

    int getSelectedPosition();

    View getView(int position, View convertView, ViewParent parent);

    boolean canDispatcherTouchEvent();

    boolean canInterceptTouchEvent(int position);

    boolean closePlayView(int position);

    boolean dragEventProcess(int position, DragEvent event);

    void exchangeView(int position, int targetPosition);

    boolean onDoubleTap(int position);

    void onSingleTap();

    void pageIndexChanged(int oldPageIndex, int pageIndex);

    void selectedViewChanged(int position);

    void willReleaseView(int position);

    void willShowView(int position);

    /**
     * The grid passes itself when attached and null when detached.
     */
    void setGridView(RSGridView gridView);
}
