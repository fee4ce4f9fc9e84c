/*
 * Exposes PIR channel settings to the UI through two LiveData streams, one carrying the item list
 * and one carrying the save state, and forwards each action to a ChannelPirRepository.
 * setRepository must be called before the action and query methods, since they use the repository
 * directly. Loading posts an in-progress state first and then lets the repository post the result,
 * while edits, copies and channel changes post rebuilt lists through the same list stream. The
 * region and grid getters read the current channel's info from the repository.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.network.response.EmptyData;

import java.util.ArrayList;
import java.util.List;

public class ChannelPirViewModel extends LifecycleViewModel {
    private final MutableLiveData<Resource<List<MultiItemBase>>> settingListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<EmptyData>> saveLiveData = new MutableLiveData<>();
    private ChannelPirRepository repository;

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the repository's pending requests when the view model goes away; skipped when
        // no repository was ever set.
        if (repository != null) {
            repository.clear();
        }
    }

    /**
     * Posts the in-progress state before the request starts so the UI shows loading until the
     * repository posts success or failure.
     */
    public void loadData() {
        settingListLiveData.setValue(Resource.newIdleDoing());
        repository.loadData(settingListLiveData);
    }

    public void setRepository(ChannelPirRepository repository) {
        this.repository = repository;
    }

    public LiveData<Resource<List<MultiItemBase>>> getSettingList() {
        return settingListLiveData;
    }

    /**
     * Edits, copies and loads share settingListLiveData, so a rebuilt list from any of them
     * reaches the same observer.
     */
    public void setItemData(int type, Object data) {
        repository.setItemData(type, data, settingListLiveData);
    }

    public LiveData<Resource<EmptyData>> getSaveLiveData() {
        return saveLiveData;
    }

    public void saveData() {
        repository.saveData(saveLiveData);
    }

    public void copy(String channel, List<String> allCopyEnableChannel) {
        repository.copy(channel, allCopyEnableChannel, settingListLiveData);
    }

    public ArrayList<String> getAllEnableChannel() {
        return repository.getAllCopyEnableChannel();
    }

    public String getCurChannel() {
        return repository.getCurChannel();
    }

    public List<Integer> getRegionSetting() {
        return repository.getCurChannelInfo().getRegionSetting();
    }

    public int getMbCol() {
        return repository.getCurChannelInfo().getMbCol();
    }

    public int getMbRow() {
        return repository.getCurChannelInfo().getMbRow();
    }

    public int getCurChannelNo() {
        return repository.getCurChannelNo();
    }

    public boolean checkDataChange() {
        return repository.checkDataChange();
    }

}
