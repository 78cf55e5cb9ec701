// Part of the text-recognition stand-in: runs Debian's tesseract (languages chi_sim+eng; its
// path from the system property tesseract.path, by default the command on PATH) on a bitmap
// written to a temporary PNG; each non-empty line it prints is one recognised word.
package imgocr;

import android.graphics.Bitmap;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TesseractOcr {
    private final File tmpDir;

    public TesseractOcr(File tmpDir) {
        this.tmpDir = tmpDir;
    }

    public List<OcrRetBean.Word> recognize(Bitmap bitmap) throws IOException {
        tmpDir.mkdirs();
        File png = File.createTempFile("ocr", ".png", tmpDir);
        try {
            try (FileOutputStream os = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            Process p = new ProcessBuilder(System.getProperty("tesseract.path", "tesseract"), png.getPath(),
                    "stdout", "-l", "chi_sim+eng").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            List<OcrRetBean.Word> words = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        words.add(new OcrRetBean.Word(line.trim()));
                    }
                }
            }
            int status = p.waitFor();
            if (status != 0) {
                throw new IOException("tesseract ended with status " + status);
            }
            return words;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        } finally {
            png.delete();
        }
    }
}
