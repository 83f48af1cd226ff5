// Stand-in for B4A's runtime: the File keyword. DirAssets reads the apk's assets.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class File {
	static final String assets = "AssetsDir";
	public String getDirAssets() {
		return assets;
	}
	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}
	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}
	public String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}
	public boolean Exists(String dir, String fileName) {
		// This checks only the file system, so a name under DirAssets gives false here, unlike
		// B4A, whose File.Exists also finds files among the apk's assets.
		return new java.io.File(dir, fileName).exists();
	}
	public boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}
	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}
	public InputStream OpenInput(String dir, String fileName) throws IOException {
		return dir.equals(assets) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
	}
	public String GetText(String dir, String fileName) throws IOException {
		InputStream in = OpenInput(dir, fileName);
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
	public void WriteString(String dir, String fileName, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}
}
