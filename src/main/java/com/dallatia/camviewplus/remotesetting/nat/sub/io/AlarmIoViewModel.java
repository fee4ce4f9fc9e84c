/*
 * Holds the setting-list and save-state LiveData for the I/O alarm page and forwards each action
 * to an AlarmIoRepository, passing in the LiveData it should publish into. setRepository must be
 * called before loadData, saveData, copy, setItemData or checkDataChange, since none of these
 * check for a missing repository.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.io;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.network.response.EmptyData;

import java.util.List;

public class AlarmIoViewModel extends LifecycleViewModel {

    private AlarmIoRepository repository;
    private final MutableLiveData<Resource<List<MultiItemBase>>> settingList  = new MutableLiveData<>();
    private final MutableLiveData<Resource<EmptyData>>           saveLiveData = new MutableLiveData<>();

    public void setRepository(AlarmIoRepository repository) {
        this.repository = repository;
    }

    public void loadData() {
        // settingList first gets Resource.newIdleDoing(), so observers see an unfinished state
        // before the repository publishes a result.
        settingList.setValue(Resource.newIdleDoing());
        repository.loadData(settingList);
    }

    public void saveData() {
        // Unlike loadData, no starting state is set here; saveLiveData changes only when the
        // repository publishes to it.
        repository.saveData(saveLiveData);
    }

    public void copy(String curChannel, List<String> channels) {
        repository.copy(curChannel, channels, settingList);
    }

    public void setItemData(int ItemID, Object value) {
        // settingList is passed along so the repository can publish an updated list after an edit.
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

    /**
     * clear() is skipped when no repository was set, as when the device lookup failed in the
     * activity.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (repository != null) {
            repository.clear();
        }
    }

    public AlarmIoRepository getRepository() {
        return repository;
    }
}
