package flc.ast;

import android.app.Application;

import extractorholder.AudioExtractorHolder;
import extractorimpl.AudioExtractor;

import imgocr.ImgOcrEntry;

/**
 * The application: sets up what the app's parts need once per process.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImgOcrEntry.init(this);
        AudioExtractorHolder.extractor = new AudioExtractor();
    }
}
