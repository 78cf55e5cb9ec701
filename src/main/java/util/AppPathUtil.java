package util;

import stark.common.basic.utils.AppContext;

/**
 * The app's one root folder, its external files dir: /myVideo, /myExtract, /myPrivacy, /myPublic,
 * /image, /work and /appZipFile lie under it. The three names return the same folder.
 */
public class AppPathUtil {

    public static String getRootPath() {
        return AppContext.get().getExternalFilesDir(null).getAbsolutePath();
    }

    public static String getFilesPath() {
        return getRootPath();
    }

    public static String getAppPath() {
        return getRootPath();
    }
}
