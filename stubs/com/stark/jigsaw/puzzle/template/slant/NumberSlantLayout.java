// Stand-in for the maker's collage library: a diagonal layout; even themes tilt one way, odd ones
// the other.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {

    public NumberSlantLayout(int[] rows, int theme) {
        super(rows, theme % 2 == 0 ? 0.2f : -0.2f, theme);
    }
}
