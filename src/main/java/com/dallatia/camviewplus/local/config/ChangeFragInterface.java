/*
 * A single callback by which a list fragment asks its host to show another list, flagged as a
 * child list or not.
 */
package com.dallatia.camviewplus.local.config;

import com.dallatia.camviewplus.model.LocalConfigItemModel;

import java.util.List;

/** Opens a list of config options in place of the current one (the children of a parent option). */
public interface ChangeFragInterface {
    void changeFragment(List<LocalConfigItemModel> configList, boolean isChild);
}
