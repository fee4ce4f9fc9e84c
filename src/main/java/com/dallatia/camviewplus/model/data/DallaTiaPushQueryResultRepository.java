/*
 * Keeps one shared, lazily filled list of push query results in memory and in step with the
 * database. Lookups scan the list, and deletes remove the row and then the list entry.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;

import java.util.List;

/**
 * The stored push subscription query results, one per device (DEVICE_KEY), loaded from the database on first use.
 * Callers that insert a row also add it to getList().
 */
public enum DallaTiaPushQueryResultRepository {
    INSTANCE;

    private List<DallaTiaPushQueryResultModel> models;

    public synchronized List<DallaTiaPushQueryResultModel> getList() {
        // Loads every row once; later calls return the same list, so changes made to it are seen
        // by all callers.
        if (models == null) {
            models = GreenDaoHelper.getDallaTiaPushQueryResultModelDao().loadAll();
        }
        return models;
    }

    /** Null when the device has none. */
    public DallaTiaPushQueryResultModel getModelByDeviceKey(Long deviceKey) {
        if (deviceKey == null) {
            return null;
        }
        for (DallaTiaPushQueryResultModel model : getList()) {
            // A linear scan where the first model with a matching device key wins, so a later row
            // with the same key is never returned.
            if (model.getDeviceKey() == deviceKey) {
                return model;
            }
        }
        return null;
    }

    public void deleteQueryResultModel(DallaTiaPushQueryResultModel model) {
        // The database delete runs before the cached list changes, so if it throws, the list keeps
        // the model.
        GreenDaoHelper.getDallaTiaPushQueryResultModelDao().delete(model);
        getList().remove(model);
    }
}
