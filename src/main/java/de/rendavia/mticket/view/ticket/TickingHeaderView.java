package de.rendavia.mticket.view.ticket;

import android.content.Context;

import java.util.Locale;

/**
 * A ticket header text that changes every second while active (the time a ticket stays valid, a
 * countdown): inspectors see the ticket is live.
 */
public abstract class TickingHeaderView extends TextHeaderView {

    private boolean active;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(currentText(System.currentTimeMillis()));
            if (active) {
                postDelayed(this, 1000);
            }
        }
    };

    TickingHeaderView(Context context, BorderStyle border) {
        super(context, border);
    }

    abstract CharSequence currentText(long now);

    public void setActive(boolean active) {
        this.active = active;
        removeCallbacks(tick);
        if (active) {
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    static String duration(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
