// Stand-in for the pull-to-refresh library's refresh-and-load-more listener (obfuscated names):
// a is called to load more, b to refresh.
package p4;

import androidx.annotation.NonNull;

import j4.i_2;

public interface b_2 {
    void a(@NonNull i_2 layout);

    void b(@NonNull i_2 layout);
}
