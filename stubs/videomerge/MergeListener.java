// Stand-in for the maker's video-merge module listener: progress in percent, then the joined
// file's path or an error message.
package videomerge;

public interface MergeListener {
    void onFailure(String errorMsg);

    void onProgress(int progress);

    void onSuccess(String dstPath);
}
