// Stand-in for the maker's collage library: a collage layout. It splits the view into rows stacked
// top to bottom, each row into equal pieces; a slant tilts the lines between rows and between
// pieces, which gives diagonal areas that still tile the whole view.
package com.stark.jigsaw.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {

    private final int[] rows;
    private final float slant;
    private final int theme;

    protected PuzzleLayout(int[] rows, float slant, int theme) {
        this.rows = rows;
        this.slant = slant;
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    /** The outline of each area in a w x h view: rows top to bottom, each left to right. */
    public List<Path> getAreas(float w, float h) {
        List<Path> areas = new ArrayList<>();
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r]; c++) {
                float left = divider(c, rows[r], 1), right = divider(c + 1, rows[r], 1);
                float bottomLeft = divider(c, rows[r], -1), bottomRight = divider(c + 1, rows[r], -1);
                Path area = new Path();
                area.moveTo(left * w, line(r, left) * h);
                area.lineTo(right * w, line(r, right) * h);
                area.lineTo(bottomRight * w, line(r + 1, bottomRight) * h);
                area.lineTo(bottomLeft * w, line(r + 1, bottomLeft) * h);
                area.close();
                areas.add(area);
            }
        }
        return areas;
    }

    /** x of the line before piece c of n, at the top (side 1) or bottom (side -1) of its row. */
    private float divider(int c, int n, int side) {
        return c == 0 || c == n ? (float) c / n : (float) c / n + side * slant / 2;
    }

    /** y of the line above row r at x. */
    private float line(int r, float x) {
        return r == 0 || r == rows.length ? (float) r / rows.length : (float) r / rows.length + slant * (x - 0.5f);
    }
}
