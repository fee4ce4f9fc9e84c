/*
 * Drives the fisheye toolbar and the dewarp mode. The installation handlers (onCeil, onDeskTop,
 * onWall, onTilt) set mInstallFishMode to 0–3, and the display handlers (onInitFish, onCylinder,
 * onFlat, on2Way, on4Way) set mDisplayFishMode to 0–4. setDisplayMode then combines the two into
 * one code for FishEyeUtil.setFishEyeMode. The handlers also write the observable drawable ids and
 * ViewStatus flags for data binding, keeping the isCheck flags of each group mutually exclusive.
 * mFishEyeUtil is filled by field injection after the constructor runs, so it must be set before
 * onAutoCruise, onClose or setIFishEyeInterface are called.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.FishEyeInterface;
import com.dallatia.camviewplus.utils.FishEyeUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FishEyeViewModel {

    /**
     * Assigned by FishEyeViewModel_MembersInjector after construction, so it is still null while
     * the constructor runs.
     */
    @Inject
    FishEyeUtil mFishEyeUtil;

    /**
     * Drawable id for the installation icon; it switches between the plain and _on drawable for
     * mInstallFishMode.
     */
    public final ObservableInt fishSrc = new ObservableInt();

    /**
     * Drawable id for the auto-cruise icon; only initFishTool sets it.
     */
    public final ObservableInt autoCruiseSrc = new ObservableInt();

    /**
     * Drawable id for the display icon, chosen from mDisplayFishMode.
     */
    public final ObservableInt initSrc = new ObservableInt();

    public ViewStatus viewStatus = new ViewStatus();

    /**
     * Installation orientation: 0 from onCeil, 1 from onDeskTop, 2 from onWall, 3 from onTilt. It
     * picks the row that setDisplayMode uses.
     */
    private int mInstallFishMode = 0;
    /**
     * Selected display type: 0 from initFishMode, 1 from onCylinder, 2 from onFlat, 3 from on2Way,
     * 4 from on4Way. It starts at 4.
     */
    private int mDisplayFishMode = 4;

    /**
     * Binding flags. The installation handlers set the isShow flags so that, for example, wall and
     * tilt clear isShowCylinder and isShow2Way, matching the types that setDisplayMode leaves
     * unmapped for installations 2 and 3.
     */
    public static class ViewStatus {

        public ObservableBoolean isShowFish = new ObservableBoolean(true);

        public ObservableBoolean isShowInitFish = new ObservableBoolean(true);

        public ObservableBoolean isShowCylinder = new ObservableBoolean(true);

        public ObservableBoolean isShowFlat = new ObservableBoolean(true);

        public ObservableBoolean isShow2Way = new ObservableBoolean(false);

        public ObservableBoolean isShow4Way = new ObservableBoolean(true);

        public ObservableBoolean isCheckInitFish = new ObservableBoolean(false);

        public ObservableBoolean isCheckCylinder = new ObservableBoolean(false);

        public ObservableBoolean isCheckFlat = new ObservableBoolean(false);

        public ObservableBoolean isCheck2Way = new ObservableBoolean(false);

        public ObservableBoolean isCheck4Way = new ObservableBoolean(false);

        public ObservableBoolean isCheckDesktop = new ObservableBoolean(false);

        public ObservableBoolean isCheckCeil = new ObservableBoolean(false);

        public ObservableBoolean isCheckWall = new ObservableBoolean(false);

        public ObservableBoolean isCheckTilt = new ObservableBoolean(false);

        public ObservableBoolean isCheckAutoCruise = new ObservableBoolean(false);

    }

    /**
     * Only sets the default drawables; it must not use mFishEyeUtil, which injection has not
     * filled yet.
     */
    @Inject
    public FishEyeViewModel() {
        initFishTool();
    }

    /**
     * Sends the stop command only if cruise was active, so closing while idle sends nothing. The
     * flag is cleared before the call, so a JSONException still leaves it off.
     */
    private void cancelAutoCruise() {
        try {
            if (viewStatus.isCheckAutoCruise.get()) {
                viewStatus.isCheckAutoCruise.set(false);
                mFishEyeUtil.fishEyePtzControl(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deselects every installation option without changing mInstallFishMode.
     */
    private void cancelFishClick() {
        viewStatus.isCheckDesktop.set(false);
        viewStatus.isCheckCeil.set(false);
        viewStatus.isCheckWall.set(false);
        viewStatus.isCheckTilt.set(false);
    }

    /**
     * Deselects every display option without changing mDisplayFishMode or sending a mode.
     */
    private void cancelInitClick() {
        viewStatus.isCheckInitFish.set(false);
        viewStatus.isCheckCylinder.set(false);
        viewStatus.isCheckFlat.set(false);
        viewStatus.isCheck2Way.set(false);
        viewStatus.isCheck4Way.set(false);
    }

    /**
     * Resets the display to type 0 for the current installation and sends it. For example, after
     * onWall sets installation 2, it sends mode 12. Callers must set mInstallFishMode first.
     */
    private void initFishMode() {
        mDisplayFishMode = 0;
        setDisplayMode(0);
        viewStatus.isCheckInitFish.set(true);
        viewStatus.isCheckCylinder.set(false);
        viewStatus.isCheckFlat.set(false);
        viewStatus.isCheck2Way.set(false);
        viewStatus.isCheck4Way.set(false);
    }

    /**
     * Maps (mInstallFishMode, type) to a mode code. Installation 0 gives 0, 5, 4, 6, 7 for types
     * 0–4, and installation 1 gives 1, 9, 8, 10, 11. Installations 2 and 3 map only types 0, 2 and
     * 4, giving 12, 13, 14 and 15, 16, 17. Any other pair falls to 1. Example: installation 1 with
     * type 2 sends 8. Nothing is sent while mFishEyeUtil is null.
     */
    private void setDisplayMode(int type) {
        int mode = 4;
        switch (mInstallFishMode) {
            case 0:
                switch (type) {
                    case 0:
                        mode = 0;
                        break;
                    case 1:
                        mode = 5;
                        break;
                    case 2:
                        mode = 4;
                        break;
                    case 3:
                        mode = 6;
                        break;
                    case 4:
                        mode = 7;
                        break;
                    default:
                        mode = 1;
                        break;
                }
                break;
            case 1:
                switch (type) {
                    case 0:
                        mode = 1;
                        break;
                    case 1:
                        mode = 9;
                        break;
                    case 2:
                        mode = 8;
                        break;
                    case 3:
                        mode = 10;
                        break;
                    case 4:
                        mode = 11;
                        break;
                    default:
                        mode = 1;
                        break;
                }
                break;
            case 2:
                switch (type) {
                    case 0:
                        mode = 12;
                        break;
                    case 2:
                        mode = 13;
                        break;
                    case 4:
                        mode = 14;
                        break;
                    default:
                        mode = 1;
                        break;
                }
                break;
            case 3:
                switch (type) {
                    case 0:
                        mode = 15;
                        break;
                    case 2:
                        mode = 16;
                        break;
                    case 4:
                        mode = 17;
                        break;
                    default:
                        mode = 1;
                        break;
                }
                break;
            default:
                mode = 1;
                break;
        }

        if (mFishEyeUtil != null) {
            mFishEyeUtil.setFishEyeMode(mode);
        }
    }

    /**
     * Restores the default drawable in all three icon fields; the ViewStatus flags are left as
     * they are.
     */
    public void initFishTool() {
        fishSrc.set(R.drawable.ic_ceil);
        autoCruiseSrc.set(R.drawable.ic_autocruise);
        initSrc.set(R.drawable.ic_initial);
    }

    /**
     * The guard makes a repeat click a no-op, so the mode is sent only on a change. onCylinder,
     * onFlat and on4Way follow the same pattern.
     */
    public void on2Way() {
        if (!viewStatus.isCheck2Way.get()) {
            viewStatus.isCheckAutoCruise.set(false);
            initSrc.set(R.drawable.ic_2way_on);
            mDisplayFishMode = 3;
            setDisplayMode(3);
            viewStatus.isCheckInitFish.set(false);
            viewStatus.isCheckCylinder.set(false);
            viewStatus.isCheckFlat.set(false);
            viewStatus.isCheck2Way.set(true);
            viewStatus.isCheck4Way.set(false);
        }
    }

    public void on4Way() {
        if (!viewStatus.isCheck4Way.get()) {
            viewStatus.isCheckAutoCruise.set(false);
            initSrc.set(R.drawable.ic_split_on);
            mDisplayFishMode = 4;
            setDisplayMode(4);
            viewStatus.isCheckInitFish.set(false);
            viewStatus.isCheckCylinder.set(false);
            viewStatus.isCheckFlat.set(false);
            viewStatus.isCheck2Way.set(false);
            viewStatus.isCheck4Way.set(true);
        }
    }

    //View the click event begins

    public void onAutoCruise() {
        // Toggles cruise. The flag flips before fishEyePtzControl, so if that throws JSONException
        // the flag still holds the requested state.
        try {
            if (viewStatus.isCheckAutoCruise.get()) {
                viewStatus.isCheckAutoCruise.set(false);
                mFishEyeUtil.fishEyePtzControl(false);
            } else {
                viewStatus.isCheckAutoCruise.set(true);
                mFishEyeUtil.fishEyePtzControl(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects installation 0. It sets every isShow display flag except isShowFlat, clears the
     * display and cruise selections, and then initFishMode sends mode 0.
     */
    public void onCeil() {
        if (!viewStatus.isCheckCeil.get()) {
            fishSrc.set(R.drawable.ic_ceil_on);
            initSrc.set(R.drawable.ic_initial);
            viewStatus.isShowInitFish.set(true);
            viewStatus.isShowCylinder.set(true);
            viewStatus.isShowFlat.set(false);
            viewStatus.isShow2Way.set(true);
            viewStatus.isShow4Way.set(true);
            viewStatus.isCheckDesktop.set(false);
            viewStatus.isCheckCeil.set(true);
            viewStatus.isCheckWall.set(false);
            viewStatus.isCheckTilt.set(false);
            viewStatus.isCheckAutoCruise.set(false);
            cancelInitClick();
            // Must be set before initFishMode, which reads it through setDisplayMode.
            mInstallFishMode = 0;
            initFishMode();
        }
    }

    /**
     * Clears every selection, stops cruise, restores the icons and sends mode 18. It then posts
     * one live event and one playback event, each carrying 1 and this instance.
     */
    public void onClose() {
        cancelFishClick();
        cancelInitClick();
        cancelAutoCruise();
        initFishTool();
        mFishEyeUtil.setFishEyeMode(18);
        EventBus.getDefault().post(new LiveFishEyeViewModelEvent(1, this));
        EventBus.getDefault().post(new PlaybackFishEyeViewModelEvent(1, this));
    }

    public void onCylinder() {
        if (!viewStatus.isCheckCylinder.get()) {
            viewStatus.isCheckAutoCruise.set(false);
            initSrc.set(R.drawable.ic_cylinder_on);
            mDisplayFishMode = 1;
            setDisplayMode(1);
            viewStatus.isCheckInitFish.set(false);
            viewStatus.isCheckCylinder.set(true);
            viewStatus.isCheckFlat.set(false);
            viewStatus.isCheck2Way.set(false);
            viewStatus.isCheck4Way.set(false);
        }
    }

    /**
     * Works like onCeil but for installation 1, so initFishMode sends mode 1.
     */
    public void onDeskTop() {
        if (!viewStatus.isCheckDesktop.get()) {
            fishSrc.set(R.drawable.ic_desktop_on);
            initSrc.set(R.drawable.ic_initial);
            viewStatus.isShowInitFish.set(true);
            viewStatus.isShowCylinder.set(true);
            viewStatus.isShowFlat.set(false);
            viewStatus.isShow2Way.set(true);
            viewStatus.isShow4Way.set(true);
            viewStatus.isCheckDesktop.set(true);
            viewStatus.isCheckCeil.set(false);
            viewStatus.isCheckWall.set(false);
            viewStatus.isCheckTilt.set(false);
            viewStatus.isCheckAutoCruise.set(false);
            cancelInitClick();
            mInstallFishMode = 1;
            initFishMode();
        }
    }

    /**
     * Sets isShowFish and switches fishSrc to the _on drawable for the installation and initSrc to
     * the plain drawable for the display; onInital does the reverse. A mode value outside 0–3 or
     * 0–4 leaves that icon unchanged.
     */
    public void onFish() {
        viewStatus.isShowFish.set(true);
        switch (mInstallFishMode) {
            case 0:
                fishSrc.set(R.drawable.ic_ceil_on);
                break;
            case 1:
                fishSrc.set(R.drawable.ic_desktop_on);
                break;
            case 2:
                fishSrc.set(R.drawable.ic_wall_on);
                break;
            case 3:
                fishSrc.set(R.drawable.ic_tilt_on);
                break;
        }
        switch (mDisplayFishMode) {
            case 0:
                initSrc.set(R.drawable.ic_initial);
                break;
            case 1:
                initSrc.set(R.drawable.ic_cylinder);
                break;
            case 2:
                initSrc.set(R.drawable.ic_flattened);
                break;
            case 3:
                initSrc.set(R.drawable.ic_2way);
                break;
            case 4:
                initSrc.set(R.drawable.ic_split);
                break;
        }
    }

    public void onFlat() {
        if (!viewStatus.isCheckFlat.get()) {
            viewStatus.isCheckAutoCruise.set(false);
            initSrc.set(R.drawable.ic_flattened_on);
            mDisplayFishMode = 2;
            setDisplayMode(2);
            viewStatus.isCheckInitFish.set(false);
            viewStatus.isCheckCylinder.set(false);
            viewStatus.isCheckFlat.set(true);
            viewStatus.isCheck2Way.set(false);
            viewStatus.isCheck4Way.set(false);
        }
    }

    /**
     * Has no guard, so each click resends the type-0 mode; with installation 3 that is 15.
     */
    public void onInitFish() {
        viewStatus.isCheckAutoCruise.set(false);

        initSrc.set(R.drawable.ic_initial_on);
        initFishMode();
    }

    /**
     * Mirror of onFish: it clears isShowFish, sets fishSrc to the plain drawable and sets initSrc
     * to the _on drawable for the current modes.
     */
    public void onInital() {
        viewStatus.isShowFish.set(false);
        switch (mInstallFishMode) {
            case 0:
                fishSrc.set(R.drawable.ic_ceil);
                break;
            case 1:
                fishSrc.set(R.drawable.ic_desktop);
                break;
            case 2:
                fishSrc.set(R.drawable.ic_wall);
                break;
            case 3:
                fishSrc.set(R.drawable.ic_tilt);
                break;
        }
        switch (mDisplayFishMode) {
            case 0:
                initSrc.set(R.drawable.ic_initial_on);
                break;
            case 1:
                initSrc.set(R.drawable.ic_cylinder_on);
                break;
            case 2:
                initSrc.set(R.drawable.ic_flattened_on);
                break;
            case 3:
                initSrc.set(R.drawable.ic_2way_on);
                break;
            case 4:
                initSrc.set(R.drawable.ic_split_on);
                break;
        }
    }

    /**
     * Selects installation 3, so initFishMode sends 15. It runs before the flags below are set,
     * which has no effect because initFishMode reads none of them.
     */
    public void onTilt() {
        if (!viewStatus.isCheckTilt.get()) {
            fishSrc.set(R.drawable.ic_tilt_on);
            initSrc.set(R.drawable.ic_initial);
            cancelInitClick();
            mInstallFishMode = 3;
            initFishMode();
            viewStatus.isShowInitFish.set(true);
            viewStatus.isShowCylinder.set(false);
            viewStatus.isShowFlat.set(true);
            viewStatus.isShow2Way.set(false);
            viewStatus.isShow4Way.set(true);
            viewStatus.isCheckDesktop.set(false);
            viewStatus.isCheckCeil.set(false);
            viewStatus.isCheckWall.set(false);
            viewStatus.isCheckTilt.set(true);
            viewStatus.isCheckAutoCruise.set(false);
        }
    }

    /**
     * Selects installation 2 and clears isShowCylinder and isShow2Way; initFishMode then sends
     * mode 12.
     */
    public void onWall() {
        if (!viewStatus.isCheckWall.get()) {
            fishSrc.set(R.drawable.ic_wall_on);
            initSrc.set(R.drawable.ic_initial);
            viewStatus.isShowInitFish.set(true);
            viewStatus.isShowCylinder.set(false);
            viewStatus.isShowFlat.set(true);
            viewStatus.isShow2Way.set(false);
            viewStatus.isShow4Way.set(true);
            viewStatus.isCheckDesktop.set(false);
            viewStatus.isCheckCeil.set(false);
            viewStatus.isCheckWall.set(true);
            viewStatus.isCheckTilt.set(false);
            viewStatus.isCheckAutoCruise.set(false);
            cancelInitClick();
            mInstallFishMode = 2;
            initFishMode();
        }
    }
    //View the click event ends

    public void openFish() {
        // Chooses the installation from ProductHolder.config: the onCeil path when isFishEyeOnCeil
        // is true, and onDeskTop otherwise.
        initFishTool();
        viewStatus.isShowFish.set(true);
        // The check flag is cleared first so that the handler's guard passes. This means the
        // chosen installation is reapplied and its mode resent even if it was already selected.
        if (!ProductHolder.config.isFishEyeOnCeil()) {
            viewStatus.isCheckDesktop.set(false);
            onDeskTop();
        } else {
            viewStatus.isCheckCeil.set(false);
            onCeil();
        }
    }

    /**
     * A null argument is ignored and nothing is passed to FishEyeUtil.
     */
    public void setIFishEyeInterface(FishEyeInterface fishEyeInterface) {
        if (fishEyeInterface != null) {
            mFishEyeUtil.setFishEyeInterface(fishEyeInterface);
        }
    }

}
