// Stand-in for the maker's SDK path helper: a new, unused file path in a folder under the app's
// root folder (the same root as util.AppPathUtil), which it creates.
package stark.common.basic.utils;

import java.io.File;

public class FileUtil {

    public static String generateFilePath(String subDir, String ext) {
        File dir = new File(AppContext.get().getExternalFilesDir(null), subDir);
        dir.mkdirs();
        File file;
        long t = System.currentTimeMillis();
        do {
            file = new File(dir, (t++) + ext);
        } while (file.exists());
        return file.getPath();
    }
}
