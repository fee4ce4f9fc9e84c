/*
 * Gathers one greenDAO data access object for each of twelve entity types over a single Database,
 * so callers can reach a table through its typed getter or through the session's generic insert
 * and load calls. The constructor takes per-DAO settings from the caller's map, copies each one,
 * attaches an identity scope of the requested type, builds the DAOs on those copies and registers
 * each DAO under its entity class. The four Old* DAOs serve the legacy entity classes;
 * OldDaoHolder builds one of these sessions on equipment.db so DataTransfer can read them during
 * migration.
 */
package com.dallatia.camviewplus.db.dao;

import com.dallatia.camviewplus.db.transfer.pushrecord.AlarmPushRecord;
import com.dallatia.camviewplus.db.transfer.pushrecord.DeviceModel2;
import com.dallatia.camviewplus.db.transfer.pushrecord.ImageModel;
import com.dallatia.camviewplus.db.transfer.pushrecord.OldVideoModel;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's table settings; each copy holds its own identity scope, so
     * entity caches are not shared with other sessions built from the same map.
     */
    private final DaoConfig oldAlarmInfoDaoConfig;
    private final DaoConfig oldDeviceDaoConfig;
    private final DaoConfig oldImageDaoConfig;
    private final DaoConfig oldVideoDaoConfig;
    private final DaoConfig alarmInfoDaoConfig;
    private final DaoConfig channelDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig groupChannelDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig onlineDeviceDetailDaoConfig;
    private final DaoConfig dallaTiaPushQueryResultDaoConfig;
    private final DaoConfig dallaTiaPushTokenDaoConfig;

    /**
     * Each DAO is created once in the constructor against its matching config and this session,
     * and lives as long as the session.
     */
    private final OldAlarmInfoModelDao oldAlarmInfoModelDao;
    private final OldDeviceModelDao oldDeviceModelDao;
    private final OldImageModelDao oldImageModelDao;
    private final OldVideoModelDao oldVideoModelDao;
    private final AlarmInfoModelDao alarmInfoModelDao;
    private final ChannelModelDao channelModelDao;
    private final DeviceModelDao deviceModelDao;
    private final GroupChannelModelDao groupChannelModelDao;
    private final GroupModelDao groupModelDao;
    private final OnlineDeviceDetailDao onlineDeviceDetailDao;
    private final DallaTiaPushQueryResultModelDao dallaTiaPushQueryResultModelDao;
    private final DallaTiaPushTokenModelDao dallaTiaPushTokenModelDao;

    /**
     * The map must have an entry for each of the twelve DAO classes used below: a missing key
     * makes get return null, and the clone that follows throws NullPointerException before any DAO
     * exists.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope on this session's copy; with a caching
        // scope type, loading the same row twice through this session yields the same cached
        // object until clear is called.
        oldAlarmInfoDaoConfig = daoConfigMap.get(OldAlarmInfoModelDao.class).clone();
        oldAlarmInfoDaoConfig.initIdentityScope(type);

        oldDeviceDaoConfig = daoConfigMap.get(OldDeviceModelDao.class).clone();
        oldDeviceDaoConfig.initIdentityScope(type);

        oldImageDaoConfig = daoConfigMap.get(OldImageModelDao.class).clone();
        oldImageDaoConfig.initIdentityScope(type);

        oldVideoDaoConfig = daoConfigMap.get(OldVideoModelDao.class).clone();
        oldVideoDaoConfig.initIdentityScope(type);

        alarmInfoDaoConfig = daoConfigMap.get(AlarmInfoModelDao.class).clone();
        alarmInfoDaoConfig.initIdentityScope(type);

        channelDaoConfig = daoConfigMap.get(ChannelModelDao.class).clone();
        channelDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceModelDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        groupChannelDaoConfig = daoConfigMap.get(GroupChannelModelDao.class).clone();
        groupChannelDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupModelDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        onlineDeviceDetailDaoConfig = daoConfigMap.get(OnlineDeviceDetailDao.class).clone();
        onlineDeviceDetailDaoConfig.initIdentityScope(type);

        dallaTiaPushQueryResultDaoConfig = daoConfigMap.get(DallaTiaPushQueryResultModelDao.class).clone();
        dallaTiaPushQueryResultDaoConfig.initIdentityScope(type);

        dallaTiaPushTokenDaoConfig = daoConfigMap.get(DallaTiaPushTokenModelDao.class).clone();
        dallaTiaPushTokenDaoConfig.initIdentityScope(type);

        // DAOs are built only after all twelve configs have their identity scopes, since each DAO
        // is bound to its config from construction.
        oldAlarmInfoModelDao = new OldAlarmInfoModelDao(oldAlarmInfoDaoConfig, this);
        oldDeviceModelDao = new OldDeviceModelDao(oldDeviceDaoConfig, this);
        oldImageModelDao = new OldImageModelDao(oldImageDaoConfig, this);
        oldVideoModelDao = new OldVideoModelDao(oldVideoDaoConfig, this);
        alarmInfoModelDao = new AlarmInfoModelDao(alarmInfoDaoConfig, this);
        channelModelDao = new ChannelModelDao(channelDaoConfig, this);
        deviceModelDao = new DeviceModelDao(deviceDaoConfig, this);
        groupChannelModelDao = new GroupChannelModelDao(groupChannelDaoConfig, this);
        groupModelDao = new GroupModelDao(groupDaoConfig, this);
        onlineDeviceDetailDao = new OnlineDeviceDetailDao(onlineDeviceDetailDaoConfig, this);
        dallaTiaPushQueryResultModelDao = new DallaTiaPushQueryResultModelDao(dallaTiaPushQueryResultDaoConfig, this);
        dallaTiaPushTokenModelDao = new DallaTiaPushTokenModelDao(dallaTiaPushTokenDaoConfig, this);

        // Registration links each entity class to its DAO, which is what lets a generic call such
        // as insert(alarmInfoModel) in DataTransfer find the AlarmInfoModel table; an entity class
        // not registered here cannot go through those generic calls.
        registerDao(AlarmPushRecord.class, oldAlarmInfoModelDao);
        registerDao(DeviceModel2.class, oldDeviceModelDao);
        registerDao(ImageModel.class, oldImageModelDao);
        registerDao(OldVideoModel.class, oldVideoModelDao);
        registerDao(AlarmInfoModel.class, alarmInfoModelDao);
        registerDao(ChannelModel.class, channelModelDao);
        registerDao(DeviceModel.class, deviceModelDao);
        registerDao(GroupChannelModel.class, groupChannelModelDao);
        registerDao(GroupModel.class, groupModelDao);
        registerDao(OnlineDeviceDetail.class, onlineDeviceDetailDao);
        registerDao(DallaTiaPushQueryResultModel.class, dallaTiaPushQueryResultModelDao);
        registerDao(DallaTiaPushTokenModel.class, dallaTiaPushTokenModelDao);
    }
    
    /**
     * Empties the identity scope of every config, so objects cached earlier are dropped and the
     * next load of a row reads it from the database again; stored rows are not touched.
     */
    public void clear() {
        oldAlarmInfoDaoConfig.clearIdentityScope();
        oldDeviceDaoConfig.clearIdentityScope();
        oldImageDaoConfig.clearIdentityScope();
        oldVideoDaoConfig.clearIdentityScope();
        alarmInfoDaoConfig.clearIdentityScope();
        channelDaoConfig.clearIdentityScope();
        deviceDaoConfig.clearIdentityScope();
        groupChannelDaoConfig.clearIdentityScope();
        groupDaoConfig.clearIdentityScope();
        onlineDeviceDetailDaoConfig.clearIdentityScope();
        dallaTiaPushQueryResultDaoConfig.clearIdentityScope();
        dallaTiaPushTokenDaoConfig.clearIdentityScope();
    }

    /**
     * Typed getters return the same DAO instance on every call, one per entity for the session's
     * lifetime.
     */
    public AlarmInfoModelDao getAlarmInfoModelDao() {
        return alarmInfoModelDao;
    }

    public ChannelModelDao getChannelModelDao() {
        return channelModelDao;
    }

    public DeviceModelDao getDeviceModelDao() {
        return deviceModelDao;
    }

    public GroupChannelModelDao getGroupChannelModelDao() {
        return groupChannelModelDao;
    }

    public GroupModelDao getGroupModelDao() {
        return groupModelDao;
    }

    /**
     * The Old* getters are what OldDaoHolder forwards to when DataTransfer loads the legacy alarm,
     * device, image and video rows.
     */
    public OldAlarmInfoModelDao getOldAlarmInfoModelDao() {
        return oldAlarmInfoModelDao;
    }

    public OldDeviceModelDao getOldDeviceModelDao() {
        return oldDeviceModelDao;
    }

    public OldImageModelDao getOldImageModelDao() {
        return oldImageModelDao;
    }

    public OldVideoModelDao getOldVideoModelDao() {
        return oldVideoModelDao;
    }

    public OnlineDeviceDetailDao getOnlineDeviceDetailDao() {
        return onlineDeviceDetailDao;
    }

    public DallaTiaPushQueryResultModelDao getDallaTiaPushQueryResultModelDao() {
        return dallaTiaPushQueryResultModelDao;
    }

    public DallaTiaPushTokenModelDao getDallaTiaPushTokenModelDao() {
        return dallaTiaPushTokenModelDao;
    }

}
