package com.welterel.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A label and its value in one line, "幸运颜色：红色". The label is the view's hint.
 */
public class MapTextView extends AppCompatTextView {

    public MapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(String value) {
        setText(getHint() + "：" + (value == null ? "" : value));
    }
}
