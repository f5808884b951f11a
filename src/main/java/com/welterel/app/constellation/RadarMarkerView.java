/*
 * Marker shown over a selected radar chart point; it writes the entry's value as a whole-number
 * percentage and places itself centred above the point.
 */
package com.welterel.app.constellation;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.welterel.app.R;

import java.text.DecimalFormat;

/***
 * 雷达图自定义标示
 */


public class RadarMarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format;

    public RadarMarkerView(Context context, int layoutResource){
        super(context,layoutResource);

        tvContent = (TextView) findViewById(R.id.tvContent);
        format = new DecimalFormat("##0");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The ##0 pattern drops the decimals with rounding, so a value of 72.6 shows as 73 %.
        tvContent.setText(format.format(e.getY()) + " %");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height plus 10px; an 80x40 marker gets
        // the offset (-40, -50).
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }
}
