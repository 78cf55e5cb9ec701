// Stand-in for the maker's SDK audio-extractor listener: the output path, progress in percent, or
// an error message; called on the main thread.
package extractor;

public interface ExtractListener {
    void onSuccess(String outPath);

    void onProgress(int progress);

    void onError(String msg);
}
