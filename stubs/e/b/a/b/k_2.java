// Stand-in for the size helper of a utility library under the short name the code calls
// (dp to px with the screen density).
package e.b.a.b;

import stark.common.basic.utils.AppContext;

public class k_2 {

    /** dp in pixels, rounded. */
    public static int e(float dp) {
        return Math.round(dp * AppContext.get().getResources().getDisplayMetrics().density);
    }
}
