package com.dallatia.camviewplus.utils.brand;

/**
 * Holds the one OemConfig the rest of the app reads brand settings from.
 */
public class ProductHolder {
    public static OemConfig config;

    // Creates the product configuration on first use.
    public static void initProduct() {
        // The null check keeps repeated calls from replacing a config already in use; this check
        // is not synchronized.
        if ( config == null)
            config = new ActiveProductConfig();
    }
}
