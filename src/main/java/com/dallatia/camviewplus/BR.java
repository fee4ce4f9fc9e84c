/*
 * Names the binding variable ids as int constants, and DataBinderMapperImpl maps them back to
 * names. The ids skip values, so an id not listed here, such as 1, has no name.
 */
package com.dallatia.camviewplus;

/** The binding variable ids, written by hand with the values the *BindingImpl classes use. */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 5;
    public static final int data = 6;
    public static final int device = 7;
    public static final int deviceModel = 8;
    public static final int inputType = 11;
    public static final int localmodel = 13;
    public static final int model = 15;
    public static final int nfSettingVM = 16;
    public static final int pagerViewModel = 19;
    public static final int playbackmodel = 20;
    public static final int viewModel = 27;
    public static final int viewmodel = 28;
}
