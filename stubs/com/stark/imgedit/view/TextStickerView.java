// Stand-in for the maker's SDK text sticker: a view that draws its text, centred and on several
// lines where the text has them, in its colour, with an optional frame (the help box) around it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Splits the text at newlines and draws the lines centred as one block, one font height apart. The
 * help box is a stroked frame around the block and its widest line, padded by four stroke widths.
 * Empty or null text draws nothing.
 */
public class TextStickerView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private boolean showHelpBox = true;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(28 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        boxPaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) {
            return;
        }
        String[] lines = text.split("\n");
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float top = (getHeight() - lineHeight * lines.length) / 2;
        Rect bounds = new Rect();
        int maxWidth = 0;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], getWidth() / 2f, top + i * lineHeight - fm.ascent, textPaint);
            textPaint.getTextBounds(lines[i], 0, lines[i].length(), bounds);
            maxWidth = Math.max(maxWidth, bounds.width());
        }
        if (showHelpBox) {
            float pad = boxPaint.getStrokeWidth() * 4;
            canvas.drawRect((getWidth() - maxWidth) / 2f - pad, top - pad, (getWidth() + maxWidth) / 2f + pad,
                    top + lineHeight * lines.length + pad, boxPaint);
        }
    }
}
