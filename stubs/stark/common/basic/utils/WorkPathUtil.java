// Stand-in for the maker's SDK scratch-path helper: a new .mp4 path in the /work folder under
// the app's root; the source path, when given, lends its extension.
package stark.common.basic.utils;

public class WorkPathUtil {

    public static String generateVideoFilePath(String srcPath) {
        String ext = ".mp4";
        if (srcPath != null && srcPath.lastIndexOf('.') > srcPath.lastIndexOf('/')) {
            ext = srcPath.substring(srcPath.lastIndexOf('.'));
        }
        return FileUtil.generateFilePath("/work", ext);
    }
}
