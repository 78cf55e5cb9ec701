// Stand-in for the maker's SDK result callback: the answer of an SDK request, on the main thread.
package callback;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
