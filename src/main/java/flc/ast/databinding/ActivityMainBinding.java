/*
 * Holds final references to the main screen's fragment container and tab group, passed once by a
 * subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main screen: the fragment container and the tab group.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flMainContainer;
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Passes the component, root and observable field count on to ViewDataBinding, then keeps the
     * two views.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMainContainer, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMainContainer = flMainContainer;
        this.radioGroup = radioGroup;
    }
}
