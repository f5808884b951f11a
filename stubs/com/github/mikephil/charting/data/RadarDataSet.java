/* Stand-in for MPAndroidChart com.github.mikephil.charting.data.RadarDataSet: the entries of one radar polygon and its colour. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class RadarDataSet {
    private final List<RadarEntry> entries;
    private final String label;
    /**
     * The colour is fixed here with no setter, unlike MPAndroidChart, where setColor changes it.
     */
    private final int color = Color.rgb(140, 234, 255);
    private boolean drawFilled;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<RadarEntry> getEntries() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }
}
