/* Stand-in for MPAndroidChart com.github.mikephil.charting.data.RadarEntry: one axis value of a radar chart; data (if a String) labels the axis. */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value, Object data) {
        super(value, data);
    }
}
