// Stand-in for the pull-to-refresh library's classic footer (obfuscated name): the header's line of
// text, shown at the bottom while loading more.
package l4;

import android.content.Context;

public class b_2 extends m4.b_2 {
    public b_2(Context context) {
        super(context);
        setText("正在加载...");
    }
}
