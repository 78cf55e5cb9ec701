/*
 * Shows the file page's entry buttons and guards the private album with a password kept in shared
 * preferences through SPUtil. Tapping the private album opens the input dialog when the
 * isHavePassword flag is set, and the set-password dialog otherwise. From the input dialog, the
 * forget link opens a reset dialog whose hint is the stored question. The three dialogs are built
 * once in initView and reused, and one onClickCallback routes clicks from the page and from every
 * dialog by view id. The set, unlock and reset flows all read and write the preference keys
 * isHavePassword, myPassword, mySecurity and myAnswer.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.AlbumClearActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.activity.PublicAlbumActivity;
import flc.ast.databinding.FragmentFileBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import video.huliess.editor.R;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    //设置密码弹窗
    private Dialog mySetPasswordDialog;
    private EditText dialogSetPass;//设置的密码
    private EditText dialogSetPassAgain;//再次输入密码
    private EditText dialogSetSecurity;//输入的密保
    /**
     * Question choices cycled by the switch button; position indexes into this array and must stay
     * within 0 to 2.
     */
    private String SecurityStr[] = {"你的名字是？", "你的生日是？", "你的学校是？"};
    /**
     * Index of the question shown as the hint and saved with the password. It lives as long as the
     * fragment, so reopening the dialog shows the question that was last chosen.
     */
    private int position = 0;

    //输入密码弹窗
    private Dialog myInputPasswordDialog;
    private EditText dialogInputPass;//输入的密码

    //忘记密码弹窗
    private Dialog myForgetPasswordDialog;
    private EditText dialogForgetPass;//输入的新密码
    private EditText dialogForgetPassAgain;//再次输入密码
    private EditText dialogForgetSecurity;//输入的密保

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivFileMyVideo.setOnClickListener(this);
        mDataBinding.ivFilePublicAlbum.setOnClickListener(this);
        mDataBinding.ivFilePrivacyAlbum.setOnClickListener(this);
        mDataBinding.ivFileClearPic.setOnClickListener(this);
        mDataBinding.ivFileClearVideo.setOnClickListener(this);
        // onClickCallback reads the dialog fields directly, so the dialogs are created here before
        // any click can arrive.
        setPasswordDialog();
        inputPasswordDialog();
        forgetPasswordDialog();
    }

    @Override
    public void initData() {

    }

    /**
     * 忘记密码弹窗
     */
    private void forgetPasswordDialog() {
        // The dialog sits at the bottom, spans the full screen width and is not cancelable, so
        // only its own buttons can dismiss it; the other two dialogs are set up the same way.
        myForgetPasswordDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_forget_password, null);
        myForgetPasswordDialog.setContentView(inflate);
        myForgetPasswordDialog.setCancelable(false);
        Window window = myForgetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        window.setAttributes(params);
        // Both buttons route back to this fragment's onClickCallback.
        ImageView ivDialogForgetClose = inflate.findViewById(R.id.ivDialogForgetClose);
        ImageView ivDialogForgetCom = inflate.findViewById(R.id.ivDialogForgetCom);
        ivDialogForgetClose.setOnClickListener(this);
        ivDialogForgetCom.setOnClickListener(this);
        dialogForgetSecurity = inflate.findViewById(R.id.etDialogForgetSecurity);
        dialogForgetPass = inflate.findViewById(R.id.etDialogForgetPass);
        dialogForgetPassAgain = inflate.findViewById(R.id.etDialogForgetPassAgain);
    }

    /**
     * 输入密码弹窗
     */
    private void inputPasswordDialog() {
        myInputPasswordDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_password, null);
        myInputPasswordDialog.setContentView(inflate);
        myInputPasswordDialog.setCancelable(false);
        Window window = myInputPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        window.setAttributes(params);
        ImageView ivDialogInputClose = inflate.findViewById(R.id.ivDialogInputClose);
        ImageView ivDialogInputCom = inflate.findViewById(R.id.ivDialogInputCom);
        TextView tvDialogInputForget = inflate.findViewById(R.id.tvDialogInputForget);
        ivDialogInputClose.setOnClickListener(this);
        ivDialogInputCom.setOnClickListener(this);
        // The forget link is wired here, and its handler closes this dialog before it opens the
        // reset dialog.
        tvDialogInputForget.setOnClickListener(this);
        dialogInputPass = inflate.findViewById(R.id.etDialogInputPass);
    }

    /**
     * 设置密码弹窗
     */
    private void setPasswordDialog() {
        mySetPasswordDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_password, null);
        mySetPasswordDialog.setContentView(inflate);
        mySetPasswordDialog.setCancelable(false);
        Window window = mySetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        window.setAttributes(params);
        ImageView ivDialogSetClose = inflate.findViewById(R.id.ivDialogSetClose);
        // The switch button cycles through the security questions.
        ImageView ivDialogSetSwitch = inflate.findViewById(R.id.ivDialogSetSwitch);
        ImageView ivDialogSetCom = inflate.findViewById(R.id.ivDialogSetCom);
        ivDialogSetClose.setOnClickListener(this);
        ivDialogSetSwitch.setOnClickListener(this);
        ivDialogSetCom.setOnClickListener(this);
        dialogSetPass = inflate.findViewById(R.id.etDialogSetPass);
        dialogSetPassAgain = inflate.findViewById(R.id.etDialogSetPassAgain);
        dialogSetSecurity = inflate.findViewById(R.id.etDialogSetSecurity);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFileMyVideo:
                startActivity(MyVideoActivity.class);
                break;
            case R.id.ivFilePrivacyAlbum:
                // Defaults to false, so the first visit goes to the set-password dialog.
                boolean isHavePassword = SPUtil.getBoolean(mContext, "isHavePassword", false);
                if (isHavePassword) {
                    // Clears any earlier attempt, so the field starts empty each time the dialog
                    // opens.
                    dialogInputPass.setText("");
                    myInputPasswordDialog.show();
                } else {
                    // The hint shows SecurityStr[position], which is the same question that
                    // confirm will save, so the question the user sees matches the one stored.
                    dialogSetSecurity.setHint(SecurityStr[position]);
                    mySetPasswordDialog.show();
                }
                break;
            case R.id.ivFilePublicAlbum:
                startActivity(PublicAlbumActivity.class);
                break;
            case R.id.ivFileClearPic:
                // A static flag on AlbumClearActivity selects pictures or videos; it is assigned
                // on every click, so an earlier choice never carries over.
                AlbumClearActivity.isPic = true;
                startActivity(AlbumClearActivity.class);
                break;
            case R.id.ivFileClearVideo:
                AlbumClearActivity.isPic = false;
                startActivity(AlbumClearActivity.class);
                break;
            case R.id.ivDialogSetClose:
                mySetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogSetCom:
                // Only input shorter than 4 characters is rejected here; a longer entry passes
                // this check.
                if (TextUtils.isEmpty(dialogSetPass.getText().toString()) || dialogSetPass.getText().length() < 4) {
                    ToastUtils.showShort("请输入4位数密码");
                    return;
                }
                if (TextUtils.isEmpty(dialogSetPassAgain.getText().toString()) || dialogSetPassAgain.getText().length() < 4) {
                    ToastUtils.showShort("请再次输入4位数密码");
                    return;
                }
                // The two entries are compared as strings only after both length checks pass; for
                // example, 1234 and 1243 fail here.
                if (!dialogSetPass.getText().toString().equals(dialogSetPassAgain.getText().toString())) {
                    ToastUtils.showShort("两次密码不一致");
                    return;
                }
                // The answer is what resets a forgotten password, so it can't be left empty.
                if (TextUtils.isEmpty(dialogSetSecurity.getText().toString())) {
                    ToastUtils.showShort("请输入密保");
                    return;
                }
                // The flag is written together with the password, the question text and the
                // answer, so later taps take the unlock path. The question is stored as text, not
                // as its position.
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                SPUtil.putString(mContext, "myPassword", dialogSetPass.getText().toString());
                SPUtil.putString(mContext, "mySecurity", SecurityStr[position]);
                SPUtil.putString(mContext, "myAnswer", dialogSetSecurity.getText().toString());
                ToastUtils.showShort("设置密码成功");
                mySetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogSetSwitch:
                // Advances 0 to 1, 1 to 2 and 2 back to 0, so three taps from the first question
                // return to it.
                if (position == 0) {
                    position = 1;
                } else if (position == 1) {
                    position = 2;
                } else if (position == 2) {
                    position = 0;
                }
                dialogSetSecurity.setHint(SecurityStr[position]);
                break;
            case R.id.ivDialogInputClose:
                myInputPasswordDialog.dismiss();
                break;
            case R.id.ivDialogInputCom:
                // Read on each confirm, so a password changed by the reset flow takes effect
                // immediately.
                String myPassword = SPUtil.getString(mContext, "myPassword", "");
                if (TextUtils.isEmpty(dialogInputPass.getText().toString())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // An exact, case-sensitive comparison with the stored password; only a match
                // dismisses the dialog and opens the private album.
                if (!dialogInputPass.getText().toString().equals(myPassword)) {
                    ToastUtils.showShort("密码错误");
                    return;
                }
                myInputPasswordDialog.dismiss();
                startActivity(PrivacyAlbumActivity.class);
                break;
            case R.id.tvDialogInputForget:
                myInputPasswordDialog.dismiss();
                // Sets the answer field's hint to the question text saved at setup, or to an empty
                // default if none was stored.
                String mySecurity = SPUtil.getString(mContext, "mySecurity", "");
                dialogForgetSecurity.setHint(mySecurity);
                myForgetPasswordDialog.show();
                break;
            case R.id.ivDialogForgetClose:
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogForgetCom:
                // The checks run in order: answer present, new password length, repeat length,
                // match, and then answer correctness. A wrong answer is therefore reported only
                // after the new passwords are valid.
                if (TextUtils.isEmpty(dialogForgetSecurity.getText().toString())) {
                    ToastUtils.showShort("请输入密保");
                    return;
                }
                if (TextUtils.isEmpty(dialogForgetPass.getText().toString()) || dialogForgetPass.getText().length() < 4) {
                    ToastUtils.showShort("请输入4位数密码");
                    return;
                }
                if (TextUtils.isEmpty(dialogForgetPassAgain.getText().toString()) || dialogForgetPassAgain.getText().length() < 4) {
                    ToastUtils.showShort("请再次输入密码");
                    return;
                }
                if (!dialogForgetPass.getText().toString().equals(dialogForgetPassAgain.getText().toString())) {
                    ToastUtils.showShort("两次密码不一致");
                    return;
                }
                // The answer must exactly equal the one saved at setup; for example, an extra
                // trailing space makes it fail.
                String myAnswer = SPUtil.getString(mContext,"myAnswer","");
                if (!dialogForgetSecurity.getText().toString().equals(myAnswer)){
                    ToastUtils.showShort("密保错误");
                    return;
                }
                // Only the password is replaced; the question, the answer and the isHavePassword
                // flag stay as they were set.
                SPUtil.putString(mContext, "myPassword", dialogForgetPass.getText().toString());
                ToastUtils.showShort("修改密码成功");
                myForgetPasswordDialog.dismiss();
                break;
        }
    }
}
