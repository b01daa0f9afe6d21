/*
 * A placeholder for an empty list that inflates its layout into itself and shows either a progress
 * bar or a text hint, never both. Both constructors start it in loading mode.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MainThread;

import de.talnolor.android.R;

import app.core.ui.text.ClickableMovementMethod;
import app.core.util.AppFlags;

public class EmptyAdapterView extends FrameLayout {
    public ProgressBar progressBar;
    public TextView emptyText;

    @MainThread
    public EmptyAdapterView(Context context) {
        super(context);
        initViews();
    }

    @MainThread
    public EmptyAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_empty_adapter, this, true);
        progressBar = findViewById(de.talnolor.common.R.id.list_empty_loading);
        emptyText = findViewById(de.talnolor.common.R.id.list_empty);
        // The clickable movement method lets links in the hint text respond to taps.
        emptyText.setMovementMethod(ClickableMovementMethod.getInstance());

        setProgressMode(true);
    }

    /**
     * @param loading show loading irc or no data hint
     */
    public void setProgressMode(final boolean loading) {
        // Both visibilities are set in the same Runnable, so loading shows only the progress bar
        // and not loading shows only the text.
        AppFlags.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(loading ? VISIBLE : GONE);
                emptyText.setVisibility(loading ? GONE : VISIBLE);
            }
        });
    }

    public void setText(CharSequence text) {
        // The text is only visible after setProgressMode(false).
        emptyText.setText(text);
    }
}
