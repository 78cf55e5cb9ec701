// Stand-in for the maker's collage library: the collage view. It draws each piece centre-cropped
// into its area of the layout, with white lines between the areas; areas without a piece (the
// layout list's previews) are plain tiles.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    private PuzzleLayout layout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new layout starts without pieces. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        invalidate();
    }

    /** Fills the areas in order, one piece each. */
    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        List<Path> areas = layout.getAreas(getWidth(), getHeight());
        for (int i = 0; i < areas.size(); i++) {
            Path area = areas.get(i);
            canvas.save();
            canvas.clipPath(area);
            if (i < pieces.size()) {
                Bitmap piece = pieces.get(i);
                RectF box = new RectF();
                area.computeBounds(box, true);
                float scale = Math.max(box.width() / piece.getWidth(), box.height() / piece.getHeight());
                float w = piece.getWidth() * scale / 2, h = piece.getHeight() * scale / 2;
                canvas.drawBitmap(piece, null, new RectF(box.centerX() - w, box.centerY() - h, box.centerX() + w, box.centerY() + h), paint);
            } else {
                canvas.drawColor(Color.GRAY);
            }
            canvas.restore();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2);
            canvas.drawPath(area, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
