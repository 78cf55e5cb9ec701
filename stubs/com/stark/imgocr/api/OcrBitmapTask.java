// Part of the text-recognition stand-in: a task for RxUtil.create(owner, task) that recognises
// the text of a bitmap in the background and reports to the callback on the main thread, unless
// the owner is destroyed by then.
package com.stark.imgocr.api;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.IOException;

import imgocr.TesseractOcr;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

public class OcrBitmapTask implements RxUtil.Callback<OcrRetBean> {
    private final TesseractOcr ocr;
    private final Bitmap bitmap;
    private final LifecycleOwner owner;
    private final OcrRetCallback callback;

    public OcrBitmapTask(TesseractOcr ocr, Bitmap bitmap, LifecycleOwner owner, OcrRetCallback callback) {
        this.ocr = ocr;
        this.bitmap = bitmap;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<OcrRetBean> emitter) {
        try {
            emitter.onNext(new OcrRetBean("0", "ok", ocr.recognize(bitmap)));
        } catch (IOException e) {
            emitter.onNext(new OcrRetBean("-1", "识别失败: " + e.getMessage(), null));
        }
    }

    @Override
    public void accept(OcrRetBean ret) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            callback.onResult(ret.code, ret.msg, ret.words);
        }
    }
}
