/*
 * Shows a recognised-text result held in a static field and lets the user copy it to the
 * clipboard, but only when that result was non-empty.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLiteracyBinding;

import util.ClipboardUtil;

import stark.common.basic.event.EventStatProxy;

import video.huliess.editor.R;

public class LiteracyActivity extends BaseAc<ActivityLiteracyBinding> {
    /**
     * Read once in initData, so it must be assigned before this activity starts; an empty value
     * leaves resultText unchanged and shows a toast.
     */
    public static String result = "";

    private boolean isSuccess = false;

    @Override
    public int onCreate() {
        return R.layout.activity_literacy;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.copyImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(result)){
            isSuccess = true;
            mDataBinding.resultText.setText(result);
        }else {
            isSuccess = false;
            ToastUtils.showShort("未识别到有效文字");
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivLiteracyCopy:
                // isSuccess is set only in initData, so with an empty result the copy button does
                // nothing.
                if (isSuccess){
                    ClipboardUtil.copy(mDataBinding.resultText.getText().toString());
                    ToastUtils.showShort("复制成功");
                }
                break;
        }

    }
}
