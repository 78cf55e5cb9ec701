package text;

/**
 * File name helpers.
 */
public class FileNameUtil {

    /** The name with the extension (e.g. ".mp3") at its end. */
    public static String withExtension(String name, String ext) {
        return name.endsWith(ext) ? name : name + ext;
    }
}
