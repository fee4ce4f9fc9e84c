/*
 * Lets the user edit the cover areas of one channel's video. It starts live play through a
 * separate video view model, reads the channel's areas from the device as parameter 509, and
 * places them on a VideoCoverSetView. On save, the view's rectangles are scaled back, serialised
 * with Gson and written with the same parameter on an IO thread, while progress events go out on
 * EventBus. Two VideoCoverBean instances are kept: a working one rebuilt from the view, and a
 * baseline of the last read or saved state that checkDataChanged compares against.
 * setVideoViewModel and setVideoCoverSetView must be called before initData, save, delete or
 * checkDataChanged.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverAreaBean;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverBean;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverRect;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class RemoteSettingVideoCoverSetViewModel {

    private static final String TAG = "RemoteSettingVideoCoverSetViewViewModel";

    private RSChannel rsChannel;
    private Context context;
    private int channelNo;

    private long devicePrimaryKey;
    private Gson gson;
    /**
     * Baseline of the last state read from or saved to the device; checkDataChanged compares the
     * working bean against it.
     */
    private VideoCoverBean savedVideoCoverBean;
    /**
     * Working bean, parsed from the device by queryRectPosition. Its area list is later cleared
     * and refilled from the view by both setRectPosition and checkDataChanged. It stays null if
     * the read never ran or returned "err".
     */
    private VideoCoverBean videoCoverBean;
    private VideoCoverSetView videoCoverSetView;
    private RemoteSettingVideoViewViewModel videoViewModel;

    public RemoteSettingVideoCoverSetViewModel(Context context) {
        this.context = context;
        gson = new Gson();
    }

    /**
     * Removes whichever rectangle the view has selected; the device only sees the change on a
     * later save.
     */
    public void delete() {
        videoCoverSetView.deleteSelectRect();
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    /**
     * Reads DevicePrimaryKey and ChannelNo from the extras, looks up the channel and starts
     * playback. Only if playback reports success are the cover areas read; otherwise
     * videoCoverBean stays null and save and checkDataChanged take their null branches.
     */
    public void initData(Bundle extra) {
        devicePrimaryKey = extra.getLong("DevicePrimaryKey");
        channelNo = extra.getInt("ChannelNo");
        rsChannel = DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelNo(devicePrimaryKey, channelNo);
        videoViewModel.setRsChannel(rsChannel);
        videoViewModel.startPlay();
        if (videoViewModel.isPlaySuccess()) {
            try {
                queryRectPosition(rsChannel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs setRectPosition on an IO thread and handles the result on the main thread; the progress
     * bar is shown on subscribe and hidden on both result and error.
     */
    public void save() {
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The numeric error code is emitted; a JSONException thrown by setRectPosition
                // goes to onError instead.
                emitter.onNext(setRectPosition(rsChannel).getValue());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
                    }

                    @Override
                    public void onNext(Integer error) {
                        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                        // Zero means success, and only then does the working bean become the new
                        // baseline, so checkDataChanged reports no change afterwards.
                        if (error == 0) {
                            savedVideoCoverBean = (VideoCoverBean) ObjectCopier.copy(videoCoverBean);
                            ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
                        } else {
                            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure by exception only hides the progress bar; no toast is shown.
                        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public void setVideoCoverSetView(VideoCoverSetView videoCoverSetView) {
        this.videoCoverSetView = videoCoverSetView;
    }

    public void setVideoViewModel(RemoteSettingVideoViewViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    public void startPlay() {
        videoViewModel.startPlay();
    }

    public void stopPlay() {
        videoViewModel.stopPlay();
    }

    /**
     * Reads parameter 509 for the channel; if the reply is "err", nothing changes. Otherwise it
     * parses the reply, records the baseline, sizes the view's rectangle list by the area count,
     * and copies each switched-on area's x, y, w and h into the rectangle of the same index.
     */
    private void queryRectPosition(RSChannel channel) throws JSONException {
        String info = RSRemoteSetting.getParameter(channel.getmDevice(), 509, channel.getModel().getChannelNO());
        if (!"err".equals(info)) {
            videoCoverBean = gson.fromJson(info, VideoCoverBean.class);
            if (0 == videoCoverBean.getVideoCoverNum()) {  //如果读出来的遮挡区域总数为0,则默认为4
                videoCoverBean.setVideoCoverNum(4);
            }
            savedVideoCoverBean = (VideoCoverBean) ObjectCopier.copy(videoCoverBean);
            videoCoverSetView.initRectMsg(videoCoverBean.getVideoCoverNum());
            for (int i = 0; i < videoCoverBean.getVideoCoverArea()
                    .size(); i++) {
                VideoCoverAreaBean coverCoordinate = videoCoverBean.getVideoCoverArea()
                        .get(i);
                // Switched-off areas leave their rectangle as initRectMsg set it. The lookup by
                // index needs the view list to hold an entry for every switched-on area.
                if (coverCoordinate.getCoverSwitch() == 1) {
                    VideoCoverRect rect = videoCoverSetView.getRectFList()
                            .get(i);
                    rect.relativeX = coverCoordinate.getX();
                    rect.relativeY = coverCoordinate.getY();
                    rect.relativeWidth = coverCoordinate.getW();
                    rect.relativeHeight = coverCoordinate.getH();
                }
            }
        }
    }

    /**
     * Rebuilds the working bean's area list from the view, one entry per rectangle in view order,
     * turns the overall cover switch on, and writes the JSON to the device. It returns rs_fail
     * without contacting the device when no bean was read.
     */
    private RSDefine.RSErrorCode setRectPosition(RSChannel channel) throws JSONException {
        if (ObjectUtils.isNull(videoCoverBean)) {
            AppLog.e(TAG, "setRectPosition videoCoverBean is null");
            return RSDefine.RSErrorCode.rs_fail;
        }
        videoCoverBean.getVideoCoverArea()
                .clear();
        videoCoverBean.setVideoCoverSwitch(1);
        for (int i = 0; i < videoCoverSetView.getRectFList()
                .size(); i++) {
            VideoCoverRect rect = videoCoverSetView.getRectFList()
                    .get(i);
            // An empty rectangle becomes an area with only coverSwitch 0 set; its coordinates are
            // left unset.
            if (rect.isEmpty()) {
                VideoCoverAreaBean videoCoverAreaBean = new VideoCoverAreaBean();
                videoCoverAreaBean.setCoverSwitch(0);
                videoCoverBean.getVideoCoverArea()
                        .add(videoCoverAreaBean);
            } else {
                /*
                 * 根据相对的比例重新计算控件的位置

                 */
                int l = (int) (rect.left / videoCoverSetView.getRelativeScaleX());
                int t = (int) (rect.top / videoCoverSetView.getRelativeScaleY());
                VideoCoverAreaBean videoCoverAreaBean = new VideoCoverAreaBean();
                videoCoverAreaBean.setCoverSwitch(1);
                videoCoverAreaBean.setX(l);
                videoCoverAreaBean.setY(t);
                // View coordinates are divided by the view's relative scale and truncated to int.
                // With scaleX 0.5, left 200 and right 500, x is 400 and w is 500 / 0.5 - 400 =
                // 600.
                videoCoverAreaBean.setW((int) (rect.right / videoCoverSetView.getRelativeScaleX() - l));
                videoCoverAreaBean.setH((int) (rect.bottom / videoCoverSetView.getRelativeScaleY() - t));
                videoCoverBean.getVideoCoverArea()
                        .add(videoCoverAreaBean);
            }
        }
        String json = gson.toJson(videoCoverBean);
        return RSRemoteSetting.setParameter(channel.getmDevice(), 509, channel.getModel().getChannelNO(), json);
    }

    /**
     * Reports whether the view differs from the baseline. It first rebuilds the working bean's
     * areas from the view the same way setRectPosition does, but leaves the overall switch alone,
     * then compares index by index. It returns false when no bean was read.
     */
    public boolean checkDataChanged() {
        if (ObjectUtils.isNull(videoCoverBean)) {
            AppLog.e(TAG, "checkDataChanged videoCoverBean is null");
            return false;
        }
        videoCoverBean.getVideoCoverArea()
                .clear();
        for (int i = 0; i < videoCoverSetView.getRectFList()
                .size(); i++) {
            VideoCoverRect rect = videoCoverSetView.getRectFList()
                    .get(i);
            if (rect.isEmpty()) {
                VideoCoverAreaBean videoCoverAreaBean = new VideoCoverAreaBean();
                videoCoverAreaBean.setCoverSwitch(0);
                videoCoverBean.getVideoCoverArea()
                        .add(videoCoverAreaBean);
            } else {
                /*
                 * 根据相对的比例重新计算控件的位置

                 */
                int l = (int) (rect.left / videoCoverSetView.getRelativeScaleX());
                int t = (int) (rect.top / videoCoverSetView.getRelativeScaleY());
                VideoCoverAreaBean videoCoverAreaBean = new VideoCoverAreaBean();
                videoCoverAreaBean.setCoverSwitch(1);
                videoCoverAreaBean.setX(l);
                videoCoverAreaBean.setY(t);
                videoCoverAreaBean.setW((int) (rect.right / videoCoverSetView.getRelativeScaleX() - l));
                videoCoverAreaBean.setH((int) (rect.bottom / videoCoverSetView.getRelativeScaleY() - t));
                videoCoverBean.getVideoCoverArea()
                        .add(videoCoverAreaBean);
            }
        }
        // Rectangles beyond the snapshot's areas are compared as if the saved area were switched off.
        for (int i = 0; i < videoCoverSetView.getRectFList()
                .size(); i++) {
            if (i >= savedVideoCoverBean.getVideoCoverArea().size()) {
                if (videoCoverBean.getVideoCoverArea().get(i).getCoverSwitch() == 1) {
                    return true;
                }
                continue;
            }
            // An index counts as changed only when at least one side is switched on and the two
            // areas are not equal. If both are off, the index is never a change: a rectangle
            // cleared in both states is ignored, while one that was on and is now cleared counts.
            if ((savedVideoCoverBean.getVideoCoverArea()
                    .get(i)
                    .getCoverSwitch() == 1 || videoCoverBean.getVideoCoverArea()
                    .get(i)
                    .getCoverSwitch() == 1) && !savedVideoCoverBean.getVideoCoverArea()
                    .get(i)
                    .equals(videoCoverBean.getVideoCoverArea()
                            .get(i))) {
                return true;
            }
        }
        return false;
    }
}
