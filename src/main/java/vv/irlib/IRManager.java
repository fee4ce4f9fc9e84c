/*
 * Loads an infrared code library and answers queries from memory. The singleton constructor copies
 * a bundled SQLite database out of raw resources if it is absent, reads its device, model, brands
 * and formats tables into lists, and closes it again. It then copies and unzips an asset archive
 * of per-model code text files to external storage. getBrandsArray and getModelArray serve
 * selection screens, getID ranks stored formats against a received code, and getACCrtlCode turns
 * an air-conditioner state into one line of a code file, splices it into a format template and
 * returns it as signed JSON.
 */
package vv.irlib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.ArrayList;

import vv.irlib.Bean.SendMatchBean;
import vv.tool.tool.AntZipUtils;
import vv.tool.tool.tool_md5;

/**
 * 红外码库
 */
public class IRManager {

	/**
	 * 码库存放目录
	 */
	public static final String CODES_PATH = "p2pview_codes";
	public static final String CODES_DIR = "ircodes";
	/**
	 * Joined to DB_PATH in readIrdata to form the full path that openDatabase copies to and opens.
	 */
	public static final String DB_NAME = "ir.db";

	/**
	 * Static but filled in by the constructor, so it stays empty until the first getInstance call.
	 */
	public static String DB_PATH = "";
	public static String PACKAGE_NAME = "";

	/**
	 * Open only while readIrdata runs; it is closed right after the tables are loaded, so every
	 * query works from the lists below.
	 */
	private SQLiteDatabase database;
	/**
	 * These four lists stay null when the database could not be opened, because initIrData returns
	 * early in that case.
	 */
	private ArrayList<IrDevicesItem> devicesItems;
	private ArrayList<IrModelItem> modelItems;
	private ArrayList<IrBrandsItem> brandsItems;
	private ArrayList<IrFormatsItem> formatsItems;

	private final int BUFFER_SIZE = 400000;

	private Context mContext;

	private static IRManager instance;

	/**
	 * Lazily creates the single instance under the class lock; only the context from the first
	 * call is kept, and all file and database work of the constructor runs on that caller's
	 * thread.
	 */
	public static synchronized IRManager getInstance(Context context) {
		if (instance == null) {
			instance = new IRManager(context);
		}
		return instance;
	}

	IRManager(Context context) {
		mContext = context;
		// 获得数据库文件存放路径
		PACKAGE_NAME = context.getPackageName();
		// With the usual "/data" data directory this yields "/data/data/<package>/databases".
		DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath()
				+ "/" + PACKAGE_NAME + "/databases";
		// 打开数据库，将数据放入内存
		readIrdata();
	}

	/**
	 * 将ASSESET中的ircodes.zip拷贝到指定目录，并且解压
	 * 如果目录中已经存在ircodes.zip , 并且有建立了ircodes的文件夹，就不再执行这项功能
	 * 
	 * @throws IOException
	 */
	private void copyBigDataToSD() throws IOException {
		// 判断文件夹目录所需要的零碎文件是否存在

		String sdcardPath = isExistDir(CODES_PATH);
		// Both paths sit under the external-storage folder that isExistDir creates or reuses.
		String codeZipPath = sdcardPath + "/ircodes.zip";
		String decodePath = sdcardPath + "/ircodes/";

		// Only existence is checked, not contents, so once both the zip and the folder exist the
		// copy and unzip are skipped on every later start.
		if (!fileIsExists(codeZipPath) || !fileIsExists(decodePath)) { // 如果出现其文件夹或者文件缺失，则需要重新复制

			// 读取asset中的资源文件并写入到sdcard

			OutputStream fileOutput = new FileOutputStream(codeZipPath);
			InputStream myInput = mContext.getAssets().open("ircodes.zip");

			byte[] buffer = new byte[1024];
			int length;

			// read returns -1 at end of stream, which ends the loop; a read of 0 bytes would end
			// it too.
			while ((length = myInput.read(buffer)) > 0) {
				fileOutput.write(buffer, 0, length);
			}

			// Close the streams
			fileOutput.flush();
			myInput.close();
			fileOutput.close();
			Log.e("DEBUG", "拷贝codes.zip成功");

			// Unzip failures are caught and printed here, so the constructor still finishes and
			// the success message below is logged either way.
			try {
				AntZipUtils.uncompressFile(codeZipPath, decodePath);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.e("DEBUG", "解压codes.zip成功");

		}
	}

	/**
	 * Returns true for any existing path, file or directory; a SecurityException or other failure
	 * counts as missing.
	 */
	public boolean fileIsExists(String path) {
		try {
			File f = new File(path);
			if (!f.exists()) {
				return false;
			}

		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 在外部存储中建立指定目录，返回其绝对路径
	 */
	private String isExistDir(String dirName) throws IOException {

		// Placed under the external storage root, so codes end up in a shared folder rather than
		// app-private storage.
		File file = new File(Environment.getExternalStorageDirectory(), dirName);

		// mkdirs also returns false when the directory already exists; createNewFile then returns
		// false and changes nothing, and the path is returned in every case.
		boolean makeIsSuccess = file.mkdirs();
		if (!makeIsSuccess) { // 如果失败
			file.createNewFile();
		}
		return file.getAbsolutePath();

	}

	// 打开数据库
	private SQLiteDatabase openDatabase(String dir) {
		try {
			File f = new File(dir);
			// The raw resource is copied only on first run; an existing file, even an old one, is
			// opened as is.
			if (!f.exists()) {
				// 通过raw拿到数据库
				f.getParentFile().mkdirs();
				InputStream inputStream = mContext.getResources()
						.openRawResource(R.raw.ir);
				FileOutputStream outputStream = new FileOutputStream(dir);
				byte[] buffer = new byte[400000];
				int count = 0;
				while ((count = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, count);
				}
				outputStream.close();
				inputStream.close();
			}
			// 打开数据库
			return SQLiteDatabase.openOrCreateDatabase(dir, null);
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		// Reached only after an IOException; a null result makes initIrData skip loading and leave
		// the lists null.
		return null;
	}

	private void closeDatabase() {
		if (database != null) {
			database.close();
		}
	}

	/**
	 * Tables must be read before closeDatabase; the asset copy comes last and its IOException is
	 * printed, so a missing archive does not stop the lists from loading.
	 */
	private void readIrdata() {
		// 打开数据库，将数据放入内存
		database = openDatabase(DB_PATH + "/" + DB_NAME);
		initIrData();
		closeDatabase();
		try {
			copyBigDataToSD(); // 将红外的数据拷贝到手机的存储空间中
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void initIrData() {
		if (database == null) {
			return;
		}
		devicesItems = getDevices();
		modelItems = getModel();
		brandsItems = getBrands();
		formatsItems = getFormats();
	}

	/**
	 * Walks the cursor from the first row, building one item per row; an empty table gives an
	 * empty list, not null.
	 */
	private ArrayList<IrDevicesItem> getDevices() {
		if (database == null) {
			return null;
		}
		Cursor cursor = database.query("device", null, null, null, null, null,
				null);
		if (cursor != null) {
			int cursorCount = cursor.getCount();
			ArrayList<IrDevicesItem> itemList = new ArrayList<IrDevicesItem>(
					cursorCount);
			if (cursor.moveToFirst()) {
				while (true) {
					String deviceName = cursor.getString(cursor
							.getColumnIndex("device_name"));
					String description = cursor.getString(cursor
							.getColumnIndex("description"));

					int id = cursor.getInt(cursor.getColumnIndex("id"));
					Log.e("DEBUG", "id   " + id + "   name " + deviceName
							+ "     description " + description);

					IrDevicesItem irDevicesItem = new IrDevicesItem();
					irDevicesItem.id = id;
					irDevicesItem.device_name = deviceName;
					irDevicesItem.description = description;

					itemList.add(irDevicesItem);
					if (!(cursor.moveToNext())) {
						break;
					}
				}
			}

			return itemList;
		}
		return null;
	}

	/**
	 * m_format_id is kept as a string and parsed to int wherever it is matched against a format's
	 * fid.
	 */
	private ArrayList<IrModelItem> getModel() {
		if (database == null) {
			return null;
		}
		Cursor cursor = database.query("model", null, null, null, null, null,
				null);

		if (cursor != null) {
			int cursorCount = cursor.getCount();
			ArrayList<IrModelItem> itemList = new ArrayList<IrModelItem>(
					cursorCount);
			if (cursor.moveToFirst()) {
				while (true) {
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					int device_id = cursor.getInt(cursor
							.getColumnIndex("device_id"));
					String m_code = cursor.getString(cursor
							.getColumnIndex("m_code"));
					String m_format_id = cursor.getString(cursor
							.getColumnIndex("m_format_id"));
					int m_key_squency = cursor.getInt(cursor
							.getColumnIndex("m_key_squency"));
					String m_keyfile = cursor.getString(cursor
							.getColumnIndex("m_keyfile"));
					String m_label = cursor.getString(cursor
							.getColumnIndex("m_label"));
					String m_search_string = cursor.getString(cursor
							.getColumnIndex("m_search_string"));

					IrModelItem irModelItem = new IrModelItem();
					irModelItem.device_id = device_id;
					irModelItem.m_code = m_code;
					irModelItem.m_format_id = m_format_id;
					irModelItem.m_key_squency = m_key_squency;
					irModelItem.m_keyfile = m_keyfile;
					irModelItem.m_label = m_label;
					irModelItem.m_search_string = m_search_string;

					itemList.add(irModelItem);
					if (!(cursor.moveToNext())) {
						break;
					}
				}
			}
			return itemList;
		}
		return null;
	}

	/**
	 * model_list holds comma-joined model names that getModelArray splits.
	 */
	private ArrayList<IrBrandsItem> getBrands() {
		if (database == null) {
			return null;
		}
		Cursor cursor = database.query("brands", null, null, null, null, null,
				null);

		if (cursor != null) {
			int cursorCount = cursor.getCount();
			ArrayList<IrBrandsItem> itemList = new ArrayList<IrBrandsItem>(
					cursorCount);
			if (cursor.moveToFirst()) {
				while (true) {
					String brandname = cursor.getString(cursor
							.getColumnIndex("brandname"));
					String model_list = cursor.getString(cursor
							.getColumnIndex("model_list"));
					int device_id = cursor.getInt(cursor
							.getColumnIndex("device_id"));

					IrBrandsItem irBrandsItem = new IrBrandsItem();
					irBrandsItem.brandname = brandname;
					irBrandsItem.device_id = device_id;
					irBrandsItem.model_list = model_list;

					itemList.add(irBrandsItem);
					if (!(cursor.moveToNext())) {
						break;
					}
				}
			}
			return itemList;
		}
		return null;
	}

	/**
	 * matchs feeds getAllMaches and getID; format_string and c3rv are the template and splice map
	 * used by getDecodes.
	 */
	private ArrayList<IrFormatsItem> getFormats() {
		if (database == null) {
			return null;
		}
		Cursor cursor = database.query("formats", null, null, null, null, null,
				null);

		if (cursor != null) {
			int cursorCount = cursor.getCount();
			ArrayList<IrFormatsItem> itemList = new ArrayList<IrFormatsItem>(
					cursorCount);
			if (cursor.moveToFirst()) {
				while (true) {
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					int device_id = cursor.getInt(cursor
							.getColumnIndex("device_id"));
					String c3rv = cursor.getString(cursor
							.getColumnIndex("c3rv"));
					String format_name = cursor.getString(cursor
							.getColumnIndex("format_name"));
					int fid = cursor.getInt(cursor.getColumnIndex("fid"));
					String format_string = cursor.getString(cursor
							.getColumnIndex("format_string"));
					String matchs = cursor.getString(cursor
							.getColumnIndex("matchs"));

					IrFormatsItem irFormatsItem = new IrFormatsItem();
					irFormatsItem.id = id;
					irFormatsItem.device_id = device_id;
					irFormatsItem.c3rv = c3rv;
					irFormatsItem.fid = fid;
					irFormatsItem.format_name = format_name;
					irFormatsItem.format_string = format_string;
					irFormatsItem.matchs = matchs;

					itemList.add(irFormatsItem);
					if (!(cursor.moveToNext())) {
						break;
					}
				}
			}
			return itemList;
		}
		return null;
	}

	/**
	 * 获取指定设备类型下所有的品牌的列表
	 * 
	 * @param device_id
	 * @return String[]
	 */
	public String[] getBrandsArray(int device_id) {
		int num = 0;
		if (brandsItems != null) {
			for (int i = 0; i < brandsItems.size(); i++) {
				if (brandsItems.get(i).device_id == device_id) {
					num++;
				}
			}
		} else {
			return null;
		}
		if ((num > 0)) {
			String[] strings = new String[num];
			for (int j = 0; j < brandsItems.size(); j++) {
				if (brandsItems.get(j).device_id == device_id) {
					num--;
					strings[num] = brandsItems.get(j).brandname;
				}
			}

			return strings;

		}
		// Returns null rather than an empty array when no brand belongs to the device.
		return null;
	}

	/**
	 * 获取指定设备类型下面的指定品牌下的所有型号
	 * 
	 * @param device_id
	 * @param brand_name
	 * @return String[]
	 */
	public String[] getModelArray(int device_id, String brand_name) {
		if (brandsItems != null) {
			for (int j = 0; j < brandsItems.size(); j++) {
				if ((brandsItems.get(j).device_id == device_id)
						&& (brandsItems.get(j).brandname.equals(brand_name))) {

					String model_list = brandsItems.get(j).model_list;
					String[] strings = model_list.split(",");
					return strings;

				}
			}
		}
		return null;
	}

	/**
	 * For device 1 and fileName "k1" the result is
	 * "<external>/p2pview_codes/ircodes/AC/codes/k1.txt"; calling isExistDir may create the base
	 * folder.
	 */
	private String getCodeFilePath(int device_id, String fileName)
			throws IOException {
		String path = "";
		String devString = getDevModString(device_id);
		String sdcardPath = isExistDir(CODES_PATH);
		path = sdcardPath + "/ircodes/" + devString + "/codes/" + fileName
				+ ".txt";
		return path;
	}

	/**
	 * Line numbers are 1-based: keyfile 1 returns the first line; a keyfile of 0 or below, or
	 * beyond the last line, reads the whole file and returns null.
	 */
	private String getTextLine(String pathString, int keyfile)
			throws IOException {
		File f = new File(pathString);
		FileReader fReader = new FileReader(f);
		LineNumberReader lReader = new LineNumberReader(fReader);

		String line = "";
		int lines = 0;

		try {
			// line starts as "" so the first pass always runs; the loop stops after readLine
			// yields null at end of file.
			while (line != null) {
				lines++;
				line = lReader.readLine();
				if (lines == keyfile) {
					return line;
				}

			}
		} finally {
			lReader.close();
			fReader.close();
		}
		return null;
	}

	/**
	 * 自动识别红外码需要的函数
	 * 
	 * @param codes
	 *            接收到的红外码内容
	 * @param device_id
	 *            设备的id号码，总共8个设备，1-8
	 * @return 得分最高的几个码库ID及其得分，格式为 ID--得分，每行一个
	 * 
	 *         将数据库中已经编译好的数据拿进来进行比较，选出可能性最高的返回到上层
	 */

	public String getID(String codes, int device_id) {
		String rets = "";
		String[][] IDs = new String[500][2];
		int stdlen = 0;
		String[] cStringSs = codes.split(",");

		for (int i = 0; i < cStringSs.length; i++) {
			cStringSs[i] = Integer.toString(Integer.parseInt(cStringSs[i], 16));
		}

		long i = 0, k = 0;
		int ss = 0;

		// Each row of tmps is {fid, matchs}; the fid strings are what end up in the returned
		// ranking.
		String[][] tmps = getAllMaches(device_id);
		String[] maches = new String[tmps.length];

		stdlen = maches.length;
		for (int j = 0; j < tmps.length; j++) {
			String line = tmps[j][1];

			maches[j] = line;

		}
		for (int j = 0; maches.length > j; j++) {
			Log.e("DEBUG", "getID  " + maches[j]);
			String line2 = maches[j];

			String tmpStringSs[] = line2.split(",");
			for (int m = 0; m < tmpStringSs.length; m++) {
				tmpStringSs[m] = Integer.toString(Integer.parseInt(tmpStringSs[m], 16));
			}
			long temperr = 0;
			long errorSum = 0;
			int i1 = 0;

			// When bytes 32 and 33 both agree the candidate starts at 600, otherwise at 0.
			if (tmpStringSs[32].equals(cStringSs[32])) {
				if (tmpStringSs[33].equals(cStringSs[33])) {
					temperr = 600;
				} else {
					temperr = 0;
				}
			} else {
				temperr = 0;
			}

			int tbStringSs[] = new int[2];
			int tbCodeSs[] = new int[2];

			// 前30个码字两两组成16位的值，按比例比较，共15对
			for (i1 = 0; i1 < 15; i1++)
			{
				// Example: bytes 0x01,0x20 give 288 and stored 0x01,0x00 give 256; the ratio
				// 288/256 is folded to 256/288, about 0.89, which is above 0.6 and adds 50.
				tbStringSs[0] = Integer.parseInt(cStringSs[2 * i1]);
				tbStringSs[0] <<= 8;
				tbStringSs[0] = tbStringSs[0] + Integer.parseInt(cStringSs[2
						* i1 + 1]);

				tbCodeSs[0] = Integer.parseInt(tmpStringSs[2 * i1]);
				tbCodeSs[0] <<= 8;
				tbCodeSs[0] = tbCodeSs[0] + Integer.parseInt(tmpStringSs[2 * i1
						+ 1]);
				// A pair that is zero on both sides adds 100 and ends the pair scan early; a pair
				// that is zero on only one side adds nothing.
				if (tbStringSs[0] + tbCodeSs[0] == 0) {
					temperr = temperr + 100;
					break;
				} else if ((tbStringSs[0] != 0) && (tbCodeSs[0] != 0))
				{
					float f = (float) tbStringSs[0] / tbCodeSs[0];
					if (f > 1) {
						f = 1 / f;
					}
					if (f > 0.6) {
						temperr = temperr + 50;
					}
				}
			}

			// Bytes 32 and 33 form a 16-bit value on each side; equality adds 1000 more, so a full
			// match there is worth 1600.
			int c32=(Integer.parseInt(cStringSs[32])<<8)+Integer.parseInt(cStringSs[33]);
			int d32=(Integer.parseInt(tmpStringSs[32])<<8)+Integer.parseInt(tmpStringSs[33]);
			if(c32==d32){
				temperr=temperr + 1000;
			}
			// The smaller of the two 16-bit values sets how many bytes the nibble scan below
			// visits.
			int flen=c32>d32?d32:c32;
			// 逐个比较码字的高低半字节，比较次数约为较短长度的一半，至少一次
			int step = 1;
			i1 = 1;
			// Starts at byte 1; for flen 10, step goes 3, 5, 7, 9, 11, so bytes 1 to 5 are
			// compared, each able to add 20 for the high nibble and 20 for the low.
			do {

				if ((Integer.parseInt(cStringSs[i1]) / 16) == (Integer
						.parseInt(tmpStringSs[i1]) / 16)) {
					temperr = temperr + 20;
				}
				if ((Integer.parseInt(cStringSs[i1]) % 16) == (Integer
						.parseInt(tmpStringSs[i1]) % 16)) {
					temperr = temperr + 20;
				}
				i1++;
				step = step + 2;
			} while (flen > step);

			errorSum = temperr;

			// 记录该码库的综合得分
			IDs[j][0] = String.valueOf(errorSum);

			// Row j pairs the score with the candidate's fid, so both columns must be swapped
			// together when sorting.
			IDs[j][1] = tmps[j][0];
		}
		String retStrings2 = "";
		// 按得分从高到低排序
		for (i = 0; i < stdlen - 1; i++)
		{
			// Exchange sort in descending order of score over the stdlen filled rows; equal scores
			// keep no guaranteed order.
			for (k = i + 1; k < stdlen; k++) {
				if (Integer.parseInt(IDs[(int) i][0]) < Integer
						.parseInt(IDs[(int) k][0])) // 比较
				{
					ss = Integer.parseInt(IDs[(int) i][0]);
					IDs[(int) i][0] = IDs[(int) k][0];
					IDs[(int) k][0] = String.valueOf(ss);

					retStrings2 = IDs[(int) i][1];
					IDs[(int) i][1] = IDs[(int) k][1];
					IDs[(int) k][1] = retStrings2;
				}
			}
		}

		// Always formats five rows as "fid--score" joined by CRLF; rows past the number of
		// candidates are still unset, so their parts read as "null".
		rets = IDs[0][1] + "--" + IDs[0][0] + "\r\n" + IDs[1][1] + "--"
				+ IDs[1][0] + "\r\n" + IDs[2][1] + "--" + IDs[2][0] + "\r\n"
				+ IDs[3][1] + "--" + IDs[3][0] + "\r\n" + IDs[4][1] + "--"
				+ IDs[4][0];
		Log.e("abc", "getid rets = " + rets);
		// This pass only logs the labels of models whose m_format_id equals the fid of a format
		// row whose id matches one of the top five entries; it does not change rets.
		for (int i1 = 0; i1 < formatsItems.size(); i1++) {
			if (formatsItems.get(i1).device_id == device_id) {

				// The null checks skip ranking rows that were never filled because fewer than five
				// candidates existed.
				if (IDs[0][1] != null && formatsItems.get(i1).id == Integer.parseInt(IDs[0][1])) {
					for (int l = 0; l < modelItems.size(); l++) {
						if ((modelItems.get(l).device_id == device_id)
								&& ((Integer.parseInt(modelItems.get(l).m_format_id)) == (formatsItems
										.get(i1).fid))) {

							Log.e("DEBUG",
									"label  1" + modelItems.get(l).m_label
											+ "      "
											+ modelItems.get(l).m_search_string);
						}
					}

				}
				if (IDs[1][1] != null && formatsItems.get(i1).id == Integer.parseInt(IDs[1][1])) {
					for (int l = 0; l < modelItems.size(); l++) {
						if ((modelItems.get(l).device_id == device_id)
								&& ((Integer.parseInt(modelItems.get(l).m_format_id)) == (formatsItems
										.get(i1).fid))) {

							Log.e("DEBUG",
									"label  2" + modelItems.get(l).m_label
											+ "      "
											+ modelItems.get(l).m_search_string);
						}
					}

				}
				if (IDs[2][1] != null && formatsItems.get(i1).id == Integer.parseInt(IDs[2][1])) {
					for (int l = 0; l < modelItems.size(); l++) {
						if ((modelItems.get(l).device_id == device_id)
								&& ((Integer.parseInt(modelItems.get(l).m_format_id)) == (formatsItems
										.get(i1).fid))) {

							Log.e("DEBUG",
									"label  3" + modelItems.get(l).m_label
											+ "      "
											+ modelItems.get(l).m_search_string);
						}
					}

				}
				if (IDs[3][1] != null && formatsItems.get(i1).id == Integer.parseInt(IDs[3][1])) {
					for (int l = 0; l < modelItems.size(); l++) {
						if ((modelItems.get(l).device_id == device_id)
								&& ((Integer.parseInt(modelItems.get(l).m_format_id)) == (formatsItems
										.get(i1).fid))) {

							Log.e("DEBUG",
									"label  4" + modelItems.get(l).m_label
											+ "      "
											+ modelItems.get(l).m_search_string);
						}
					}

				}
				if (IDs[4][1] != null && formatsItems.get(i1).id == Integer.parseInt(IDs[4][1])) {
					for (int l = 0; l < modelItems.size(); l++) {
						if ((modelItems.get(l).device_id == device_id)
								&& ((Integer.parseInt(modelItems.get(l).m_format_id)) == (formatsItems
										.get(i1).fid))) {

							Log.e("DEBUG",
									"label  5" + modelItems.get(l).m_label
											+ "      "
											+ modelItems.get(l).m_search_string);
						}
					}

				}
			}

		}

		return rets;
	}

	/**
	 * c3rv 是fid的一个附属表
	 * 由若干 偏移-长度 组成，之间用|分开，例如“2-24|42-6|56-13”
	 * 按顺序把码字填入format中对应的位置；0-0 表示直接使用原码字
	 */
	private String getDecodes(String c4rw, String format, String c3rv) {
		String ret = "";
		String[] str = c4rw.split(",");
		String[] formats = format.split(",");

		String[] c3rvs = c3rv.split("\\|");
		int s = 0;
		int i = 0;

		for (i = 0; i < c3rvs.length; i++) {
			String[] ss = c3rvs[i].split("-");

			int offset = Integer.parseInt(ss[0]);
			int len = Integer.parseInt(ss[1]);

			// A 0-0 segment appends every raw code word to whatever ret already holds, and a later
			// non-zero segment replaces ret entirely.
			if (len == 0 && offset == 0) {
				for (int l = 0; l < str.length; l++) {
					ret += str[l];
				}
			} else {
				for (int l = 0; l < len; l++) {
					formats[offset] = str[s];
					offset++;
					s++;
				}
				ret = "";
				for (int l = 0; l < formats.length; l++) {
					ret += formats[l];
				}
			}
		}

		return ret;

	}

	/**
	 * 取出指定设备类型下所有带匹配数据的码库
	 * 
	 * @param device_id
	 *            设备id，总共8个设备，1-8
	 * @return 二维数组，每项为 {fid, matchs}
	 */
	private String[][] getAllMaches(int device_id) {
		if (formatsItems == null) {
			return null;
		}
		ArrayList<IrFormatsItem> temps = new ArrayList<IrFormatsItem>();
		for (int j = 0; j < formatsItems.size(); j++) {
			if ((formatsItems.get(j).device_id == device_id)) {
				if(!TextUtils.isEmpty(formatsItems.get(j).matchs)){
					temps.add(formatsItems.get(j));
				}
					
				
			}
		}
		String[][] mach = new String[temps.size()][2];

		for (int j = 0; j < temps.size(); j++) {
			int id = temps.get(j).fid;
			String mach2 = temps.get(j).matchs;
			// fid is stored as a decimal string so getID can return it unchanged.
			mach[j][0] = "" + id;
			mach[j][1] = mach2;
			Log.e("DEBUG",
					"fid   " + temps.get(j).fid + "      "
							+ temps.get(j).matchs);
		}

		return mach;

	}

	/**
	 * 通过型号生成空调控制码，返回发送用的json串
	 * 
	 * 根据m_code找到型号，按空调状态算出码文件中的行号，
	 * 取出该行的码，再结合format_string和c3rv解码得到data
	 * 
	 * @param modelCode
	 *            型号的m_code
	 * @param actrl
	 *            空调状态
	 * @param sn
	 *            设备id
	 * @param addr
	 *            红外地址
	 * @return json串，未找到时为null
	 */
	public String getACCrtlCode(String modelCode, ACItem actrl, String sn, String addr) {

		String ret = null;
		int keyfile = 0;
		int device_id = 0; // 1 is AC

		int r = 0;
		int i = 0;
		if (modelItems != null) {
			for (i = 0; i < modelItems.size(); i++) {

				device_id = modelItems.get(i).device_id;

				if (device_id == 1) {
					String string = modelItems.get(i).m_code;
					if (string.equals(modelCode)) {
						int code_key = modelItems.get(i).m_key_squency;

						switch (code_key) {
						case 14:
							keyfile = 14;
							switch (actrl.key) {
							case 0:
								keyfile = 1;
								break;
							case 1:
								keyfile = actrl.mode + 2;
								break;
							case 2:
								keyfile = actrl.temperatureMode + 7;
								break;
							case 3:
								keyfile = actrl.windspeed + 9;
								break;
							case 4:
								if (actrl.winddirection == 0) {
									keyfile = 13;
								}
								break;
							default:
								keyfile = 0;
								break;
							}
							break;
						case 15000:
							// Mixed-radix index: with key and winddirection 0 to 4, windspeed 0 to
							// 3, temperature 0 to 14, mode 0 to 4 and onoff 0 to 1 every state
							// maps to a distinct line from 1 to 15000. Example onoff 1, mode 2,
							// temperature 10, windspeed 1, winddirection 0, key 3 gives
							// 7500+3000+1000+25+0+3+1 = 11529.
							keyfile = actrl.onoff * 7500 + actrl.mode * 1500
									+ actrl.temperature * 100 + actrl.windspeed
									* 25 + actrl.winddirection * 5 + actrl.key
									+ 1;
							break;
						case 3000:
							keyfile = actrl.onoff * 1500 + actrl.mode * 300
									+ actrl.temperature * 20 + actrl.windspeed
									* 5 + actrl.winddirection + 1;
							break;
						default:
							keyfile = 0;
							break;
						}

						Log.e("DEBUG", "index " + keyfile);
						try {
							String filePath = getCodeFilePath(device_id,
									modelItems.get(i).m_keyfile);

							Log.e("DEBUG", "filePath " + filePath);
							Log.e("DEBUG", "modelItem.m_format_id "
									+ modelItems.get(i).m_format_id);
							String codes = getTextLine(filePath, keyfile);
							// A line number outside the file gives null, and the scan moves on to
							// the next model instead of building a command.
							if (codes == null) {
								continue;
							}

							// The format is chosen by device and by fid equal to the model's
							// m_format_id parsed as an int.
							for (r = 0; r < formatsItems.size(); r++) {
								if (formatsItems.get(r).device_id == modelItems
										.get(i).device_id
										&& formatsItems.get(r).fid == Integer
												.parseInt(modelItems.get(i).m_format_id)) {
									SendMatchBean matchBean = new SendMatchBean();
									IrFormatsItem format = formatsItems.get(r);
									Log.e("DEBUG","format String " + format.format_string);
									Log.e("DEBUG","format c3rv " + format.c3rv) ;
									Log.e("DEBUG","format code " + codes);
									String decodes = getDecodes(codes,
											format.format_string, format.c3rv);
									Log.e("DEBUG","decodes " + decodes);
									// Timestamp is in whole seconds; it enters the signature k,
									// which is the MD5 of "msg|t_s|dev_id".
									long t_s = System.currentTimeMillis() / 1000;
									matchBean.msg = "c2d.sendmatch";
									matchBean.data = decodes;
									matchBean.dev_id = sn;
									matchBean.ir_addr = addr;
									matchBean.t_s = t_s;
									matchBean.k = tool_md5.getMD5Str(matchBean.msg +"|"+ matchBean.t_s+"|"+matchBean.dev_id);
									ret = new GsonBuilder().create().toJson(matchBean);
								}
							}

						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		return ret;
	}

	public void getCodes(int device_id, String modelString) {}

	/**
	 * Maps device ids 1 to 8 to the folder names under ircodes/; any other id falls back to "AC",
	 * so it reads air-conditioner code files.
	 */
	public String getDevModString(int devID) {
		String devString = "";
		switch (devID) {
		case 1:
			devString = "AC";
			break;
		case 2:
			devString = "TV";
			break;
		case 3:
			devString = "STB";
			break;
		case 4:
			devString = "DVD";
			break;
		case 5:
			devString = "FAN";
			break;
		case 6:
			devString = "ACL";
			break;
		case 7:
			devString = "IPTV";
			break;
		case 8:
			devString = "TYY";
			break;
		default:
			devString = "AC";
			break;
		}
		return devString;
	}

}
