/*
 * Callbacks that a fragment uses to ask its host activity to change the shown fragment, passing an
 * argument along, or to move the drawer.
 */
package com.dallatia.camviewplus.base.callback;

/**
 * Implemented by the activity hosting the main fragments: a fragment asks it to switch to the
 * screen named by {@code tag} ("Live", "edit_group", "remote_setting", ...), handing on {@code obj}.
 */
public interface FragmentCallback {
    void changeFragmentCallback(String tag, Object obj);

    /** Opens (true) or closes the main screen's drawer. */
    void openDrawer(boolean open);
}
