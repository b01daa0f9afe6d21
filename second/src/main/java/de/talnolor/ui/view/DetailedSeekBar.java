/*
 * Vertical layout that inflates a title, a seek bar and a value text, takes the title from XML,
 * and forwards enabling, progress and the change listener to the inner views. The value text is
 * set by callers. setValueText also updates the seek bar's content description.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import de.talnolor.android.R;

/**
 * A seek bar with a title and a text showing its value.
 */
public class DetailedSeekBar extends LinearLayout {

    public TextView titleView;
    public TextView valueView;
    public SeekBar seekBar;

    public DetailedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public final void initViews(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Orientation is set before inflating; the inflated children are then found by id.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_detailed_seek_bar, this, true);
        titleView = findViewById(de.talnolor.common.R.id.seek_detailedseekbar_title);
        seekBar = findViewById(de.talnolor.common.R.id.seek_detailedseekbar_seekbar);
        valueView = findViewById(de.talnolor.common.R.id.seek_detailedseekbar_value);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DetailedSeekBar, 0, 0);
        try {
            // Index 0 of the DetailedSeekBar styleable holds the title text.
            titleView.setText(typedArray.getText(0));
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only direct children are toggled; views nested deeper keep their own state.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setValueText(CharSequence value) {
        valueView.setText(value);
        // Joins title and value with a space; for example, title "Volume" and value "7" give
        // "Volume 7". It uses the title's current text, so a later setTitle leaves this
        // description stale until the value is set again.
        seekBar.setContentDescription(titleView.getText() + " " + value);
    }

}
