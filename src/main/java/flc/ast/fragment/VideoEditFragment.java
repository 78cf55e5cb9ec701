/*
 * Shows three buttons, each opening video selection with its own type code. Each tap asks for
 * write storage permission first. SelectVideoActivity is started whether the request is granted or
 * denied. The type and the permission result are passed through that activity's static fields
 * before it starts.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import flc.ast.activity.SelectVideoActivity;
import flc.ast.databinding.FragmentVideoEditBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import video.huliess.editor.R;

public class VideoEditFragment extends BaseNoModelFragment<FragmentVideoEditBinding> {
    /**
     * The static fields must be set before startActivity, or the new activity could read the
     * previous request's values.
     */
    private void getPermission(int type) {
        //请求存储权限后进入选择视频界面
        StkPermissionHelper.Builder builder = StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.callback(new StkPermissionHelper.ACallback() {
            // Denial does not stop the flow. It only records hasPermission as false for the next
            // screen to handle.
            @Override
            public void onDenied() {
                //失败
                SelectVideoActivity.selectVideoType = type;
                SelectVideoActivity.hasPermission = false;
                startActivity(new Intent(mContext, SelectVideoActivity.class));
            }

            @Override
            public void onGranted() {
                //成功
                SelectVideoActivity.selectVideoType = type;
                SelectVideoActivity.hasPermission = true;
                startActivity(new Intent(mContext, SelectVideoActivity.class));
            }
        });
        // Nothing happens until request runs, and then one of the two callbacks opens the next
        // screen.
        builder.request();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1);
        mDataBinding.ivCut.setOnClickListener(this);
        mDataBinding.ivSpeed.setOnClickListener(this);
        mDataBinding.ivTogether.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Button to type code: ivCut sends 3, ivSpeed sends 1 and ivTogether sends 2.
        switch (view.getId()) {
            case R.id.ivCut:
                getPermission(3);
                break;
            case R.id.ivSpeed:
                getPermission(1);
                break;
            case R.id.ivTogether:
                getPermission(2);
                break;
            default:
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
