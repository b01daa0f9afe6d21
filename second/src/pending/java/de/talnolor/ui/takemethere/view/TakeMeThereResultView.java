/*
 * Shows a computed result for a destination. The constructor inflates the result layout into this
 * view and caches its name, countdown, duration, icon, circled countdown and progress children.
 * setData stores a countdown provider and posts a TakeMeThereResultUpdater for this view to the
 * view's message queue, so the update runs later on the UI thread instead of inside the call.
 */
package de.talnolor.ui.takemethere.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.talnolor.android.R;
import de.talnolor.ui.view.CircledCountdownView;

import app.core.data.countdown.CountdownProvider;
import app.core.ui.takemethere.view.TakeMeThereResultUpdater;

public class TakeMeThereResultView extends RelativeLayout implements CountdownProvider.CountdownListener {
    public TextView nameView;
    public TextView countdownView;
    public TextView durationView;
    public ImageView iconView;
    public CircledCountdownView countdownIcon;
    public ProgressBar progressBar;

    /**
     * Set only through setData, just before the updater is posted.
     */
    public CountdownProvider countdown;

    public TakeMeThereResultView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's children become children of this view; the
        // findViewById lookups below depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_takeme_result, this, true);
        nameView = findViewById(de.talnolor.common.R.id.text_takemethere_name);
        countdownView = findViewById(de.talnolor.common.R.id.text_takemethere_result_countdown);
        iconView = findViewById(de.talnolor.common.R.id.image_takemethere_icon);
        countdownIcon = findViewById(de.talnolor.common.R.id.icon_takemethere_result_countdown);
        durationView = findViewById(de.talnolor.common.R.id.text_takemethere_result_duration);
        progressBar = findViewById(de.talnolor.common.R.id.takemethere_result_progress);
    }

    public void setData(CountdownProvider countdown) {
        this.countdown = (countdown);
        // post defers the update until the view's queue runs it, so setData returns before any
        // child is changed.
        post(new TakeMeThereResultUpdater(this));
    }
}
