// Stand-in for the maker's SDK status-bar helper: applies the given system UI flags.
package appsdk.common.core.utils;

import android.app.Activity;

public class StatusBarUtils {

    public static void setStyle(Activity activity, int flags) {
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
