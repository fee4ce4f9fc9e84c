/*
 * Holds the live settings screen's observable state and forwards every action to the
 * LiveSettingRepository set by the activity, handing it the LiveData to fill. setRepository must
 * come before any other action, since each of them calls the repository directly.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.network.response.EmptyData;

import java.util.List;

/**
 * The live (OSD) settings screen's state: the setting rows, the save state and whether the last
 * edited name was accepted; each action goes to the LiveSettingRepository set first.
 */
public class LiveSettingViewModel extends LifecycleViewModel {

    private LiveSettingRepository repository;
    private final MutableLiveData<Resource<List<MultiItemBase>>> settingList = new MutableLiveData<>();
    private final MutableLiveData<Resource<EmptyData>> saveLiveData = new MutableLiveData<>();
    /**
     * Starts true, so an observer that reacts only to false shows nothing until an edit is
     * rejected.
     */
    private final MutableLiveData<Boolean> isDataLegal = new MutableLiveData<>(true);

    public void setRepository(LiveSettingRepository repository) {
        this.repository = repository;
    }

    public LiveSettingRepository getRepository() {
        return repository;
    }

    public void loadData() {
        // Posting an idle in-progress resource first lets the screen show progress before the
        // repository answers.
        settingList.setValue(Resource.newIdleDoing());
        repository.loadData(settingList);
    }

    public void saveData() {
        repository.saveData(saveLiveData);
    }

    public void copy(String curChannel, List<String> channels) {
        // The copy result comes back through the same list as a load, so the screen handles it the
        // same way.
        repository.copy(curChannel, channels, settingList);
    }

    public void setItemData(int itemId, Object value) {
        repository.setItemData(itemId, value, settingList, isDataLegal);
    }

    public boolean checkDataChange() {
        return repository.checkDataChange();
    }

    public LiveData<Resource<List<MultiItemBase>>> getSettingList() {
        return settingList;
    }

    public LiveData<Resource<EmptyData>> getSaveLiveData() {
        return saveLiveData;
    }

    public LiveData<Boolean> getIsDataLegal() {
        return isDataLegal;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The repository stays null when the activity found no device, so clearing checks it
        // first.
        if (repository != null) {
            repository.clear();
        }
    }
}
