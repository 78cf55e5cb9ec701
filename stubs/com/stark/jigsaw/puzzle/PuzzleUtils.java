// Stand-in for the maker's collage library: the layouts for a piece count. Each row plan (pieces per
// row: a balanced grid, one row, one column, one piece over the rest, the rest over one) is a
// straight theme and, tilted both ways, two slant themes.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PuzzleUtils {

    /** type 0 is slant, 1 straight. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        int[] rows = plans(pieceCount).get(type == 0 ? theme / 2 : theme);
        return type == 0 ? new NumberSlantLayout(rows, theme) : new NumberStraightLayout(rows, theme);
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        int plans = plans(pieceCount).size();
        for (int theme = 0; pieceCount > 1 && theme < plans * 2; theme++) {
            layouts.add(getPuzzleLayout(0, pieceCount, theme));
        }
        for (int theme = 0; theme < plans; theme++) {
            layouts.add(getPuzzleLayout(1, pieceCount, theme));
        }
        return layouts;
    }

    private static List<int[]> plans(int count) {
        int cols = Math.max(1, (int) Math.ceil(Math.sqrt(count)));
        int[] grid = new int[(count + cols - 1) / cols];
        for (int r = 0; r < grid.length; r++) {
            grid[r] = count / grid.length + (r < count % grid.length ? 1 : 0);
        }
        int[] column = new int[count];
        Arrays.fill(column, 1);
        List<int[]> plans = new ArrayList<>();
        for (int[] plan : new int[][]{grid, {count}, column, {1, count - 1}, {count - 1, 1}}) {
            boolean usable = plan.length > 0 && Arrays.stream(plan).allMatch(n -> n > 0);
            for (int[] known : plans) {
                usable &= !Arrays.equals(known, plan);
            }
            if (usable) {
                plans.add(plan);
            }
        }
        return plans;
    }
}
