// Stand-in for the maker's SDK "private to public" helper: copies an app file into the shared
// Movies or Music folder and tells the media scanner; returns the copy's path (null on failure).
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    public static String copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }

    public static String copyPrivateAudioToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MUSIC);
    }

    private static String copyToPublic(Context context, String path, String type) {
        File src = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(type);
        dir.mkdirs();
        File dest = new File(dir, src.getName());
        for (int i = 1; dest.exists(); i++) {
            dest = new File(dir, i + "_" + src.getName());
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return dest.getPath();
    }
}
