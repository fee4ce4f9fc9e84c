/*
 * Mirrors the push-token table in a single in-memory list shared by the whole app. The first
 * getList call reads all rows, lookups walk that list, and deletes go to the database and then to
 * the list.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

import java.util.List;

/**
 * The stored push access tokens, one per device (DEVICE_KEY), loaded from the database on first use.
 * Callers that insert a row also add it to getList().
 */
public enum DallaTiaPushTokenRepository {
    INSTANCE;

    private List<DallaTiaPushTokenModel> models;

    public synchronized List<DallaTiaPushTokenModel> getList() {
        // Synchronized so that two first calls cannot both load; once the list is filled, it is
        // never reloaded.
        if (models == null) {
            models = GreenDaoHelper.getDallaTiaPushTokenModelDao().loadAll();
        }
        return models;
    }

    /** Null when the device has none. */
    public DallaTiaPushTokenModel getModelByDeviceKey(Long deviceKey) {
        // A null key returns null at once, without scanning.
        if (deviceKey == null) {
            return null;
        }
        for (DallaTiaPushTokenModel model : getList()) {
            // Returns the first match found in load order.
            if (model.getDeviceKey() == deviceKey) {
                return model;
            }
        }
        return null;
    }

    public void deleteDallaTiaPushTokenModel(DallaTiaPushTokenModel model) {
        GreenDaoHelper.getDallaTiaPushTokenModelDao().delete(model);
        // Runs only after the database delete returns, so the list never drops a row that the
        // delete failed on.
        getList().remove(model);
    }
}
