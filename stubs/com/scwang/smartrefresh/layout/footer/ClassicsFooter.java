// Stand-in for the pull-to-refresh library's classic footer: the header's line of
// text, shown at the bottom while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ClassicsFooter extends ClassicsHeader {
    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载...");
    }
}
