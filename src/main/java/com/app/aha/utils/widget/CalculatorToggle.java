package com.app.aha.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.aha.R;

/**
 * A labelled choice between two options (app:label, app:firstOption, app:secondOption). The first
 * option starts selected; "checked" means the second one is selected, which for sex is female.
 */
public class CalculatorToggle extends LinearLayout {

    private RadioButton mSecondOption;

    public CalculatorToggle(Context context) {
        this(context, null);
    }

    public CalculatorToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalculatorToggle);
        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setText(a.getString(R.styleable.CalculatorToggle_label));
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        RadioGroup group = new RadioGroup(context);
        group.setOrientation(HORIZONTAL);
        RadioButton firstOption = new RadioButton(context);
        firstOption.setText(a.getString(R.styleable.CalculatorToggle_firstOption));
        mSecondOption = new RadioButton(context);
        mSecondOption.setText(a.getString(R.styleable.CalculatorToggle_secondOption));
        a.recycle();
        group.addView(firstOption);
        group.addView(mSecondOption);
        // The group gives each button an id, which check() needs.
        group.check(firstOption.getId());
        addView(group, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The listener gets true when the second option is chosen and false when the first one is. A
     * null listener removes the current one.
     */
    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        mSecondOption.setOnCheckedChangeListener(listener);
    }
}
