/*
 * Base for home-screen cards. It is a vertical LinearLayout with a card background, which
 * subclasses fill by inflating a layout into it. It also provides shared caption, progress-hiding
 * and press-tracking helpers. Subclasses set trackingName and may override onShown, onHidden and
 * getBackgroundResource.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import de.talnolor.common.R;
import de.talnolor.tracking.Webbug;

import app.data.DateTime;
import app.core.util.ThreadUtils;
import app.core.util.BaseViewUtils;

public abstract class HomeModuleView extends LinearLayout {

    /**
     * Holds the result of inflating with attachToRoot true, which is this view itself, so lookups
     * through it search the whole card.
     */
    public View contentView = null;

    public String trackingName;

    public DateTime lastRefreshTime;

    public HomeModuleView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        // getBackgroundResource is an overridable call made during construction, so an override
        // runs before the subclass's own fields are initialised.
        setBackgroundResource(getBackgroundResource());
    }

    public void inflateLayout(@LayoutRes int layout) {
        contentView = LayoutInflater.from(getContext()).inflate(layout, this, true);
    }

    public void hideProgress() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread so callers on other threads may use it. contentView must
                // already be inflated.
                BaseViewUtils.setVisible(contentView.findViewById(R.id.home_module_progress), false);
            }
        });
    }

    public final void trackPressed() {
        Webbug.trackEvent("homescreen-module-pressed", new Webbug.Param("type", trackingName));
    }

    public void setCaption(CharSequence title) {
        TextView titleTextView = findViewById(R.id.home_module_caption_text);
        // A missing caption view or a null title leaves the existing caption unchanged.
        if (titleTextView != null && title != null) {
            titleTextView.setText(title);
        }
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public void setModuleTrackingName(String trackingName) {
        this.trackingName = trackingName;
    }

    public int getBackgroundResource() {
        return de.talnolor.android.R.drawable.haf_background_card_home;
    }
}
