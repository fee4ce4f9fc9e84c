/*
 * Holds the PIR alarm screen's settingList and saveLiveData and passes every action to the
 * repository, handing it the matching LiveData to post results into; setRepository must run before
 * any other call.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.network.response.EmptyData;

import java.util.List;
/**
 * The PIR alarm screen's lists and save state; each action goes to the AlarmPirRepository set with
 * setRepository.
 */
public class AlarmPirViewModel extends LifecycleViewModel {

    private AlarmPirRepository repository;
    /**
     * Shared by load, copy and setItemData; the activity renders each value it receives.
     */
    private final MutableLiveData<Resource<List<MultiItemBase>>> settingList  = new MutableLiveData<>();
    private final MutableLiveData<Resource<EmptyData>>           saveLiveData = new MutableLiveData<>();

    public void setRepository(AlarmPirRepository repository) {
        this.repository = repository;
    }

    public void loadData() {
        // Publishes the idle-doing state first, so observers show progress before the repository
        // reports a result.
        settingList.setValue(Resource.newIdleDoing());
        repository.loadData(settingList);
    }

    public void saveData() {
        repository.saveData(saveLiveData);
    }

    public void copy(String curChannel, List<String> channels) {
        repository.copy(curChannel, channels, settingList);
    }

    /**
     * Edits and copies also receive settingList, so the repository can publish a rebuilt list.
     */
    public void setItemData(int ItemID, Object value) {
        repository.setItemData(ItemID, value, settingList);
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
    @Override
    protected void onCleared() {
        super.onCleared();
        // Guarded because the activity never sets a repository when the device lookup fails.
        if (repository != null) {
            repository.clear();
        }
    }

    public AlarmPirRepository getRepository() {
        return repository;
    }
}
