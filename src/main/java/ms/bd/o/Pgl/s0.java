/*
 * Copies a bundled asset, whose name is the string in a, into the app's files directory under the
 * same name and reports the outcome as an int code. The asset is read fully into memory before the
 * destination file is opened.
 */
package ms.bd.o.Pgl;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class s0 {
  public static final String a = (String) pblk.a(16777217, 0, 0L, "", new byte[]{});

  /**
   * Copies the asset into the files directory.
   * Returns 0 on success, 3 for an empty asset, otherwise 0xFF (or 2 when an old copy was removed).
   */
  public static int a(Context context) {
    InputStream inputStream = null;
    ByteArrayOutputStream bOutputStream = null;
    int ret = 0xFF;
    try {
      String dstPath = context.getFilesDir().getAbsolutePath()
              + (String) pblk.a(16777217, 0, 0L, "", new byte[]{})
              + a;
      File dstFile = new File(dstPath);
      // An existing copy is deleted first, and ret becomes 2, so a later failure reports that the
      // old copy is gone.
      if (dstFile.exists()) {
        ret = 2;
        dstFile.delete();
      }
      inputStream = context.getResources().getAssets().open(a);
      bOutputStream = new ByteArrayOutputStream();
      byte data[] = new byte[4096];
      int size = 0;
      while ((size = inputStream.read(data, 0, data.length)) != -1) {
        bOutputStream.write(data, 0, size);
      }
      // The file is opened only after reading succeeds, so a read error leaves no destination
      // file.
      FileOutputStream fileOutputStream = new FileOutputStream(dstPath);
      fileOutputStream.write(bOutputStream.toByteArray());
      fileOutputStream.close();
      int result = 3;
      // An empty asset still creates an empty file but returns 3.
      if (bOutputStream.size() > 0) {
        File file = new File(dstPath);
        result = file.exists() ? 0 : ret;
      }
      ret = result;
    } catch (Throwable t) {
      String value = (String) pblk.a(16777217, 0, 0L, "", new byte[]{});
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (Throwable t) {
      }

      try {
        if (bOutputStream != null) {
          bOutputStream.close();
        }
      } catch (Throwable t) {
      }
    }
    return ret;
  }
}
