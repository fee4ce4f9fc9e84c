/*
 * Runs IRManager under Robolectric against the app's databases folder. Each test except the last
 * builds its manager through managerWithDatabaseFolder, which creates that folder when needed and
 * records the highest folder it had to make. tearDown deletes ir.db and that recorded tree, so
 * folders made by one test never reach the next. The tests check that construction leaves ir.db
 * and the unpacked AC code files in place, that brands and models are listed per device type, that
 * received codes are matched to a code set, and that an AC control code comes back as a signed
 * JSON message.
 */
package vv.irlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vv.irlib.Bean.SendMatchBean;

@RunWith(RobolectricTestRunner.class)
public class IRManagerTest {
	private Context mContext;
	/** where IRManager puts ir.db: /data/data/<package>/databases, on this machine too */
	private File mDbDir;
	/**
	 * The topmost folder this test had to create on the way to mDbDir, or null when mDbDir already
	 * existed; tearDown removes it with all it holds, so folders that were there before the test
	 * are left alone.
	 */
	private File mCreated;

	@Before
	public void setUp() {
		mContext = ApplicationProvider.getApplicationContext();
		mDbDir = new File("/data" + Environment.getDataDirectory().getAbsolutePath() + "/"
				+ mContext.getPackageName() + "/databases");
	}

	/** the app's databases folder, as the app's other databases leave it */
	private IRManager managerWithDatabaseFolder() {
		if (!mDbDir.exists()) {
			mCreated = mDbDir;
			// Walks up to the highest missing ancestor; mkdirs below creates it and every folder
			// under it, and only that tree is removed later.
			while (!mCreated.getParentFile().exists()) {
				mCreated = mCreated.getParentFile();
			}
			// mkdirs returns false when the folders cannot be made, which fails the test here
			// rather than later inside IRManager.
			assertTrue(mDbDir.mkdirs());
		}
		return new IRManager(mContext);
	}

	@After
	public void tearDown() {
		// ir.db is deleted even when its folder existed before the test, so each test's
		// construction has to produce the file again.
		new File(mDbDir, IRManager.DB_NAME).delete();
		// A null mCreated, meaning the folder was already there, deletes nothing more.
		delete(mCreated);
	}

	/**
	 * Depth first: children are deleted before their parent, since File.delete fails on a folder
	 * that is not empty; listFiles gives null for a plain file, which ends the recursion.
	 */
	private static void delete(File f) {
		if (f == null) {
			return;
		}
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		f.delete();
	}

	@Test
	public void opensDatabaseAndUnpacksCodes() {
		IRManager manager = managerWithDatabaseFolder();
		assertTrue(new File(mDbDir, IRManager.DB_NAME).isFile());
		assertTrue(new File(Environment.getExternalStorageDirectory(),
				"p2pview_codes/ircodes/AC/codes/ac001.txt").isFile());
		assertEquals(2, manager.getBrandsArray(1).length);
	}

	@Test
	public void listsBrandsAndModelsByType() {
		IRManager manager = managerWithDatabaseFolder();
		assertEquals("TV", manager.getDevModString(2));
		assertArrayEquals(new String[] {"Vista", "Acme"}, manager.getBrandsArray(2));
		assertArrayEquals(new String[] {"TV001", "TV002"}, manager.getModelArray(2, "Acme"));
		// For a type with no brands the manager gives null, not an empty array.
		assertNull(manager.getBrandsArray(3));
	}

	@Test
	public void findsCodeSetOfReceivedCode() {
		IRManager manager = managerWithDatabaseFolder();
		String received = "08,40,08,50,08,60,08,70,08,80,08,90,08,A0,08,B0,08,C0,08,D0,"
				+ "08,E0,08,F0,09,00,09,10,09,20,00,00,00,28";
		assertTrue(manager.getID(received, 1).startsWith("4--"));
	}

	@Test
	public void findsTheFirstCodeSetOfItsType() {
		IRManager manager = managerWithDatabaseFolder();
		String received = "03,C0,03,D0,03,E0,03,F0,04,00,04,10,04,20,04,30,04,40,04,50,"
				+ "04,60,04,70,04,80,04,90,04,A0,00,00,00,22";
		assertTrue(manager.getID(received, 1).startsWith("1--"));
	}

	@Test
	public void buildsAcControlCode() throws Exception {
		IRManager manager = managerWithDatabaseFolder();
		ACItem state = new ACItem();
		state.key = 1;
		state.mode = 2; // line 4 of ac001.txt: 04,01,1D,34,00,56
		SendMatchBean bean = new Gson().fromJson(manager.getACCrtlCode("AC001", state, "SN01", "2"),
				SendMatchBean.class);
		assertEquals("A15204011D3400561EF0", bean.data);
		assertEquals("c2d.sendmatch", bean.msg);
		assertEquals("2", bean.ir_addr);
		// k is checked as the MD5 of msg, t_s and the serial joined by '|', written as 32
		// lowercase hex digits; %032x keeps the leading zeros that BigInteger.toString(16) would
		// drop.
		byte[] md5 = MessageDigest.getInstance("MD5").digest(
				("c2d.sendmatch|" + bean.t_s + "|SN01").getBytes(StandardCharsets.UTF_8));
		assertEquals(String.format("%032x", new BigInteger(1, md5)), bean.k);
		// An unknown code set gives null instead of a JSON string.
		assertNull(manager.getACCrtlCode("AC999", state, "SN01", "2"));
	}

	@Test
	public void withoutDatabaseFolderStillLoadsData() {
		// Needs the databases folder to be absent at the start, which holds as long as tearDown
		// has removed what earlier tests created.
		assertFalse(mDbDir.exists());
		// mCreated is set by hand because managerWithDatabaseFolder is not used here, so tearDown
		// still removes whatever IRManager creates on this path.
		mCreated = mDbDir;
		while (!mCreated.getParentFile().exists()) {
			mCreated = mCreated.getParentFile();
		}
		IRManager manager = new IRManager(mContext);
		assertEquals(2, manager.getBrandsArray(1).length);
		assertNotNull(manager.getModelArray(1, "Acme"));
		assertNotNull(manager.getACCrtlCode("AC001", new ACItem(), "SN01", "2"));
	}
}
