/*
 * One listener method for taps on about rows, implemented by AboutFragment.
 */
package com.dallatia.camviewplus.about;

import com.dallatia.camviewplus.model.PageBean;

/** Told which row of the about list was tapped. */
public interface AboutItemListener {
    void onItemClick(PageBean item);
}
