// Stand-in for the maker's SDK Uri helper under the short package the code calls: the Uri of a
// file path.
package o.b.e.i;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtils {

    public static Uri getUriFromPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
