/* Stand-in for MPAndroidChart com.github.mikephil.charting.highlight.Highlight: which value is picked and where it is drawn. */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;
    private final float drawX;
    private final float drawY;

    /**
     * MPAndroidChart has no such constructor; there setDraw sets the draw point.
     */
    public Highlight(float x, int dataSetIndex, float drawX, float drawY) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
        this.drawX = drawX;
        this.drawY = drawY;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }
}
