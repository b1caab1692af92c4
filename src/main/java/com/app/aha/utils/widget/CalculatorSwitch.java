package com.app.aha.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.app.aha.R;

/**
 * One calculator input: a label (the layout's app:label) and a switch beside it. The listener sits
 * on the switch itself, so setChecked on mCalcSwitch from code reaches it as a tap does.
 */
public class CalculatorSwitch extends LinearLayout {

    private TextView mLabel;
    public Switch mCalcSwitch;

    public CalculatorSwitch(Context context) {
        this(context, null);
    }

    public CalculatorSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mCalcSwitch = new Switch(context);
        addView(mCalcSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalculatorSwitch);
        mLabel.setText(a.getString(R.styleable.CalculatorSwitch_label));
        a.recycle();
    }

    /**
     * Replaces the label text, e.g. when the same switch means another thing on another tab.
     */
    public void setDefinition(String definition) {
        mLabel.setText(definition);
    }

    /**
     * A null listener removes the current one.
     */
    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        mCalcSwitch.setOnCheckedChangeListener(listener);
    }
}
