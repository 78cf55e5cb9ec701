/*
 * A Robolectric test for the video-edit tools: cut, speed and join each start SelectVideoActivity
 * with a type code in a static field, and a denied storage permission still opens the picker, with
 * its static hasPermission flag false.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.MainActivity;
import flc.ast.activity.SelectVideoActivity;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class VideoEditFragmentTest {

    /** Taps the tool and checks that the picker opened with the type. */
    private static void opens(FragmentActivity host, int tool, int type) {
        // The static type is read after the start, so each call checks the value its own tap set.
        host.findViewById(tool).performClick();
        assertEquals(SelectVideoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(type, SelectVideoActivity.selectVideoType);
    }

    @Test
    public void cutSpeedAndJoinOpenThePickerGrantedOrDenied() {
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Type codes: cut is 3, speed is 1, join is 2.
        opens(host, R.id.ivCut, 3);
        opens(host, R.id.ivSpeed, 1);
        opens(host, R.id.ivTogether, 2);
        assertTrue(SelectVideoActivity.hasPermission);

        // After the denial the tap requests the permission, and the test answers that request
        // itself with the request code the shadow recorded.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.findViewById(R.id.ivCut).performClick();
        host.onRequestPermissionsResult(shadowOf(host).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Even after the denial the picker opens, and it keeps the cut type.
        assertEquals(SelectVideoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, SelectVideoActivity.selectVideoType);
        assertFalse(SelectVideoActivity.hasPermission);
    }
}
