// Stand-in for the maker's SDK extraction task: an editor listener that hands the result of one
// ffmpeg job (its output path, progress in percent, or an error) to an ExtractListener.
package extractorimpl;

import VideoHandle.OnEditorListener;
import extractor.ExtractListener;

public class ExtractTask implements OnEditorListener {

    private final ExtractListener listener;
    private final String outPath;

    /** extractor and tag name the job's owner and caller data; neither changes what it reports. */
    public ExtractTask(AudioExtractor extractor, ExtractListener listener, String outPath, Object tag) {
        this.listener = listener;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        listener.onSuccess(outPath);
    }

    @Override
    public void onFailure() {
        listener.onError("ffmpeg could not process the file");
    }

    @Override
    public void onProgress(float progress) {
        listener.onProgress(Math.round(progress * 100));
    }
}
