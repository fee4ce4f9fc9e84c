/*
 * Wraps two device alarm requests in RxJava Observables so the remote calls run only when a
 * subscriber subscribes, on whatever scheduler that subscriber chooses. setAlarmSwitch reads the
 * current alarm schedule, changes one field and writes the whole object back. setIoAlarm builds a
 * single IO alarm state message for a channel and reports success as a Boolean. Both methods go
 * through RSRemoteSetting.
 */
package com.dallatia.camviewplus.functions;

import androidx.annotation.NonNull;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.common.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmSettings {

    /**
     * Reads the alarm schedule settings of the device and writes them back
     * with "AKeyAlarm" set to 1 when toSwitch is true, otherwise 0.
     */
    public static Observable<Integer> setAlarmSwitch(final RSDevice rsDevice, final boolean toSwitch) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The read request carries an empty "data" object; only the msgType selects what
                // the device returns.
                JSONObject reqParameters = new JSONObject();
                reqParameters.put("data", new JSONObject());
                reqParameters.put("msgType", "getAlarmScheduleInfo");
                //todo use enum better
                String result = RSRemoteSetting.getParameter(rsDevice, 429, 900, reqParameters);
                // An empty string and "err" both count as a failed read; returning right after
                // onError keeps the code from trying to parse them.
                if("".equals(result) || "err".equals(result)) {
                    emitter.onError(new Throwable("Failed to get parameters!"));
                    return;
                }
                // The full response is sent back with only msgType and AKeyAlarm changed, so every
                // other schedule field keeps the value the device reported. If the response is not
                // valid JSON, the exception thrown here reaches the subscriber as onError through
                // Observable.create.
                JSONObject getObject = new JSONObject(result);
                getObject.put("msgType", "setAlarmScheduleInfo");
                JSONObject data = getObject.getJSONObject("data");
                data.put("AKeyAlarm", toSwitch ? 1 : 0);
                RSDefine.RSErrorCode ret = RSRemoteSetting.setParameter(rsDevice, 429, 2000, getObject.toString());
                // Success ends with onComplete and no onNext, so subscribers see no Integer value.
                if(ret.getValue() == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("Failed to set parameters!"));
                }
            }
        });
    }

    /**
     * Sends the IO alarm state of the channel: 0 when toSwitch is true, otherwise 2.
     * Emits whether the request succeeded.
     */
    public static Observable<Boolean> setIoAlarm(final RSChannel rsChannel, final boolean toSwitch)
    {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                JSONObject object = new JSONObject();
                JSONObject data = new JSONObject();
                // The starting value rs_fail means the emitted Boolean is false unless
                // setParameter actually returns rs_success.
                RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
                try {
                    object.put("msgType", "SetIoAlarmStateChg");
                    data.put("chn", rsChannel.getModel().getChannelNO());
                    data.put("IoAlarmState", toSwitch ? 0 : 2);
                    object.put("data", data);
                    Logger.e("TAG", "setIOAlarm param: " + object.toString());
                    ret = RSRemoteSetting.setParameter(rsChannel.getmDevice(), 429, 2000, object.toString());
                    Logger.e("TAG", "setIOAlarm param ret: " + ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                // Any error code other than rs_success, including a timeout or protocol error, is
                // emitted as false rather than as an error.
                emitter.onNext(RSDefine.RSErrorCode.rs_success.equals(ret));
            }
        });
    }
}
