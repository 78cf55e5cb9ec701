// Stand-in for the maker's SDK Uri helper: the Uri of a file path.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtils {

    public static Uri getUriFromPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
