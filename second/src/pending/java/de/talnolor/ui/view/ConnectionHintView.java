/*
 * A focusable hint row, inflated from a fixed layout, that shows a hint string resource and a
 * formatted journey date. Both constructors run the same inflation and view binding before either
 * setter can be used.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import de.talnolor.android.R;

import core.app.util.DateStyle;
import app.core.tariff.format.TariffTextFormatter;
import core.app.data.JourneyTime;

public class ConnectionHintView extends RelativeLayout {

    public TextView hintText;
    public TextView dateText;

    public ConnectionHintView(final Context context) {
        super(context);
        initViews();
    }

    public ConnectionHintView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Shared by both constructors, so the views are bound however the view is created.
     */
    public void initViews() {
        setFocusable(true);
        int layoutId = R.layout.haf_view_hint_connection;
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        dateText = findViewById(de.talnolor.common.R.id.text_connection_date);
        hintText = findViewById(de.talnolor.common.R.id.text_connection_hint);
    }

    public void setDateText(JourneyTime date) {
        // The date is formatted before the null check, so formatting runs even when the layout has
        // no date view.
        String dateString = TariffTextFormatter.formatDateTime(getContext(), date, true, DateStyle.NORMAL);
        if (dateText != null) {
            dateText.setText(dateString);
        }
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setHintText(@StringRes int text) {
        if (hintText != null) {
            hintText.setText(text);
        }
    }
}
