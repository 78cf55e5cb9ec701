// Stand-in for the maker's SDK permission helper: checks the runtime permissions on the current
// screen, asks for the missing ones there, and calls back onGranted or onDenied with the answer.
// "stark.permission.ACCESS_IMAGE_VIDEO" means the media read permissions of the SDK level.
// reqManageExternalStoragePermission asks for all-files access: from SDK 30 on the system's
// settings screen, answered when the asking screen resumes; below it, WRITE_EXTERNAL_STORAGE.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5701;

    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Builder pending;
    private static Builder pendingManage;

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
        private boolean manageStorage;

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
            if (manageStorage) {
                boolean granted = Environment.isExternalStorageManager();
                if (granted || activity == null) {
                    answer(this, granted);
                    return;
                }
                if (desc != null) {
                    Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
                }
                pendingManage = this;
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
                return;
            }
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

    /** All-files access: the settings screen from SDK 30 on, else the storage write permission. */
    public static Builder reqManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT < 30) {
            return permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Builder builder = new Builder();
        builder.manageStorage = true;
        return builder;
    }

    /**
     * The screen that asks; base activities call this when they start and resume. A resume after
     * the all-files access screen answers that request.
     */
    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
        if (pendingManage != null) {
            Builder builder = pendingManage;
            pendingManage = null;
            answer(builder, Environment.isExternalStorageManager());
        }
    }

    private static void answer(Builder builder, boolean granted) {
        if (builder.callback == null) {
            return;
        }
        if (granted) {
            builder.callback.onGranted();
        } else {
            builder.callback.onDenied();
        }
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
        answer(builder, granted);
    }
}
