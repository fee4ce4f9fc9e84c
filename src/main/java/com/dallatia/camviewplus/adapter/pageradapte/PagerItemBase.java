/*
 * Holds a page's position, which only BasePagerAdapter in this package writes, at the time it
 * builds the page.
 */
package com.dallatia.camviewplus.adapter.pageradapte;

/**
 * A page of a {@link BasePagerAdapter}; knows its position in the pager.
 */
public class PagerItemBase {

    private int mPosition;

    public int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }
}
