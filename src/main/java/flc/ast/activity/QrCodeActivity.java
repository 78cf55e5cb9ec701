/*
 * Lets the user type text, turn it into a QR code image, recolour it from a row of swatches, and
 * then save the image that is shown. The single start button has two roles, switched by isCreate.
 * The first valid tap locks in qrText, swaps the input panel for the swatch panel and draws a
 * black code; every later tap saves. Swatch taps move the selection flag in the adapter's items,
 * record the index in oldPosition and redraw the code on a background thread. Only a result whose
 * colour still matches the selected swatch reaches the ImageView.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.ColorItem;

import flc.ast.BaseAc;
import flc.ast.adapter.QrColorAdapter;
import flc.ast.databinding.ActivityQrCodeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import qrcode.QrEncoder;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import util.BitmapUtil2;

import video.huliess.editor.R;

public class QrCodeActivity extends BaseAc<ActivityQrCodeBinding> {

    /**
     * Becomes true after the first successful generate and is never set back, so from then on the
     * start button saves instead of generating.
     */
    private boolean isCreate = false;
    private QrColorAdapter colorAdapter;
    /**
     * Index of the selected swatch. It starts at 0 to match the black item that initData marks
     * selected, and createQRCode reads it to drop stale results.
     */
    private int oldPosition = 0;
    /**
     * Text captured on the generate tap; later recolours reuse it instead of reading the input
     * field again.
     */
    private String qrText = "";

    @Override
    public int onCreate() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initView() {
        //功能位置点击量统计
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivQrCodeBack.setOnClickListener(v -> finish());
        mDataBinding.ivQrCodeStart.setOnClickListener(this);
        mDataBinding.rvQrCodeColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        colorAdapter = new QrColorAdapter();
        mDataBinding.rvQrCodeColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<ColorItem> colorList = new ArrayList<>();
        colorList.add(new ColorItem("#000000", true));
        colorList.add(new ColorItem("#DFDFDF", false));
        colorList.add(new ColorItem("#A2A2A2", false));
        colorList.add(new ColorItem("#666666", false));
        colorList.add(new ColorItem("#222255", false));
        colorList.add(new ColorItem("#FAC3C3", false));
        colorList.add(new ColorItem("#F2975C", false));
        colorList.add(new ColorItem("#D15151", false));
        colorList.add(new ColorItem("#6F2020", false));
        colorList.add(new ColorItem("#FFCEAB", false));
        colorList.add(new ColorItem("#FFBC7B", false));
        colorList.add(new ColorItem("#FF9A2B", false));
        colorList.add(new ColorItem("#60D482", false));
        colorList.add(new ColorItem("#4DEDCA", false));
        colorList.add(new ColorItem("#45A8E4", false));
        colorList.add(new ColorItem("#B438C9", false));
        colorAdapter.setList(colorList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old flag is cleared before the new one is set, so one item stays selected; tapping
        // the selected swatch clears and then sets the same item.
        colorAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        colorAdapter.getItem(position).selected = true;
        // A full-list refresh redraws both the old and the new swatch highlights.
        colorAdapter.notifyDataSetChanged();
        createQRCode(qrText, Color.parseColor(colorAdapter.getItem(position).color));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivQrCodeStart) {
            if (isCreate) {
                //保存
                saveImg();
            } else {
                qrText = mDataBinding.etQrCodeText.getText().toString();
                if (TextUtils.isEmpty(qrText)) {
                    ToastUtils.showShort("请输入扫描需要出现的文字");
                    return;
                }
                // Reached only with non-empty text; an empty field shows a toast and leaves the
                // screen in input mode.
                isCreate = true;
                mDataBinding.llQrCodeInput.setVisibility(View.GONE);
                mDataBinding.llQrCodeColor.setVisibility(View.VISIBLE);
                mDataBinding.rvQrCodeColor.setVisibility(View.VISIBLE);
                mDataBinding.ivQrCodeStart.setImageResource(R.drawable.iv_save_qr);
                // Black matches item 0, the preset selection, so the colour check in createQRCode
                // lets this first result through.
                createQRCode(qrText, Color.parseColor("#000000"));
            }
        }
    }

    /**
     *生成二维码
     * @param content 内容
     * @param color 颜色
     */
    private void createQRCode(String content, int color) {
        // Encoding runs off the main thread, and each call starts its own thread, so results from
        // quick swatch taps can finish out of order.
        new Thread(() -> {
            Bitmap bitmap = QrEncoder.encode(content, 600, null, color);
            // A code that finishes after another swatch was picked is not shown.
            runOnUiThread(() -> {
                // Example: pick #D15151 and then #45A8E4 quickly. If the red bitmap arrives
                // second, its colour no longer equals the item at oldPosition, so it is discarded.
                if (color == Color.parseColor(colorAdapter.getItem(oldPosition).color)) {
                    mDataBinding.ivQrCodeImg.setImageBitmap(bitmap);
                }
            });
        }).start();
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        // Disabled until accept runs, which keeps a second save from starting while one is
        // running.
        mDataBinding.ivQrCodeStart.setEnabled(false);
        showDialog("保存图片中...");
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Captures the ImageView as drawn rather than the encoder's bitmap, so the saved
                // image is what the screen shows.
                Bitmap qrBitmap = BitmapUtil2.viewToBitmap(mDataBinding.ivQrCodeImg);
                BitmapUtil2.saveBitmap(qrBitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean done) {
                // Runs after doBackground emits true; re-enabling the button allows further saves.
                dismissDialog();
                ToastUtils.showShort("已保存到手机相册");
                mDataBinding.ivQrCodeStart.setEnabled(true);
            }
        });
    }
}
