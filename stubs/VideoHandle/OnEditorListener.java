// Stand-in for EpMedia's editor listener (VideoHandle, an FFmpeg wrapper with native libraries
// that no registry here serves): the editor's result and progress (0 to 1).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
