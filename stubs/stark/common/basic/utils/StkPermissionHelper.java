// Stand-in for the maker's SDK permission helper: checks the runtime permissions on the current
// screen, asks for the missing ones there, and calls back onGranted or onDenied with the answer.
// "stark.permission.ACCESS_IMAGE_VIDEO" means the media read permissions of the SDK level.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5701;

    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Builder pending;

    public abstract static class ACallback {
        public void onGranted() {
        }

        public void onDenied() {
        }
    }

    public static class Builder {
        private final List<String> permissions = new ArrayList<>();
        private String desc;
        private ACallback callback;

        Builder(String... perms) {
            for (String p : perms) {
                if (ACCESS_IMAGE_VIDEO.equals(p)) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                    } else {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                } else {
                    permissions.add(p);
                }
            }
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            Activity activity = current.get();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (activity == null || activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
            if (activity == null) {
                if (callback != null) {
                    callback.onDenied();
                }
                return;
            }
            if (desc != null) {
                Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
            }
            pending = this;
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    /** The screen that asks; base activities call this when they start and resume. */
    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /** The answer to a request; base activities forward theirs here. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        Builder builder = pending;
        pending = null;
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        if (builder.callback != null) {
            if (granted) {
                builder.callback.onGranted();
            } else {
                builder.callback.onDenied();
            }
        }
    }
}
