/*
 * Runs the face-intelligence panel of a live video view. When a video view is attached or
 * selected, it picks a manager for the channel's device, builds toolbar items from the channel's
 * capabilities and fills the adapter list with the selected item's rows. Choosing a toolbar item
 * sends a query through the manager; the shared OnRequestCallback then refreshes the first switch
 * row through updateData, or shows a toast when a request fails. A switch tap passes checkRules,
 * which blocks enabling a feature while a conflicting one is on, and then saveData writes the
 * change through the manager. An item tap creates an IntentTask that waits for the shared
 * FaceIntelligenceUtil status text to read "success" before it starts a screen.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.datagenerator.FaceIntelligenceToolbarDataGenerator;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.faceintelligence.search.SearchByNameActivity;
import com.dallatia.camviewplus.faceintelligence.statistics.StatisticsActivity;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.live.VideoViewSelectionListener;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideoViewSelectionListener so that choosing another video view rebuilds the manager,
 * toolbar and rows through initData.
 */
public class FaceIntelligenceViewModel implements VideoViewSelectionListener {

    /**
     * Launches one screen for one tapped item, but only once the shared session status reads
     * "success"; it keeps a single callback instance so the owner can unregister it by identity.
     */
    public static class IntentTask {

        /**
         * Fires on every change of statusText and ignores any value other than "success", so it
         * keeps waiting. It removes itself before starting the screen, so a later change back to
         * success cannot launch a second screen.
         */
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
                if (STATE_SUCCESS.equals(intelligenceUtil.statusText.get())) {
                    intelligenceUtil.statusText.removeOnPropertyChangedCallback(this);
                    startIntent();
                }
            }
        };

        private final Context context;
        private final FaceIntelligenceItemViewModel faceIntelligenceItemViewModel;

        public IntentTask(Context context, FaceIntelligenceItemViewModel faceIntelligenceItemViewModel) {
            this.context = context;
            this.faceIntelligenceItemViewModel = faceIntelligenceItemViewModel;

        }

        /**
         * Returns the same instance every time; the outer class relies on this to remove the
         * callback from statusText when a new item is tapped or the session is stopped.
         */
        public Observable.OnPropertyChangedCallback getOnPropertyChangedCallback() {
            return onPropertyChangedCallback;
        }

        /**
         * When the session is not yet connected, shows a connecting toast and registers the
         * callback, so startIntent runs later on the success change; otherwise it starts at once.
         */
        private void intent2FacePart() {
            FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
            if (!STATE_SUCCESS.equals(intelligenceUtil.statusText.get())) {
                ToastUtils.showShort(R.string.FACE_DATA_SESSION_CONNECTING);
                intelligenceUtil.statusText.addOnPropertyChangedCallback(getOnPropertyChangedCallback());
            } else {
                startIntent();
            }
        }

        /**
         * Does nothing when there is no channel in FaceIntelligenceUtil or no item. The target is
         * chosen from the item's data type, which is compared with string resource ids for the
         * four title items and with fixed numeric codes for the rest. Each numeric code is
         * forwarded unchanged as the "requestCode" extra. For example, type 1540 opens
         * FaceSearchSnapedFacesActivity with requestCode 1540 and the vehicle search title.
         */
        private void startIntent() {
            if (FaceIntelligenceUtil.INSTANCE.getRsChannel() == null) return;
            if (faceIntelligenceItemViewModel == null) return;
            Intent intent = new Intent();
            if (R.string.FACE_TITLE_ADDNEWFACE == faceIntelligenceItemViewModel.getDataType()) {
                intent.putExtra("requestCode", 264);
                // The "agreePersonal" preference is read on every tap, so once it is stored as
                // true, later taps skip the policy screen and go straight to the camera. The
                // add-face and search-by-image branches differ only in requestCode, 264 or 265.
                if (PreferenceUtils.getBoolean(context, "agreePersonal", false)) {
                    intent.setClass(context, FaceCameraActivity.class);
                } else {
                    intent.setClass(context, PersonalPolicyActivity.class);
                }
            } else if (R.string.FACE_TITLE_SEARCHBYIMAGE == faceIntelligenceItemViewModel.getDataType()) {
                intent.putExtra("requestCode", 265);
                if (PreferenceUtils.getBoolean(context, "agreePersonal", false)) {
                    intent.setClass(context, FaceCameraActivity.class);
                } else {
                    intent.setClass(context, PersonalPolicyActivity.class);
                }
            } else if (R.string.FACE_TITLE_SEARCHBYNAME == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, SearchByNameActivity.class);
            } else if (R.string.FACE_TITLE_EDITGROUP == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceGroupsActivity.class);
            } else if (1283 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1283);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHFIGURE));
            } else if (1284 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1284);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHVEHICLE));
            } else if (1285 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1285);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHALL));
            } else if (1286 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1286);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHALL));
            } else if (1288 == faceIntelligenceItemViewModel.getDataType()) {
                intent.putExtra("requestCode", 1288);
                // Types 1288 and 1289 both open StatisticsActivity, told apart only by the
                // requestCode extra.
                intent.setClass(context, StatisticsActivity.class);
            } else if (1289 == faceIntelligenceItemViewModel.getDataType()) {
                intent.putExtra("requestCode", 1289);
                intent.setClass(context, StatisticsActivity.class);
            } else if (1539 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1539);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHFIGURE));
            } else if (1540 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1540);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHVEHICLE));
            } else if (1541 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1541);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHALL));
            } else if (1538 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1538);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHALL));
            } else if (1537 == faceIntelligenceItemViewModel.getDataType()) {
                intent.setClass(context, FaceSearchSnapedFacesActivity.class);
                intent.putExtra("requestCode", 1537);
                intent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHALL));
            } else {
                // unknown data type: the bare intent is still handed over
                ActivityUtils.startActivity(intent);
                return;
            }

            ActivityUtils.startActivity(intent);
        }

    }

    /**
     * Matched against FaceIntelligenceUtil.statusText by IntentTask and by isSessionClose.
     */
    public static final String STATE_SUCCESS = "success";
    private static final String TAG = "FaceIntelligenceViewModel";


    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil;
    /**
     * Starts as GONE; initData sets it to VISIBLE unless exactly one toolbar item exists.
     */
    public final ObservableInt observeToolsVisibility = new ObservableInt(View.GONE);
    public MultipleItemAdapter mItemAdapter;
    /**
     * Rows shown by mItemAdapter. This is the list passed to the adapter, and it is never
     * reassigned: it is only cleared and refilled in place.
     */
    public List<MultiTypeItem> faceIntelligenceItemViewModelList = new ArrayList<>();

    public List<FaceIntelligenceToolbarItemViewModel> toolbarItemViewModelList = new ArrayList<>();
    /**
     * The toolbar item currently selected. It is null until initData finds an AI item, and null
     * again after onClose. Switch handling, checkRules and the request callbacks all read which
     * feature is active from its icon.
     */
    FaceIntelligenceToolbarItemViewModel oldToolbarItemViewModel = null;

    /**
     * mLoadInterface is the forwarder handed to the managers, and mLoadListener is the outside
     * listener set by attachLoadInterface. Because the forwarder reads the field at call time, the
     * listener can be attached after the manager exists.
     */
    private LoadInterface mLoadInterface;
    private LoadInterface mLoadListener;
    private OnRequestCallback mOnRequestCallback;

    /**
     * At most one task waits on statusText at a time; each new tap replaces it after its callback
     * is unregistered.
     */
    private IntentTask mIntentTask;

    /**
     * Created in initData only when a channel is present. onClose and the switch path call it
     * without a null check, so they assume initData has run with a channel.
     */
    private FaceIntelligenceInterface manager;

    private LiveVideoViewViewModel videoViewModel;

    private OnItemClickCallback onItemClickCallback = new OnItemClickCallback() {

        @Override
        public void onItemClick(int position) {
            // Rejects negative positions before indexing the row list.
            if (position < 0 || position > faceIntelligenceItemViewModelList.size()) return;
            MultiTypeItem multiTypeItem = faceIntelligenceItemViewModelList.get(position);
            FaceIntelligenceItemViewModel item = null;
            if (multiTypeItem instanceof FaceIntelligenceItemViewModel)
                item = (FaceIntelligenceItemViewModel) multiTypeItem;
            // Unregistering the previous task first means only the latest tap can launch a screen
            // once the session connects.
            if (mIntentTask != null) {
                intelligenceUtil.statusText.removeOnPropertyChangedCallback(mIntentTask.getOnPropertyChangedCallback());
            }
            // Rows that are not navigation items, such as switch rows, stop here, but the earlier
            // pending task has already been cancelled.
            if (item == null) return;
            mIntentTask = new IntentTask(mContext, item);
            mIntentTask.intent2FacePart();
        }

        @Override
        public void onCheckBoxClick(int position) {

        }

        @Override
        public void onSwitchCompatClick(int position) {
            // Only SwitchType1 rows react; the requested value is the inverse of the switch's
            // current state.
            MultiTypeItem multiTypeItem = faceIntelligenceItemViewModelList.get(position);
            if (multiTypeItem instanceof SwitchType1ItemViewModel) {
                SwitchType1ItemViewModel item = (SwitchType1ItemViewModel) multiTypeItem;
                boolean oldValue = item.viewStatus.switchRighCheck.get();
                // When the rule check fails, updateData copies the manager's stored flag back into
                // row 0 and reapplies the expansion, so the switch returns to its last saved
                // state.
                if (!checkRules(!oldValue)) {
                    updateData(oldToolbarItemViewModel);
                    return;
                }
                // The switch is flipped before the save request is sent. If the save fails, the
                // onFailed handlers call updateData, which restores the switch from the manager's
                // flags.
                item.viewStatus.switchRighCheck.set(!oldValue);
                saveData(oldToolbarItemViewModel, !oldValue);
            }
        }
    };

    /**
     * Maps the selected toolbar item's icon to one feature, sets its flag on the manager and sends
     * the matching save request. The pid_lcd icon drives only the PID flag. An icon that is not
     * listed here does nothing.
     */
    private void saveData(FaceIntelligenceToolbarItemViewModel item, boolean enable) {
        int obserImage = item.viewStatus.obserImage.get();
        if (obserImage == R.drawable.selector_face) {
            manager.setFaceEnable(enable);
            manager.saveFaceInfo();
        } else if (obserImage == R.drawable.selector_figure_vehicle) {
            manager.setHumanVehicleEnable(enable);
            manager.saveHumanVehicle();
        } else if (obserImage == R.drawable.selector_pid_lcd) {
            manager.setPIDEnable(enable);
            manager.savePID();
        } else if (obserImage == R.drawable.selector_sod) {
            manager.setSODEnable(enable);
            manager.saveSOD();
        } else if (obserImage == R.drawable.selector_cc) {
            manager.setCCEnable(enable);
            manager.saveCC();
        } else if (obserImage == R.drawable.selector_heat_map) {
            manager.setHeatMapEnable(enable);
            manager.saveHeatMap();
        }
    }

    /**
     * Returns true at once when the manager needs no rule check or when the switch is being turned
     * off; only enabling is checked. The feature being enabled is identified by the selected
     * toolbar item's icon. The groups form an else-if chain, so only the first active group is
     * tested: while PID, SOD or LCD is on, a human-vehicle conflict is never reached. Heat map is
     * never blocked.
     */
    private boolean checkRules(boolean switchRighCheckValue) {
        if (!manager.isNeedCheckRule()) return true;
        if (!switchRighCheckValue) return true;
        int type = oldToolbarItemViewModel.viewStatus.obserImage.get();
        boolean pidEnable = manager.getPIDEnable();
        boolean lcdEnable = manager.getLCDEnable();
        boolean sodEnable = manager.getSODEnable();
        boolean ccEnable = manager.getCCEnable();
        boolean faceEnable = manager.getFaceEnable();
        boolean humanVehicleEnable = manager.getHumanVehicleEnable();
        // pid,sod,lcd开时 face,figure_vehicle,cc关。 其中一个开时face close。
        String Turn_off = Utils.getApp().getString(R.string.ALERT_PLEASE_TURN_OFF);
        String msg = "";
        // The named feature follows the order of assignment, so PID wins over LCD and LCD over
        // SOD. For example, with SOD and PID on, enabling face shows "turn off" followed by the
        // PID text and returns false.
        if (pidEnable || sodEnable || lcdEnable) {
            if (type == R.drawable.selector_face || type == R.drawable.selector_figure_vehicle || type == R.drawable.selector_cc) {
                if (sodEnable) {
                    msg = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_SOD);
                }
                if (lcdEnable) {
                    msg = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_LCD);
                }
                if (pidEnable) {
                    msg = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_PID);
                }
                ToastUtils.showShort(Turn_off + " " + msg);
                return false;
            }
        } else if (humanVehicleEnable) {
            if (type == R.drawable.selector_face || type == R.drawable.selector_pid_lcd || type == R.drawable.selector_sod || type == R.drawable.selector_cc) {
                msg = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE);
                ToastUtils.showShort(Turn_off + " " + msg);
                return false;
            }
        } else if (faceEnable) {
            if (type == R.drawable.selector_figure_vehicle || type == R.drawable.selector_pid_lcd || type == R.drawable.selector_sod || type == R.drawable.selector_cc) {
                msg = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FACE);
                ToastUtils.showShort(Turn_off + " " + msg);
                return false;
            }
        } else if (ccEnable) {
            if (type == R.drawable.selector_figure_vehicle || type == R.drawable.selector_pid_lcd || type == R.drawable.selector_sod || type == R.drawable.selector_face) {
                msg = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_CC);
                ToastUtils.showShort(Turn_off + " " + msg);
                return false;
            }
        }
        return true;
    }

    /**
     * Syncs the switch in row 0 with the manager's flag for the selected feature, then shows that
     * switch's rows as expanded when it is on and collapsed when it is off. Nothing happens if row
     * 0 is not a switch row. The list must be non-empty, because get(0) throws on an empty list.
     */
    private void updateData(FaceIntelligenceToolbarItemViewModel item) {
        int obserImage = item.viewStatus.obserImage.get();
        MultiTypeItem multiTypeItem = faceIntelligenceItemViewModelList.get(0);
        if (multiTypeItem instanceof SwitchType1ItemViewModel) {
            boolean switchCheck = false;
            SwitchType1ItemViewModel switchType1ItemViewModel = (SwitchType1ItemViewModel) multiTypeItem;
            if (obserImage == R.drawable.selector_face) {
                switchCheck = manager.getFaceEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(switchCheck);
            } else if (obserImage == R.drawable.selector_figure_vehicle) {
                switchCheck = manager.getHumanVehicleEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(switchCheck);
            } else if (obserImage == R.drawable.selector_pid_lcd) {
                switchCheck = manager.getPIDEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(switchCheck);
            } else if (obserImage == R.drawable.selector_sod) {
                switchCheck = manager.getSODEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(switchCheck);
            } else if (obserImage == R.drawable.selector_cc) {
                switchCheck = manager.getCCEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(switchCheck);
            } else if (obserImage == R.drawable.selector_heat_map) {
                switchCheck = manager.getHeatMapEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(switchCheck);
            }
            // switchCheck stays false for an icon that is not listed, so the rows of such an item
            // are collapsed.
            if (switchCheck) {
                expandList();
            } else {
                switchType1ItemViewModel.setExpanded(true);
                mItemAdapter.collapse(0);
            }
        }
    }

    /**
     * When there is no video view or channel, it returns before touching the manager or the lists,
     * so the previous panel state stays. Otherwise it builds a new manager on every call: the
     * new-API device gets ApiFaceIntelligenceManager, which also takes the context, and other
     * devices get FaceIntelligenceManager. Both receive the forwarding callbacks.
     */
    private void initData() {
        if (videoViewModel == null || videoViewModel.getRsChannel() == null) {
            return;
        } else {
            if (videoViewModel.getRsChannel().getmDevice().isNewApi()) {
                manager = new ApiFaceIntelligenceManager(mContext, mLoadInterface, mOnRequestCallback);
            } else {
                manager = new FaceIntelligenceManager(mLoadInterface, mOnRequestCallback);
            }

        }
        boolean isFace = videoViewModel.getRsChannel() != null && videoViewModel.getRsChannel().isSupportFaceParameter();
        boolean isSearch = videoViewModel.getRsChannel() != null && videoViewModel.getRsChannel().isSupportFaceObjectsSearch();
        boolean isLCD = videoViewModel.getRsChannel() != null && videoViewModel.getRsChannel().isSupportAILCD();
        boolean isPID = videoViewModel.getRsChannel() != null && videoViewModel.getRsChannel().isSupportAIPID();
        boolean isCC = videoViewModel.getRsChannel() != null && videoViewModel.getRsChannel().isSupportAICC();
        boolean isPVD = videoViewModel.getRsChannel() != null && videoViewModel.getRsChannel().isSupportAIHM();
        boolean isSOD = videoViewModel.getRsChannel() != null  && videoViewModel.getRsChannel().isSupportAISOD();
        manager.setRsChannel(videoViewModel.getRsChannel());

        toolbarItemViewModelList.clear();
        faceIntelligenceItemViewModelList.clear();
        // The generator builds toolbar entries from the capability flags, and
        // getAIToolbarItemViewModel picks the item selected first; it may return null, in which
        // case no query is sent and no rows are added.
        toolbarItemViewModelList.addAll(FaceIntelligenceToolbarDataGenerator.getToolbarItemData(isFace, isSearch, isPID, isSOD, isCC, isPVD));
        FaceIntelligenceToolbarItemViewModel toolbarItemViewModel = FaceIntelligenceToolbarDataGenerator.getAIToolbarItemViewModel(toolbarItemViewModelList);
        oldToolbarItemViewModel = toolbarItemViewModel;
        if (toolbarItemViewModel != null) {
            // Sends the query for the initial feature, marks that item selected and fills the rows
            // from its data list. The switch state arrives later through onSuccess and updateData.
            queryData(toolbarItemViewModel);
            oldToolbarItemViewModel.viewStatus.obserSelected.set(true);
            faceIntelligenceItemViewModelList.addAll(oldToolbarItemViewModel.getDataList());
        }
        mItemAdapter.notifyDataSetChanged();

        // Only a list of exactly one item hides the toolbar; an empty list gives VISIBLE because
        // its size is not 1.
        observeToolsVisibility.set(toolbarItemViewModelList.size() == 1 ? View.GONE : View.VISIBLE);
    }


    /**
     * Maps the icon to the query call using the same icon-to-feature mapping as saveData and
     * updateData; these three chains must be kept in step when a feature is added.
     */
    private void queryData(FaceIntelligenceToolbarItemViewModel item) {
        int obserImage = item.viewStatus.obserImage.get();
        if (obserImage == R.drawable.selector_face) {
            manager.queryFaceInfo();
        } else if (obserImage == R.drawable.selector_figure_vehicle) {
            manager.queryHumanVehicle();
        } else if (obserImage == R.drawable.selector_pid_lcd) {
            manager.queryPID();
        } else if (obserImage == R.drawable.selector_sod) {
            manager.querySOD();
        } else if (obserImage == R.drawable.selector_cc) {
            manager.queryCC();
        } else if (obserImage == R.drawable.selector_heat_map) {
            manager.queryHeatMap();
        }
    }

    /**
     * Clears the expanded flag on every row, so rows taken from a toolbar item's data list do not
     * keep expansion state from an earlier selection.
     */
    private void resetList() {
        for (MultiTypeItem item : faceIntelligenceItemViewModelList) {
            item.setExpanded(false);
        }
    }

    /**
     * Iterates a snapshot because each expand adds rows to the list the adapter shows. The
     * snapshot index is offset by the running count of rows already added. For example, with
     * switch rows at snapshot indexes 0 and 2, if the first expand returns 3, the second expands
     * at position 5.
     */
    private void expandList() {
        int expandedCount = 0;
        List<MultiTypeItem> tmpList = new ArrayList<>();
        tmpList.addAll(faceIntelligenceItemViewModelList);
        for (MultiTypeItem multiTypeItem : tmpList) {
            if (multiTypeItem instanceof SwitchType1ItemViewModel) {
                SwitchType1ItemViewModel switchType1ItemViewModel = (SwitchType1ItemViewModel) multiTypeItem;
                if (switchType1ItemViewModel.viewStatus.switchRighCheck.get() && !switchType1ItemViewModel.isExpanded()) {
                    switchType1ItemViewModel.setExpanded(false);
                    // positions shift by the number of rows already inserted by earlier expansions
                    int positionStart = expandedCount + tmpList.indexOf(multiTypeItem);
                    expandedCount += mItemAdapter.expand(positionStart);
                }
            }
        }
    }

    /**
     * Builds the two callbacks handed to every manager; the load forwarder ignores calls while no
     * outside listener is attached.
     */
    private void initInterface() {
        mLoadInterface = new LoadInterface() {
            @Override
            public void showLoading() {
                if (mLoadListener != null) {
                    mLoadListener.showLoading();
                }
            }

            @Override
            public void dismissLoading() {
                if (mLoadListener != null) {
                    mLoadListener.dismissLoading();
                }
            }
        };

        mOnRequestCallback = new OnRequestCallback() {
            @Override
            public void onSuccess(String requestTag) {

                // A success on any listed get or set tag refreshes the current switch and its
                // expansion from the manager's flags; other tags are ignored.
                if ("setFaceInfo" .equals(requestTag)
                        || "setPedestrianInfo" .equals(requestTag)
                        || "setPerimeterLineInfo" .equals(requestTag)
                        || "setGoodsLostLegacyInfo" .equals(requestTag)
                        || "setCrossCountInfo" .equals(requestTag)
                        || "setHeatMapInfo" .equals(requestTag)
                        || "getHeatMapInfo" .equals(requestTag)
                        || "getParamIntInfo" .equals(requestTag)
                        || "getPVD" .equals(requestTag)
                        || "setPVD" .equals(requestTag)
                        || "getPID" .equals(requestTag)
                        || "setPID" .equals(requestTag)
                        || "getLCD" .equals(requestTag)
                        || "setLCD" .equals(requestTag)
                        || "getSOD" .equals(requestTag)
                        || "setSOD" .equals(requestTag)
                        || "getCrossCount" .equals(requestTag)
                        || "setCrossCount" .equals(requestTag)
                        || "getHeatMap" .equals(requestTag)
                        || "setHeatMap" .equals(requestTag)
                        || "getFaceInfo" .equals(requestTag)
                ) {
                    // The selection is null after onClose, so responses that arrive late change
                    // nothing.
                    if (oldToolbarItemViewModel != null) {
                        updateData(oldToolbarItemViewModel);
                    }
                }


            }

            @Override
            public void onFailed(String requestTag, BaseResponse<EmptyData> emptyDataBaseResponse) {
                String msg = "";
                // Only save requests are handled in this overload; failures of other tags show
                // nothing here.
                if ("setCrossCount" .equals(requestTag)
                        || "setPVD" .equals(requestTag)
                        || "setPID" .equals(requestTag)
                        || "setLCD" .equals(requestTag)
                        || "setSOD" .equals(requestTag)
                        || "setHeatMap" .equals(requestTag)
                        || "setFaceInfo" .equals(requestTag)
                ) {

                    // A missing error list, or a null first entry, produces the generic
                    // save-failed toast and a revert of the switch.
                    if (emptyDataBaseResponse.getChErrorCode() == null || emptyDataBaseResponse.getChErrorCode().get(0) == null) {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        if (oldToolbarItemViewModel != null)
                            updateData(oldToolbarItemViewModel);
                        return;
                    }

                    BaseResponse.ChannelError channelError = emptyDataBaseResponse.getChErrorCode().get(0);
                    // The mutual array names the features that conflict on the device. The toast
                    // names one of them by a fixed priority: FD, then PD&VD, CC, SOD, PID, LCD.
                    // Otherwise it shows the first raw entry, or an empty name when the array is
                    // empty. For example, ["LCD","FD"] yields the face text.
                    List<String> mutualArray = channelError.getMutualArray();
                    String turn_off = Utils.getApp().getString(R.string.ALERT_PLEASE_TURN_OFF);
                    if (mutualArray != null) {
                        boolean isSOD = mutualArray.contains("SOD");
                        boolean isCC = mutualArray.contains("CC");
                        boolean isPID = mutualArray.contains("PID");
                        boolean isLCD = mutualArray.contains("LCD");

                        boolean isFD = mutualArray.contains("FD");
                        boolean isPD = mutualArray.contains("PD&VD");

                        if (isFD) {
                            msg = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FACE);
                        } else if (isPD) {
                            msg = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE);
                        } else if (isCC) {
                            msg = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_CC);
                        } else if (isSOD) {
                            msg = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_SOD);
                        } else if (isPID) {
                            msg = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_PID);
                        } else if (isLCD) {
                            msg = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_LCD);
                        } else {
                            if (mutualArray.size() > 0)
                                msg = mutualArray.get(0);
                        }

                        ToastUtils.showShort(turn_off + " " + msg);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }

                    // Every handled save failure ends by restoring the switch, which was flipped
                    // before the request in onSwitchCompatClick.
                    if (oldToolbarItemViewModel != null)
                        updateData(oldToolbarItemViewModel);
                }
            }

            @Override
            public void onFailed(String requestTag) {
                int toast_id = R.string.IDS_SAVE_FAILED;
                if ("getFaceInfo" .equals(requestTag)
                        || "getPedestrianInfo" .equals(requestTag)
                        || "getPerimeterZoneInfo" .equals(requestTag)
                        || "getPerimeterLineInfo" .equals(requestTag)
                        || "getGoodsLostLegacyInfo" .equals(requestTag)
                        || "getCrossCountInfo" .equals(requestTag)
                        || "getParamIntInfo" .equals(requestTag)
                        || "getHeatMapInfo" .equals(requestTag)
                        || "getCrossCount" .equals(requestTag)
                        || "getHeatMap" .equals(requestTag)
                        || "getPVD" .equals(requestTag)
                        || "getPID" .equals(requestTag)
                        || "getLCD" .equals(requestTag)
                        || "getSOD" .equals(requestTag)
                ) {
                    toast_id = R.string.ALERT_QUERY_DATA_FAILED;
                }
                ToastUtils.showShort(toast_id);
            }
        };
    }

    private void initAdapter() {
        // Passes four row layouts, the shared row list and the click callback; the callback field
        // is already set, because field initializers run before the constructor body.
        mItemAdapter = new MultipleItemAdapter(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2
                , R.layout.layout_faceintelligence, R.layout.layout_switchtype1, faceIntelligenceItemViewModelList, onItemClickCallback);
    }

    /**
     * Builds the callbacks and the adapter but no manager; a manager exists only after a video
     * view with a channel is attached or selected.
     */
    public FaceIntelligenceViewModel(Context mContext) {
        this.mContext = mContext;
        intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        initInterface();
        initAdapter();
    }

    /**
     * Does the same as videoViewSelected: it stores the view and rebuilds the manager, toolbar and
     * rows.
     */
    public void attachToLiveVideoView(LiveVideoViewViewModel liveVideoViewViewModel) {
        videoViewModel = liveVideoViewViewModel;
        initData();
    }

    /**
     * Can be called before or after attaching a video view, because the forwarder reads
     * mLoadListener when each call is made.
     */
    public void attachLoadInterface(LoadInterface loadInterface) {
        mLoadListener = loadInterface;
    }

    /**
     * Clearing the selection makes late request callbacks skip updateData. The method then clears
     * the manager, cancels any pending intent task, stops the parameter session and posts event
     * code 1 on the default EventBus. manager must already exist, so initData must have run with a
     * channel.
     */
    public void onClose(View view) {
        oldToolbarItemViewModel = null;
        manager.clear();
        stopHumanFaceParam();
        EventBus.getDefault().post(new FaceIntelligenceViewModelEvent(1));
    }

    /**
     * True for any status other than "success", including null.
     */
    public boolean isSessionClose() {
        return !STATE_SUCCESS.equals(intelligenceUtil.statusText.get());
    }

    @Override
    public void videoViewSelected(LiveVideoViewViewModel liveVideoViewViewModel) {
        videoViewModel = liveVideoViewViewModel;
        initData();
    }

    /**
     * Reselecting the current item does nothing, which avoids a repeated query. Otherwise the
     * selection mark moves, the new feature is queried and the rows are replaced with expansion
     * cleared. Expansion is reapplied later when the query succeeds and updateData runs.
     */
    public void selectToolbarItem(int position) {
        if (position < 0 || position > toolbarItemViewModelList.size()) return;
        FaceIntelligenceToolbarItemViewModel currentItemViewModel = toolbarItemViewModelList.get(position);
        if (oldToolbarItemViewModel == currentItemViewModel) return;
        if (oldToolbarItemViewModel != null)
            oldToolbarItemViewModel.viewStatus.obserSelected.set(false);
        currentItemViewModel.viewStatus.obserSelected.set(true);
        queryData(currentItemViewModel);
        oldToolbarItemViewModel = currentItemViewModel;
        faceIntelligenceItemViewModelList.clear();
        faceIntelligenceItemViewModelList.addAll(currentItemViewModel.getDataList());
        resetList();
        mItemAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the parameter session for the current channel; without a video view or channel it
     * does nothing.
     */
    public void startHumanFaceParam() {
        if (videoViewModel == null) return;
        RSChannel channel = videoViewModel.getRsChannel();
        if (channel == null) return;
        intelligenceUtil.startHumanFaceParam(channel, null);
    }

    /**
     * The pending intent task is cancelled first, so a success status that arrives after stopping
     * cannot launch a screen.
     */
    public void stopHumanFaceParam() {
        if (mIntentTask != null) {
            intelligenceUtil.statusText.removeOnPropertyChangedCallback(mIntentTask.getOnPropertyChangedCallback());
            mIntentTask = null;
        }
        intelligenceUtil.stopHumanFaceParam();
    }

}
