/*
 * Stand-in for MPAndroidChart com.github.mikephil.charting.charts.RadarChart: draws a web with one
 * spoke per entry, each data set as a polygon (filled if asked), the entries' String data as axis
 * labels; a tap picks the nearest spoke and shows the marker there.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Scales every polygon from zero to the largest entry value and draws a fixed five-ring web,
 * without the library's YAxis or renderer settings.
 */
public class RadarChart extends View {
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private MarkerView marker;
    private Highlight highlight;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.LTGRAY);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(RadarData data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    private int spokes() {
        int n = 0;
        if (data != null) for (RadarDataSet set : data.getDataSets()) n = Math.max(n, set.getEntries().size());
        return n;
    }

    private float maxValue() {
        float max = 0;
        for (RadarDataSet set : data.getDataSets()) for (RadarEntry e : set.getEntries()) max = Math.max(max, e.getY());
        return max > 0 ? max : 1;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - labelPaint.getTextSize() * 2;
    }

    private float pointX(int i, int n, float r) {
        return getWidth() / 2f + r * (float) Math.sin(2 * Math.PI * i / n);
    }

    private float pointY(int i, int n, float r) {
        return getHeight() / 2f - r * (float) Math.cos(2 * Math.PI * i / n);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = spokes();
        if (n < 3 || radius() <= 0) return;
        float r = radius();
        for (int ring = 1; ring <= 5; ring++) {
            Path web = new Path();
            for (int i = 0; i < n; i++) {
                float x = pointX(i, n, r * ring / 5), y = pointY(i, n, r * ring / 5);
                if (i == 0) web.moveTo(x, y); else web.lineTo(x, y);
            }
            web.close();
            canvas.drawPath(web, webPaint);
        }
        float max = maxValue();
        List<RadarDataSet> sets = data.getDataSets();
        for (RadarDataSet set : sets) {
            List<RadarEntry> entries = set.getEntries();
            Path polygon = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float v = r * entries.get(i).getY() / max;
                if (i == 0) polygon.moveTo(pointX(i, n, v), pointY(i, n, v)); else polygon.lineTo(pointX(i, n, v), pointY(i, n, v));
                canvas.drawLine(getWidth() / 2f, getHeight() / 2f, pointX(i, n, r), pointY(i, n, r), webPaint);
                // Axis labels come from each entry's String data here; MPAndroidChart takes them
                // from the XAxis value formatter instead.
                Object label = entries.get(i).getData();
                if (label instanceof String) {
                    float lr = r + labelPaint.getTextSize();
                    canvas.drawText((String) label, pointX(i, n, lr), pointY(i, n, lr) + labelPaint.getTextSize() / 3, labelPaint);
                }
            }
            polygon.close();
            dataPaint.setColor(set.getColor());
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            canvas.drawPath(polygon, dataPaint);
            if (set.isDrawFilledEnabled()) {
                dataPaint.setStyle(Paint.Style.FILL);
                dataPaint.setAlpha(85);
                canvas.drawPath(polygon, dataPaint);
            }
        }
        if (highlight != null && marker != null) {
            RadarEntry e = sets.get(highlight.getDataSetIndex()).getEntries().get((int) highlight.getX());
            marker.refreshContent(e, highlight);
            marker.draw(canvas, highlight.getDrawX(), highlight.getDrawY());
        }
    }

    /**
     * A tap only picks a spoke on the first data set when the finger lifts; the library also lets
     * a drag rotate the chart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = spokes();
        if (event.getAction() != MotionEvent.ACTION_UP || n < 3 || data.getDataSets().isEmpty()) return true;
        double angle = Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY());
        if (angle < 0) angle += 2 * Math.PI;
        int index = (int) Math.round(angle / (2 * Math.PI / n)) % n;
        RadarDataSet set = data.getDataSets().get(0);
        if (index >= set.getEntries().size()) return true;
        float v = radius() * set.getEntries().get(index).getY() / maxValue();
        highlight = new Highlight(index, 0, pointX(index, n, v), pointY(index, n, v));
        invalidate();
        return true;
    }
}
