/*
 * Exposes the voice prompt repository to the screen: loading and removal both publish into one
 * audio-list LiveData, while playback preparation publishes a URL into a second one. setRepository
 * must be called before any request method, and getIpcChannelInfo needs a completed successful
 * load.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.Resource;

import java.util.List;

public class VoicePromptsViewModel extends LifecycleViewModel {

    private VoicePromptsRepository repository;
    private final MutableLiveData<Resource<List<String>>> audioListData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> transformResultData = new MutableLiveData<>();

    public void setRepository(VoicePromptsRepository repository) {
        this.repository = repository;
    }

    public void loadAudioList(){
        repository.genPlayUrl(audioListData);
    }

    public LiveData<Resource<List<String>>> getAudioLiveData() {
        return audioListData;
    }

    public List<Integer> getIpcChannelInfo() {
        return repository.getVoicePromptsBean().getInfo().getIpcChannelInfo();
    }

    public LiveData<Resource<String>> getTransformAudioLiveData() {
        return transformResultData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Guards against a ViewModel cleared before a repository was set.
        if (repository != null) {
            repository.onClear();
        }
    }

    public void removeAudio(int position){
        // Positions below 1 are ignored with no update to the LiveData, so entry 0 is never
        // removed through this method.
        if (position < 1 ) return;
        repository.removeAudio(position, audioListData);
    }

    public void transformAudioData(int position, String name) {
        repository.transformAudio(position, name, transformResultData);
    }
}
