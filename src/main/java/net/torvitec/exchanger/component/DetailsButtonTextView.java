/*
 * TextView that also carries a Rate set from outside; the view only stores and returns it and
 * never draws or reads it itself.
 */
package net.torvitec.exchanger.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import net.torvitec.exchanger.domain.Rate;

public class DetailsButtonTextView extends TextView {

    private Rate rate;

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public DetailsButtonTextView(Context context) {
        super(context);
    }

    public DetailsButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailsButtonTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This TextView constructor exists only from API level 21; the annotation just silences lint,
     * so calling it on older devices fails at runtime.
     */
    @SuppressLint("NewApi")
    public DetailsButtonTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
