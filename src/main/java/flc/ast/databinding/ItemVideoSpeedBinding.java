package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row of the speed list: its label, on a shape background.
 */
public abstract class ItemVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public ItemVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
