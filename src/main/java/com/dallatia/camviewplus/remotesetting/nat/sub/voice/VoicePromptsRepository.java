/*
 * Talks to the device for the voice prompt screen: a load first fetches the allowed range, picks
 * an audio format from it, then fetches the prompt data in that format. The chosen format, range
 * and loaded data are kept in fields that later remove and play requests depend on, so those only
 * work after a successful load. Results go to the LiveData passed into each call as Resource
 * values, with "fail" on any error. onClear drops the context and disposes the latest subscription
 * of each kind.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.network.api.VoicePromptsApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRemoveResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class VoicePromptsRepository {

    private static final String FORMAT_AAC = "aac";
    private static final String FORMAT_MP3 = "mp3";
    private static final String FORMAT_WAV = "wav";
    /**
     * Only the most recent subscription of each request kind is held; a newer call replaces the
     * reference.
     */
    private Disposable rangeDisposable;
    private Disposable removeDisposable;
    private Disposable playDisposable;
    private VoicePromptsBean voicePromptsBean;
    private Context context;
    private final ApiLoginInfo loginInfo;
    private List<String> audioList;
    /**
     * Null until a load finds a non-empty format list; remove and play fail at once while it is
     * null.
     */
    private String downloadMode;
    private VoicePromptsRange range;

    public VoicePromptsRepository(Context context, ApiLoginInfo loginInfo) {
        this.context = context;
        this.loginInfo = loginInfo;
    }

    // Fills the device's URL template with host, port and file name.
    private String genPlayUrl(String fileName) {
        // Needs a prior successful load, since the template comes from the loaded data; a file
        // name "alarm1" with mode "aac" ends the URL in "alarm1.aac".
        if (downloadMode != null) {
            return voicePromptsBean.getInfo().getUrl().replace("IP", loginInfo.getIp())
                    .replace("Port", String.valueOf(loginInfo.getPort()))
                    .replace("FileName", fileName) + "." + downloadMode;
        }
        return null;
    }

    /**
     * Despite its name, this loads the audio list: it marks the LiveData as in progress, chains
     * the range request into the data request and reports the outcome.
     */
    public void genPlayUrl(final MutableLiveData<Resource<List<String>>> voicePromptsLiveData) {
        voicePromptsLiveData.setValue(Resource.newIdleDoing());
        rangeDisposable = VoicePromptsApi.getVoicePromptsRange(context, loginInfo).flatMap(new Function<BaseResponse<VoicePromptsRange>, Observable<BaseResponse<VoicePromptsBean>>>() {
            @Override
            public Observable<BaseResponse<VoicePromptsBean>> apply(@NonNull BaseResponse<VoicePromptsRange> rangeResponse) throws Exception {
                if ("success".equals(rangeResponse.getResult())) {
                    List<String> modes = rangeResponse.getData().getDownloadMode().getItems();
                    // Stored before getDownloadMode runs, because that method reads this field
                    // rather than the response.
                    range = rangeResponse.getData();
                    if (CollectionUtils.isEmpty(modes)) {
                        // An empty format list ends the chain as an error, which the error
                        // consumer turns into a "fail" resource.
                        return Observable.error(new Throwable("DownloadMode is Empty!"));
                    }
                    downloadMode = getDownloadMode();
                    return VoicePromptsApi.getVoicePromptsData(context, loginInfo, downloadMode);
                }
                return Observable.error(new Throwable("get range Failed!"));
            }
        })
                .subscribe(new Consumer<BaseResponse<VoicePromptsBean>>() {
                    @Override
                    public void accept(@NonNull BaseResponse<VoicePromptsBean> response) throws Exception {
                        onVoicePromptsLoaded(voicePromptsLiveData, response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Covers errors from either request and from the flatMap step.
                        voicePromptsLiveData.setValue(Resource.newIdleFail("fail"));
                    }
                });
    }

    // Prefers aac, then mp3, then wav, otherwise the first mode the device offers.
    private String getDownloadMode() {
        if (range != null && range.getDownloadMode() != null && !CollectionUtils.isEmpty(range.getDownloadMode().getItems())) {
            if (range.getDownloadMode().getItems().contains(FORMAT_AAC)) return FORMAT_AAC;
            if (range.getDownloadMode().getItems().contains(FORMAT_MP3)) return FORMAT_MP3;
            if (range.getDownloadMode().getItems().contains(FORMAT_WAV)) return FORMAT_WAV;
            return range.getDownloadMode().getItems().get(0);
        }
        return null;
    }

    public VoicePromptsBean getVoicePromptsBean() {
        return voicePromptsBean;
    }

    private void onVoicePromptsLoaded(MutableLiveData<Resource<List<String>>> voicePromptsLiveData, BaseResponse<VoicePromptsBean> response) throws Exception {
        Resource<List<String>> resource;
        if ("success".equals(response.getResult())) {
            // Only a successful load replaces the stored data; a failed one keeps whatever an
            // earlier load left.
            voicePromptsBean = response.getData();
            audioList = response.getData().getAudioList();
            resource = Resource.newIdleSucceed(audioList);
        }else{
            resource = Resource.newIdleFail("fail");
        }
        voicePromptsLiveData.setValue(resource);
    }

    private void onRemoveAudioResult(MutableLiveData<Resource<List<String>>> voicePromptsLiveData, BaseResponse<VoicePromptsRemoveResponse> response) throws Exception {
        Resource<List<String>> resource;
        if ("success".equals(response.getResult())) {
            // Refreshes only the cached list from the removal response; the stored prompt data and
            // its URL template stay as loaded.
            audioList = response.getData().getAudioList();
            resource = Resource.newIdleSucceed(audioList);
        }else{
            resource = Resource.newIdleFail("fail");
        }
        voicePromptsLiveData.setValue(resource);
    }



    private void onPlayAudioResult(MutableLiveData<Resource<String>> voicePromptsLiveData, String fileName, BaseResponse<String> response) throws Exception {
        Resource<String> resource;
        if ("success".equals(response.getResult())) {
            // The play response body is not used; success only triggers building the URL from the
            // file name.
            resource = Resource.newIdleSucceed(genPlayUrl(fileName));
        }else{
            resource = Resource.newIdleFail("fail");
        }
        voicePromptsLiveData.setValue(resource);
    }

    public void onClear() {
        // Any request made through this repository after clearing passes null as its context.
        context = null;
        if (rangeDisposable != null && !rangeDisposable.isDisposed()) {
            rangeDisposable.dispose();
        }
        if (removeDisposable != null && !removeDisposable.isDisposed()) {
            removeDisposable.dispose();
        }

        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
    }

    /**
     * The position is sent as given along with the chosen format, and the result replaces the list
     * on the same LiveData the load used.
     */
    public void removeAudio(int position, MutableLiveData<Resource<List<String>>> voicePromptsLiveData) {
        if (downloadMode != null) {
            removeDisposable = VoicePromptsApi.removeAudio(context, loginInfo, position, downloadMode).subscribe(new Consumer<BaseResponse<VoicePromptsRemoveResponse>>() {
                @Override
                public void accept(@NonNull BaseResponse<VoicePromptsRemoveResponse> response) throws Exception {
                    onRemoveAudioResult(voicePromptsLiveData, response);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    voicePromptsLiveData.setValue(Resource.newIdleFail("fail"));
                }
            });
        } else {
            voicePromptsLiveData.setValue(Resource.newIdleFail("fail"));
        }
    }

    /**
     * Asks the device to prepare the entry at position in the chosen format, then reports a
     * playback URL built from fileName on success.
     */
    public void transformAudio(int position, String fileName, MutableLiveData<Resource<String>> voicePromptsLiveData) {
        if (downloadMode != null) {
            playDisposable = VoicePromptsApi.playAudio(context, loginInfo, position, downloadMode).subscribe(new Consumer<BaseResponse<String>>() {
                @Override
                public void accept(@NonNull BaseResponse<String> response) throws Exception {
                    onPlayAudioResult(voicePromptsLiveData, fileName, response);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    voicePromptsLiveData.setValue(Resource.newIdleFail("fail"));
                }
            });
        } else {
            voicePromptsLiveData.setValue(Resource.newIdleFail("fail"));
        }
    }

}
