package com.dallatia.camviewplus.faceintelligence.base.callback;

/**
 * Handed by a screen to its view model when it is built (the factories pass null); the view
 * models keep it and talk to the screen through {@link com.dallatia.camviewplus.base.ViewEvent}s.
 */
public interface ViewCallback {
}
