package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view (laid out vertically) that shows more while it is expanded; an {@link ExpandView} tells
 * the one it wraps when it expands or collapses.
 */
public abstract class ExpandableView extends LinearLayout {

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public abstract void setExpanded(boolean expanded);
}
