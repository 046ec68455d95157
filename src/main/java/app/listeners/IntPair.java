package app.listeners;

import app.util.AppUtils;

public class IntPair {
    public int coordX;
    public int coordY;

    public IntPair(int coordX, int coordY) {
        this.coordX = coordX;
        this.coordY = coordY;
    }

    @Override
    public String toString() {
        return AppUtils.appendIntAndString(AppUtils.newStringBuilder("{").append(coordX).append(", "), coordY, "}");
    }
}
