/*
 * Builds one DevicePushSettingViewModel per repository device, then tells the UI that the data is
 * ready. While the screen is resumed, it turns EventBus action events into Intents passed through
 * uiUpdateObservable: show or hide the progress bar, or show a toast. When a push request ends, it
 * also refreshes the switches of DallaTiaPush devices. onResume subscribes to EventBus and onStop
 * disposes that subscription, so the two must be called in pairs.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;

import com.dallatia.camviewplus.event.EventBus;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationViewModel {
    public DeviceRepostiory deviceRepository = DeviceRepostiory.INSTANCE;
    /**
     * Filled in repository order, so index i matches the repository's device i as long as that
     * list has not changed since construction.
     */
    public List<DevicePushSettingViewModel> devicePresenters = new ArrayList<>();
    /**
     * Each Intent's action tells the UI which update to make, with any data carried as extras.
     */
    public UIUpdateObservable uiUpdateObservable = new UIUpdateObservable();
    private Disposable subscription;

    public NotificationViewModel() {
        initData();
    }

    private void initData() {
        // No scheduler is set, so this runs on the calling thread. All presenters exist, and
        // InitDataFinished has been sent, before the constructor returns.
        Observable.fromIterable(deviceRepository.getList())
                .subscribe(new Observer<RSDevice>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RSDevice rsDevice) {
                        devicePresenters.add(new DevicePushSettingViewModel(rsDevice));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        //data init complete
                        Intent intent = new Intent();
                        intent.setAction(RSDefine.ActionEventType.InitDataFinished.getValue());
                        uiUpdateObservable.setUpdateUI(intent);
                    }
                });
    }

    private void initRxBus() {
        Observable<ActionEvent> actionEventObservable = EventBus.getInstance().register(ActionEvent.class);
        // Events are delivered on the Android main thread, so the switch flags and
        // uiUpdateObservable are changed there.
        subscription = actionEventObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(final ActionEvent actionEvent) throws Exception {
                        if (RSDefine.ActionEventType.StartProcessDevicePush.equals(actionEvent.getEventType())) {
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.ShowProgressBar.getValue());
                            uiUpdateObservable.setUpdateUI(intent);
                        } else if (RSDefine.ActionEventType.EndProcessDevicePush.equals(actionEvent.getEventType())) {
                            // The event's object is cast to Boolean and passed on as the result
                            // extra.
                            Boolean isOk = (Boolean) actionEvent.getObject();
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
                            intent.putExtra("result", isOk);//处理结果
                            Observable.fromIterable(deviceRepository.getList()).subscribe(new Observer<RSDevice>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(RSDevice rsDevice) {
                                    // The device's index is found by identity and used to pick its
                                    // presenter from devicePresenters.
                                    for (int i = 0; i < deviceRepository.getList().size(); i++) {
                                        if (deviceRepository.getList().get(i) == rsDevice) {
                                            DeviceModel deviceModel = deviceRepository.getList().get(i).getModel();
                                            // Only DallaTia push switches are refreshed from
                                            // pushOn after processing.
                                            if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                                                devicePresenters.get(i).pushEnabled.set(deviceModel.getPushOn() == 1);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                            // Sent after the switch flags are refreshed, so the UI sees the new
                            // states when the progress bar is dismissed.
                            uiUpdateObservable.setUpdateUI(intent);
                        } else if (RSDefine.ActionEventType.ShowToast.equals(actionEvent.getEventType())) {
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.ShowToast.getValue());

                            Object obj = actionEvent.getObject();
                            // A non-string object is dropped, and the toast Intent is sent without
                            // a msg extra.
                            if (obj instanceof String) {
                                intent.putExtra("msg", (String) obj);

                            }

                            uiUpdateObservable.setUpdateUI(intent);
                        }
                    }
                });
    }

    public void onResume() {
        // Creates a new EventBus subscription and keeps it in the subscription field.
        initRxBus();
    }

    public void onStop() {
        // Null until onResume has run once.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
