/*
 * Mutable pair of two ints that toString renders as {index, score}. For example, index 2 and score
 * 7 give {2, 7}.
 */
package app.listeners;

import app.util.AppUtils;

public class IntPair {
    public int index;
    public int score;

    public IntPair(int index, int score) {
        this.index = index;
        this.score = score;
    }

    @Override
    public String toString() {
        return AppUtils.appendIntAndString(AppUtils.newStringBuilder("{").append(index).append(", "), score, "}");
    }
}
