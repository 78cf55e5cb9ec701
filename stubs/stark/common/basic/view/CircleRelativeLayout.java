// Stand-in for the maker's SDK swatch view: a RelativeLayout drawn as a circle filled with the
// colour given to setColor.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CircleRelativeLayout extends RelativeLayout {

    private final GradientDrawable circle = new GradientDrawable();

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
    }

    public void setColor(int color) {
        circle.setColor(color);
        invalidate();
    }
}
