// Stand-in for the maker's collage library: a grid layout of straight rows and columns.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int[] rows, int theme) {
        super(rows, 0, theme);
    }
}
