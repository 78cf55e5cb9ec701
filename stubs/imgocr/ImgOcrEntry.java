// Stand-in for the maker's text-recognition module entry: init, called once at start-up, sets
// up the recogniser ocr (Debian's tesseract, see TesseractOcr) that OcrBitmapTask runs.
package imgocr;

import android.content.Context;

public class ImgOcrEntry {

    public static TesseractOcr ocr;

    public static void init(Context context) {
        ocr = new TesseractOcr(context.getCacheDir());
    }
}
