/*
 * Moves data kept by the earlier app layout into the current database and folders when the brand
 * config names an old storage path. If the legacy equipment.db exists, transferData prepares both
 * databases and runs devices, alarms, images and videos in that order. transferDevices fills
 * DEVICE_KEY_MAP from old device ids to the keys of newly inserted devices, and the image and
 * video steps read that map to build new file names, so devices must go first. Each record is
 * copied inside its own try, so one bad row is logged and skipped while the rest continue.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.ChannelModelDao;
import com.dallatia.camviewplus.db.dao.OldDeviceModelDao;
import com.dallatia.camviewplus.db.transfer.pushrecord.AlarmPushRecord;
import com.dallatia.camviewplus.db.transfer.pushrecord.DeviceModel2;
import com.dallatia.camviewplus.db.transfer.pushrecord.ImageModel;
import com.dallatia.camviewplus.db.transfer.pushrecord.OldVideoModel;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 数据迁移类
 */
public class DataTransfer {
	private static final String TAG = "d";
	//这个是图片和视频保存名称的分隔符
	public static final String SEPARATOR = "%^%";
	// 旧设备ID -> 新设备主键
	private static final Map<Long, Long> DEVICE_KEY_MAP = new HashMap<>();

	/**
	 * 根据通道在数据库中的下标查询主键
	 * @param deviceID 设备的ID主键
	 * @param channelIndex 通道下标
	 */
	private static Long getChannelPrimaryKey(Long deviceID, int channelIndex) {
		// The old channel number is treated as one-based: old channel 3 is matched against
		// ChannelIndex 2 of the given device. When no such channel row exists the method returns
		// key 1, so callers never receive null from it.
		WhereCondition queryCondition1 = GreenDaoHelper.getChannelModelDao().queryBuilder()
				.and(ChannelModelDao.Properties.DeviceId.eq(deviceID), ChannelModelDao.Properties.ChannelIndex.eq(channelIndex - 1));
		ChannelModel channelModel = GreenDaoHelper.getChannelModelDao().queryBuilder().where(queryCondition1).unique();
		return channelModel == null ? Long.valueOf(1L) : channelModel.getPrimaryKey();
	}

	/**
	 * 根据设备的名称遍历旧设备数据库，获取设备下标
	 * @param deviceName 设备名称（唯一）
	 */
	private static Long getDevicePrimaryKey(String deviceName) {
		// Looks up the old device row by name with unique(), so at most one match is expected,
		// then maps its old id through DEVICE_KEY_MAP; the result is null for a device whose
		// insert failed in transferDevices.
		DeviceModel2 deviceModel = OldDaoHolder.getOldDeviceModelDao().queryBuilder()
				.where(OldDeviceModelDao.Properties.deviceName.eq(deviceName)).unique();
		return DEVICE_KEY_MAP.get(deviceModel.getId());
	}

	private static String getNewImageName(ImageModel imageModel, String suffix) {
		Long deviceID = getDevicePrimaryKey(imageModel.getDeviceName());
		Long channelID = getChannelPrimaryKey(deviceID, imageModel.getChannel());
		// Fields are joined with SEPARATOR; for new device key 5, device name Cam, channel key 12,
		// old channel 3, save time 123 and suffix jpg the name is
		// 5%^%Cam%^%12%^%Channel3%^%123.jpg.
		StringBuilder sb = new StringBuilder();
		sb.append(deviceID).append(SEPARATOR);
		sb.append(imageModel.getDeviceName()).append(SEPARATOR);
		sb.append(channelID).append(SEPARATOR);
		sb.append("Channel").append(imageModel.getChannel()).append(SEPARATOR);
		sb.append(imageModel.getSaveTime()).append(".").append(suffix);

		return sb.toString();
	}

	private static String getNewVideoName(OldVideoModel oldVideoModel, String suffix) {
		Long deviceID = getDevicePrimaryKey(oldVideoModel.getDeviceName());
		Long channelID = getChannelPrimaryKey(deviceID, oldVideoModel.getChannel());
		// Same layout as getNewImageName; transferVideo calls this twice with different suffixes,
		// so a video and its cover share every part of the name except the extension.
		StringBuilder sb = new StringBuilder();
		sb.append(deviceID).append(SEPARATOR);
		sb.append(oldVideoModel.getDeviceName()).append(SEPARATOR);
		sb.append(channelID).append(SEPARATOR);
		sb.append("Channel").append(oldVideoModel.getChannel()).append(SEPARATOR);
		sb.append(oldVideoModel.getSaveTime()).append(".").append(suffix);

		return sb.toString();
	}

	/**
	 * 获得旧路径
	 * @return root path
	 */
	private static String getOldFilePath() {
		return PathUtils.getExternalStoragePath() + "/" + ProductHolder.config.getOldDbPath();
	}

	private static boolean isNeedTransferData() {
		// 当品牌需要旧数据就是有Path路径,否则没有.
		if (ProductHolder.config.getOldDbPath() == null || "".equals(ProductHolder.config.getOldDbPath())) {
			AppLog.error(TAG, "============= not need to transferData ==========");
			return false;
		}
		return true;
	}

	/**
	 * 迁移报警信息
	 */
	private static void transferAlarmInfo() {
		List<AlarmPushRecord> alarmPushRecords = OldDaoHolder.getOldAlarmInfoModelDao().loadAll();
		for (AlarmPushRecord alarmPushRecord : alarmPushRecords) {
			try {
				AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
				alarmInfoModel.setPushID(alarmPushRecord.getPushID());
				alarmInfoModel.setChannelID(alarmPushRecord.getChannel());
				// The old channel field is a dash-separated list of numbers, e.g. 1-4; each part
				// is parsed as a long, turned into bytes by long2Bytes and combined with the bytes
				// gathered so far, and the result is stored as a String. A null channel leaves an
				// empty string; a non-numeric part throws and drops the whole alarm.
				byte[] channelIndexBytes = new byte[0];
				if (alarmInfoModel.getChannelID() != null) {
					String[] channelIDs = alarmInfoModel.getChannelID().split("-");
					for (String channelID : channelIDs) {
						byte[] idBytes = CamViewUtils.long2Bytes(Long.parseLong(channelID));
						channelIndexBytes = CamViewUtils.bytesMerger(idBytes, channelIndexBytes);
					}
				}
				alarmInfoModel.setChannelIndex(new String(channelIndexBytes));
				alarmInfoModel.setAlarmTypeContent(alarmPushRecord.getAlarmTypeMsg());
				alarmInfoModel.setAlarmType(alarmPushRecord.getAlarmType());
				alarmInfoModel.setAlarmTimeFormat(alarmPushRecord.getEvent_time());
				// The old message holds names as device:channel; only the first two
				// colon-separated parts are used, and a message without a colon leaves both names
				// unset.
				if (alarmPushRecord.getMsg() != null && alarmPushRecord.getMsg().contains(":")) {
					String[] deviceAndChannel = alarmPushRecord.getMsg().split(":");
					alarmInfoModel.setDeviceName(deviceAndChannel[0]);
					alarmInfoModel.setChannelName(deviceAndChannel[1]);
				}
				if (alarmPushRecord.getHhDDNS() != null) {
					alarmInfoModel.setHddsn(alarmPushRecord.getHhDDNS());
				}
				if (alarmPushRecord.getHhdModel() != null) {
					alarmInfoModel.setHddmodel(alarmPushRecord.getHhdModel());
				}
				alarmInfoModel.setPushType(alarmPushRecord.getPushType());
				// Play and now times are stored as text in the old table; null or non-numeric text
				// throws here and the alarm is not inserted.
				alarmInfoModel.setAlarmTime(Long.parseLong(alarmPushRecord.getPlayTime()));
				alarmInfoModel.setNowTime(Long.parseLong(alarmPushRecord.getNowTime()));
				alarmInfoModel.setSelected(alarmPushRecord.getIsSelect() == 1);
				GreenDaoHelper.getDaoSession().insert(alarmInfoModel);
			} catch (Exception e) {
				Log.e(TAG, "trans alarm info error");
			}
		}
	}

	/**
	 * 数据迁移
	 * @param context context
	 */
	public static void transferData(Context context) {
		if (!isNeedTransferData()) {
			return;
		}
		String oldEquipmentDbPath = PathUtils.getInternalAppDbPath("equipment.db");
		String oldAppDataDbPath = PathUtils.getInternalAppDbPath("appdata.db");
		String filePath = getOldFilePath();
		final String imagePath = filePath + "/images";
		final String recordPath = filePath + "/record";
		AppLog.error(TAG, "transferData");
		try {
			if (FileUtils.isFileExists(oldEquipmentDbPath)) {
				// Order matters: DBOpenHelper's database is opened, the new greenDAO setup and the
				// old DAO holder are initialised, and only then do the transfers run, devices
				// first so DEVICE_KEY_MAP is filled before image and video names are built.
				DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
				dbOpenHelper.getWritableDatabase();
				FileUtils.delete(oldAppDataDbPath);
				GreenDaoHelper.initGreenDao();
				OldDaoHolder.initOldGreenDao();
				transferDevices();
				transferAlarmInfo();
				transferImage(imagePath);
				transferVideo(imagePath, recordPath);
				FileUtils.delete(oldEquipmentDbPath);
			} else {
				AppLog.error(TAG, "=============can't get old db!==========");
			}
		} catch (Exception e) {
			AppLog.error(TAG, "transferData error");
			/* 如果数据转移失败，就直接删除旧数据库 */
			FileUtils.delete(oldEquipmentDbPath);
		}


	}

	/**
	 * 迁移设备，只转设备
	 */
	private static void transferDevices() {
		LogUtils.e(TAG, "==========load old db start==========");
		List<DeviceModel2> oldDeviceModelList = OldDaoHolder.getOldDeviceModelDao().loadAll();
		LogUtils.e(TAG, "==========load old db end============");
		for (int i = 0; i < oldDeviceModelList.size(); i++) {
			try {
				DeviceModel deviceModelNew = new DeviceModel();
				DeviceModel2 oldDeviceModel = oldDeviceModelList.get(i);
				// The new address is the push ID when useddnsid is 1, otherwise the stored IP.
				deviceModelNew.setAddress(oldDeviceModel.getUseddnsid() == 1 ? oldDeviceModel.getPushID() : oldDeviceModel.getDeviceIP());
				deviceModelNew.setUserName(oldDeviceModel.getUsrName());
				deviceModelNew.setPassword(oldDeviceModel.getUsrPwd());
				deviceModelNew.setPushID(oldDeviceModel.getPushID());
				deviceModelNew.setPushOn(oldDeviceModel.getUsedPush());
				deviceModelNew.setPort(oldDeviceModel.getDevicePort());
				// insert returns the new row key, recorded against the old id for later file
				// naming; a device that fails to insert gets no map entry.
				long newKey = GreenDaoHelper.getDaoSession().insert(deviceModelNew);
				DEVICE_KEY_MAP.put(oldDeviceModel.getId(), newKey);
			} catch (Exception e) {
				Log.e(TAG, "trans device error");
			}
		}
	}

	/**
	 * 迁移图片
	 * @param oldImagePath 旧图片路径
	 */
	private static void transferImage(String oldImagePath) {
		List<ImageModel> imageModelList = OldDaoHolder.getOldImageModelDao().loadAll();
		for (int i = 0; i < imageModelList.size(); i++) {
			try {
				ImageModel imageModel = imageModelList.get(i);
				// The suffix is whatever follows the last dot, e.g. a.b.jpg gives jpg; a path with
				// no dot makes lastIndexOf return -1 and the whole path becomes the suffix.
				String imageName = oldImagePath + "/" + imageModel.getImageName();
				String imageSuffix = imageName.substring(imageName.lastIndexOf(".") + 1);
				String newFileName = getNewImageName(imageModel, imageSuffix);
				FileUtils.move(imageName, CamViewUtils.imagesDir + newFileName);
			} catch (Exception e) {
				Log.e(TAG, "trans image error");
			}
		}
	}

	/**
	 * 迁移视频数据和视频封面
	 * @param oldImagePath 旧图片路径
	 * @param oldRecordPath 旧视频路径
	 */
	private static void transferVideo(String oldImagePath, String oldRecordPath) {
		List<OldVideoModel> oldVideoModelList = OldDaoHolder.getOldVideoModelDao().loadAll();
		for (int i = 0; i < oldVideoModelList.size(); i++) {
			try {
				OldVideoModel oldVideoModel = oldVideoModelList.get(i);
				String videoName = oldRecordPath + "/" + oldVideoModel.getVideoName();
				String imageName = oldImagePath + "/" + oldVideoModel.getImageName();
				String videoSuffix = videoName.substring(videoName.lastIndexOf(".") + 1);
				String imageSuffix = imageName.substring(imageName.lastIndexOf(".") + 1);
				String newFileNameOfVideo = getNewVideoName(oldVideoModel, videoSuffix);
				// The video goes to videoDir and its cover to videoCoverDir; if the video move
				// throws, the cover for that record is not moved.
				FileUtils.move(videoName, CamViewUtils.videoDir + newFileNameOfVideo);
				String newFileNameOfImage = getNewVideoName(oldVideoModel, imageSuffix);
				FileUtils.move(imageName, CamViewUtils.videoCoverDir + newFileNameOfImage);
			} catch (Exception e) {
				Log.e(TAG, "trans video error");
			}
		}
	}
}
