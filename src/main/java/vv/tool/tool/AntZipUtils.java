/*
 * Unpacks every entry of a zip archive under one directory, creating folders as needed and copying
 * file contents through a 4 KB buffer.
 */
package vv.tool.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AntZipUtils {

	/**
	 * 将zip文件解压到指定目录
	 */
	public static void uncompressFile(String zipPath, String destDir) throws Exception {
		ZipFile zipFile = new ZipFile(zipPath);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			byte[] buffer = new byte[4096];
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File file = new File(destDir, entry.getName());
				// Canonical paths resolve ".." and links, so an entry such as "../x" that would
				// land outside destDir throws before anything is written. The added separator also
				// rejects sibling paths such as "/out2" when destDir is "/out".
				if (!file.getCanonicalPath().startsWith(new File(destDir).getCanonicalPath() + File.separator)) {
					throw new Exception("Entry is outside of the target dir: " + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				InputStream in = zipFile.getInputStream(entry);
				OutputStream out = new FileOutputStream(file);
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
				out.close();
				in.close();
			}
		} finally {
			zipFile.close();
		}
	}
}
