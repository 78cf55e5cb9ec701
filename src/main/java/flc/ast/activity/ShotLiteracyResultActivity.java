/*
 * Shows the captured photo under a crop frame and runs text recognition on the cropped region when
 * the user taps the recognise button. The crop rectangle is mapped from on-screen image
 * coordinates to bitmap pixels, the region is cut out, and an OcrBitmapTask runs on it through
 * RxUtil. The recognised lines are joined and passed to LiteracyActivity through its static result
 * field. The last crop rectangle, crop bitmap and text are kept, so a repeat tap with an unchanged
 * frame reopens the previous text without recognising again.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgocr.api.OcrBitmapTask;
import com.stark.imgocr.api.OcrRetCallback;
import com.stark.imgocr.api.bean.OcrRetBean;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotLiteracyResultBinding;

import imgocr.ImgOcrEntry;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

import util.BitmapUtil2;

import video.huliess.editor.R;

public class ShotLiteracyResultActivity extends BaseAc<ActivityShotLiteracyResultBinding> {

    /**
     * Set by ShotLiteracyActivity before this screen starts; from then on this screen owns it and
     * recycles it in onDestroy.
     */
    public static Bitmap sBitmap;

    /**
     * Cached crop of the last run. It is valid together with mPrevCropRect and mPrevOcrRetContent.
     */
    private Bitmap mPrevCropBitmap;
    private RectF mPrevCropRect;
    private String mPrevOcrRetContent;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_literacy_result;
    }

    @Override
    public void initView() {
        //功能位置点击量统计
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivShotLiteracyResultBack.setOnClickListener(v -> finish());
        mDataBinding.tvDistinguish.setOnClickListener(this);
        mDataBinding.ivShotLiteracyResultImg.setImageBitmap(sBitmap);
        // Posted so the image view has been laid out and its displayed image size is known before
        // the crop frame is fitted to it.
        mDataBinding.cropView.post(() -> {
            Point imgSize = ViewUtil.getImgSize(mDataBinding.ivShotLiteracyResultImg);
            int imgWidth = imgSize.x;
            int imgHeight = imgSize.y;
            mDataBinding.cropView.adjustForImg(imgWidth, imgHeight);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvDistinguish) {
            clickConfirm();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static is also cleared, so a later screen does not pick up a recycled bitmap.
        BitmapUtil.recycle(sBitmap);
        sBitmap = null;
        BitmapUtil.recycle(mPrevCropBitmap);
        mPrevCropBitmap = null;
    }

    private void clickConfirm() {
        // Needs a captured bitmap; FastClickUtil drops taps that come too close together.
        if (sBitmap != null && !FastClickUtil.isFastClick()) {
            RectF cropRectForImg = mDataBinding.cropView.getCropRectForImg();
            if (mPrevCropRect != null) {
                // The cache is reused only when the rectangle is equal and the earlier recognition
                // gave non-empty text; an empty result forces a new run.
                if (mPrevCropRect.equals(cropRectForImg)
                    && mPrevCropBitmap != null && !TextUtils.isEmpty(mPrevOcrRetContent)) {
                    goImgOcrRet(mPrevCropBitmap, mPrevOcrRetContent);
                    return;
                }
            }
            // The old cache is cleared before the new crop, so a failed run leaves no stale text
            // paired with the new rectangle.
            mPrevCropRect = cropRectForImg;
            //mPrevCropBitmap与sBitmap不是同一个对象时才回收，避免回收sBitmap
            if (mPrevCropBitmap != sBitmap) {
                BitmapUtil.recycle(mPrevCropBitmap);
            }
            mPrevCropBitmap = null;
            mPrevOcrRetContent = null;

            int bmpWidth = sBitmap.getWidth();
            int bmpHeight = sBitmap.getHeight();
            Point imgWH = ViewUtil.getImgSize(mDataBinding.ivShotLiteracyResultImg);
            // Converts the frame from displayed-image coordinates to bitmap pixels, using both the
            // displayed size and the bitmap size.
            RectF realRect = ViewUtil.getRealRect(imgWH.x, imgWH.y, bmpWidth, bmpHeight, cropRectForImg);
            BitmapUtil.adjustCropRect(sBitmap, realRect);
            // The int casts truncate: a left of 10.7 and a width of 99.6 become 10 and 99.
            int x = (int) realRect.left;
            int y = (int) realRect.top;
            int width = (int) realRect.width();
            int height = (int) realRect.height();
            Bitmap bitmap = BitmapUtil2.crop(sBitmap, x, y, width, height, false);
            mPrevCropBitmap = bitmap;

            // The scan animation and the disabled button stay in place until the recognition
            // callback runs.
            mDataBinding.cropView.startScan();
            mDataBinding.tvDistinguish.setEnabled(false);
            // Recognition needs ImgOcrEntry.ocr to be initialised; a null value fails here, before
            // the task is created.
            AssertUtil.assertForNull(ImgOcrEntry.ocr, "You have to call ImgOcrEntry.init method first.");

            RxUtil.create(this, new OcrBitmapTask(ImgOcrEntry.ocr, bitmap, this, new OcrRetCallback() {
                @Override
                public void onResult(String code, String msg, @Nullable Object data) {
                    List<OcrRetBean.Word> wordArr = (List<OcrRetBean.Word>) data;

                    // Checked before any view is touched, because the result can arrive after the
                    // screen has closed.
                    if (isDestroyed()) return;

                    mDataBinding.cropView.stopScan();
                    mDataBinding.tvDistinguish.setEnabled(true);

                    // A null word list means recognition failed, and the callback's message is
                    // shown instead.
                    if (wordArr == null) {
                        ToastUtils.showShort(msg);
                        return;
                    }

                    StringBuilder sb = new StringBuilder();
                    // Words are joined with a newline between them and none at the end: "a", "b",
                    // "c" give "a\nb\nc", and an empty list gives "".
                    for (int i = 0; i < wordArr.size(); ++i) {
                        sb.append(wordArr.get(i).getWords());
                        if (i != wordArr.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    mPrevOcrRetContent = sb.toString();
                    goImgOcrRet(bitmap, mPrevOcrRetContent);
                }
            }));
        }
    }

    private void goImgOcrRet(Bitmap bitmap, String text) {
        // Static hand-off, set before the text screen starts.
        LiteracyActivity.result = text;
        startActivity(LiteracyActivity.class);
    }
}
