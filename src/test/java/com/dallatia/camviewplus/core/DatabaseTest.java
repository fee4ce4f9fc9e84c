/*
 * Writes a device, a channel linked by the device's primary key, and an alarm through
 * GreenDaoHelper's session, then opens a separate DaoMaster session on the same database file
 * through OpenDbHelper and reads them back. Reading through that new session rather than the first
 * one shows the values were stored in rows and survive reopening.
 */
package com.dallatia.camviewplus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.OpenDbHelper;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DaoSession;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;
import com.dallatia.common.security.CipherFactory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device saved through the DAOs is there, with its channel and alarm, when the database is opened again. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void savedDeviceIsThereAfterReopening() throws Exception {
        DeviceModel device = new DeviceModel();
        device.setDevName("Front door");
        device.setAddress("127.0.0.1");
        device.setPort(9100);
        device.setPassword("secret");
        // The insert assigns the primary key that the channel's device key is set from next, so it
        // must come first.
        GreenDaoHelper.getDaoSession().insert(device);
        ChannelModel channel = new ChannelModel();
        channel.setDeviceKey(device.getPrimaryKey());
        channel.setChannelNO(2);
        channel.setChannelName("Garage");
        GreenDaoHelper.getChannelModelDao().insert(channel);
        AlarmInfoModel alarm = new AlarmInfoModel();
        FaceAlarmInfo face = new FaceAlarmInfo();
        face.setFaceName("Ann");
        // The face info is nested in the alarm model; reading its name back later shows it is
        // stored with the alarm's row.
        alarm.setFaceAlarmInfo(face);
        alarm.setPushID("MAC1");
        GreenDaoHelper.getAlarmInfoModelDao().insert(alarm);

        // a second connection, as after a restart
        DallaTiaApplication app = DallaTiaApplication.getInstance();
        // A new OpenDbHelper on GreenDaoHelper.DB_NAME, with no cursor factory, opens the same
        // file as a second connection.
        DaoSession session = new DaoMaster(new OpenDbHelper(app, GreenDaoHelper.DB_NAME, null).getWritableDb()).newSession();
        List<DeviceModel> devices = session.getDeviceModelDao().loadAll();
        assertEquals(1, devices.size());
        DeviceModel loaded = devices.get(0);
        assertEquals("Front door", loaded.getDevName());
        assertEquals(9100, loaded.getPort());
        // The stored password is not the plain text; decrypting it with the app's cipher gives the
        // plain text back.
        assertNotEquals("secret", loaded.getEncryptedPassword());
        assertEquals("secret", CipherFactory.getCipher(app).decrypt(loaded.getEncryptedPassword()));
        // The channel is found by its DEVICE_KEY column, so the link set from the device's primary
        // key survives reopening.
        List<ChannelModel> channels = session.getChannelModelDao().queryRaw("where DEVICE_KEY=?", "" + loaded.getPrimaryKey());
        assertEquals(1, channels.size());
        assertEquals("Garage", channels.get(0).getChannelName());
        assertEquals(2, channels.get(0).getChannelNO());
        // Takes the first alarm, so it assumes this is the only one stored.
        assertEquals("Ann", session.getAlarmInfoModelDao().loadAll().get(0).getFaceAlarmInfo().getFaceName());
    }
}
