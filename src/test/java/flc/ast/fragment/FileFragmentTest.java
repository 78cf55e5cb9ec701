/*
 * Robolectric tests for the file tab of MainActivity. Each entry either starts an activity or, for
 * the privacy album, opens a password dialog. The helpers click an entry and record the latest
 * dialog and the next started activity, fill EditTexts by id, tap a confirm view and return the
 * toast. passwordIsSetCheckedAndReset runs one flow in order, because each step depends on the
 * password stored by the step before: set a 4-digit password with a security answer, reject a
 * wrong one, open the album, reset the password through the forget dialog, then open the album
 * with the new password.
 */
package flc.ast.fragment;

import static flc.ast.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.AlbumClearActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.MainActivity;
import flc.ast.activity.PublicAlbumActivity;
import video.huliess.editor.R;

@RunWith(RobolectricTestRunner.class)
public class FileFragmentTest {

    private FragmentActivity host;
    /**
     * The dialog opened by the last entry click; submit and hint look up their fields in it.
     */
    private Dialog dialog;

    @Before
    public void host() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.rbMainFile).performClick();
    }

    /**
     * Returns the started activity's class name, or null when the click only opened a dialog.
     */
    private String started(int entry) {
        host.findViewById(entry).performClick();
        dialog = ShadowDialog.getLatestDialog();
        return next();
    }

    private String next() {
        Intent next = shadowOf(host).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the shadow's queue, so each start is read
        // only once.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Takes pairs of view id and text; fields not named keep what earlier calls typed, and the
     * password steps rely on that.
     */
    private String submit(int ok, Object... fieldsAndTexts) {
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
        }
        dialog.findViewById(ok).performClick();
        return toastText();
    }

    private String hint(int field) {
        return ((EditText) dialog.findViewById(field)).getHint().toString();
    }

    @Test
    public void entriesOpenTheirScreens() {
        assertEquals(MyVideoActivity.class.getName(), started(R.id.ivFileMyVideo));
        assertEquals(PublicAlbumActivity.class.getName(), started(R.id.ivFilePublicAlbum));
        assertEquals(AlbumClearActivity.class.getName(), started(R.id.ivFileClearPic));
        // isPic is a static flag set by the entry, so the clear-pictures and clear-videos entries
        // share one activity.
        assertTrue(AlbumClearActivity.isPic);
        assertEquals(AlbumClearActivity.class.getName(), started(R.id.ivFileClearVideo));
        assertFalse(AlbumClearActivity.isPic);
    }

    @Test
    public void passwordIsSetCheckedAndReset() {
        assertEquals(null, started(R.id.ivFilePrivacyAlbum));
        assertEquals("你的名字是？", hint(R.id.etDialogSetSecurity));
        // The switch changes the security question shown as the field's hint.
        dialog.findViewById(R.id.ivDialogSetSwitch).performClick();
        assertEquals("你的生日是？", hint(R.id.etDialogSetSecurity));
        // Each submit fills one more field, so the checks fail in turn on length, on the missing
        // repeat, on a mismatch and on the missing security answer.
        assertEquals("请输入4位数密码", submit(R.id.ivDialogSetCom, R.id.etDialogSetPass, "12"));
        assertEquals("请再次输入4位数密码", submit(R.id.ivDialogSetCom, R.id.etDialogSetPass, "1234", R.id.etDialogSetPassAgain, "12"));
        assertEquals("两次密码不一致", submit(R.id.ivDialogSetCom, R.id.etDialogSetPassAgain, "1235"));
        assertEquals("请输入密保", submit(R.id.ivDialogSetCom, R.id.etDialogSetPassAgain, "1234"));
        assertEquals("设置密码成功", submit(R.id.ivDialogSetCom, R.id.etDialogSetSecurity, "May"));

        assertEquals(null, started(R.id.ivFilePrivacyAlbum));
        assertEquals("密码错误", submit(R.id.ivDialogInputCom, R.id.etDialogInputPass, "4321"));
        // The correct password opens the album; no toast is checked here.
        submit(R.id.ivDialogInputCom, R.id.etDialogInputPass, "1234");
        assertEquals(PrivacyAlbumActivity.class.getName(), next());

        started(R.id.ivFilePrivacyAlbum);
        dialog.findViewById(R.id.tvDialogInputForget).performClick();
        // The forget link opens a new dialog, so the reference is refreshed; its hint keeps the
        // question chosen at setup.
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("你的生日是？", hint(R.id.etDialogForgetSecurity));
        assertEquals("密保错误", submit(R.id.ivDialogForgetCom, R.id.etDialogForgetSecurity, "June",
                R.id.etDialogForgetPass, "5678", R.id.etDialogForgetPassAgain, "5678"));
        // Only the answer changes; the 5678 password typed in the failed attempt is still in both
        // fields.
        assertEquals("修改密码成功", submit(R.id.ivDialogForgetCom, R.id.etDialogForgetSecurity, "May"));

        started(R.id.ivFilePrivacyAlbum);
        submit(R.id.ivDialogInputCom, R.id.etDialogInputPass, "5678");
        assertEquals(PrivacyAlbumActivity.class.getName(), next());
    }
}
