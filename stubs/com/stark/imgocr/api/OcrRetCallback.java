// Part of the text-recognition stand-in: receives a recognition's outcome on the main thread;
// data is the List<OcrRetBean.Word> on success, null on failure (msg then says why).
package com.stark.imgocr.api;

public interface OcrRetCallback {
    void onResult(String code, String msg, Object data);
}
