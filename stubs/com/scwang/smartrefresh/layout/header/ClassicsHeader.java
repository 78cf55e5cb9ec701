// Stand-in for the pull-to-refresh library's classic header: a line of text that
// SmartRefreshLayout shows at the top while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC262833);
    }
}
