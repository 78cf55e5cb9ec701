/*
 * Screens built on this base get a status bar style call, with flag 0x00000010, right after the
 * parent onCreate has run.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import appsdk.common.core.utils.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStyle(this, 0x00000010);
    }

}
