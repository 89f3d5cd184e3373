/*
 * Static stream helpers. copyStream and writeStreamToFile close the streams they are given when
 * they finish, whether they succeed or fail, so callers must not reuse those streams.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {

    /**
     * Skips a null array and any null entries, and it ignores IOException from close. Other
     * exceptions thrown by close still propagate.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    /**
     * Returns false without writing when the file is null or its missing parent directories can't
     * be created. The append flag adds to an existing file, while false truncates it.
     */
    public static boolean writeStreamToFile(InputStream in, File file, boolean append) throws IOException {
        if (file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(file, append);
            return copyStream(in, os);
        } finally {
            closeQuietly(in, os);
        }
    }

    /**
     * Returns false when either stream is null. It otherwise copies through an 8192-byte buffer
     * until read returns -1, then returns true. A 20000-byte input takes reads of 8192, 8192 and
     * 3616 bytes.
     */
    public static boolean copyStream(InputStream in, OutputStream out) throws IOException {
        if (in == null || out == null) {
            return false;
        }
        try {
            byte[] b = new byte[8192];
            while (true) {
                int read = in.read(b, 0, b.length);
                if (read != -1) {
                    out.write(b, 0, read);
                } else {
                    return true;
                }
            }
        } finally {
            closeQuietly(in, out);
        }
    }

    public static boolean writeStringPath(InputStream in, String path, boolean append) throws IOException {
        // A null or empty path returns false without touching the stream.
        return !TextUtils.isEmpty(path) && writeStreamToFile(in, new File(path), append);
    }
}
