/*
 * A LinearLayout that inflates the news feed layout and fills it from one NewsFeedViewModel when
 * setViewModel is called. Static items get a content background and no click handling. Other items
 * get a selectable background and a NewsClickListener. Image, title, description, new-message
 * badge and alarm button are filled from the model's item. Content descriptions, alarm state and
 * alarm data are observed against the given lifecycle owner, so they keep updating for as long as
 * that owner allows. Each child is looked up by id and skipped when it is absent, so the layout
 * may leave any of them out.
 */
package de.talnolor.ui.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.OnlineImageView;

import app.core.util.BaseViewUtils;
import app.core.tariff.format.TariffTextFormatter;
import app.ui.news.listener.NewsAlarmClickListener;
import app.ui.news.listener.NewsAlarmObserver;
import app.ui.news.listener.NewsClickListener;
import app.ui.news.listener.NewsImageListener;
import app.ui.news.viewmodel.NewsFeedViewModel;

public class NewsFeedView extends LinearLayout {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public NewsFeedView(Context context) {
        super(context);
        // The layout is inflated without attaching and then added, so its root becomes the single
        // child of this view; the other constructor does the same.
        View inflatedLayout = LayoutInflater.from(getContext()).inflate(R.layout.haf_view_news_feed, this, false);
        addView(inflatedLayout);
    }

    public NewsFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflatedLayout = LayoutInflater.from(getContext()).inflate(R.layout.haf_view_news_feed, this, false);
        addView(inflatedLayout);
    }

    /**
     * Every view update happens here; the observers registered below are tied to lifecycleOwner
     * rather than to this view's attachment.
     */
    public void setViewModel(@NonNull LifecycleOwner lifecycleOwner, @NonNull NewsFeedViewModel newsFeedViewModel) {
        View containerView = findViewById(de.talnolor.common.R.id.news_feed_view_container);
        if (containerView != null) {
            containerView.setBackgroundResource(newsFeedViewModel.isStatic ? de.talnolor.style.R.drawable.haf_background_content : de.talnolor.style.R.drawable.haf_selectable_item_background);
            if (!newsFeedViewModel.isStatic) {
                containerView.setOnClickListener(new NewsClickListener(newsFeedViewModel));
            } else {
                // Passing a null listener does not clear the clickable state that an earlier
                // non-null listener set, so clickable is turned off explicitly as well.
                containerView.setOnClickListener(null);
                containerView.setClickable(false);
            }
        }
        OnlineImageView onlineImageView = findViewById(de.talnolor.common.R.id.news_feed_view_image);
        if (onlineImageView != null) {
            // The background colour is chosen from whether a drawable is already present, before
            // any download starts: with a drawable the normal background is used, without one the
            // missing-image background.
            if (newsFeedViewModel.getImageDrawable() != null) {
                onlineImageView.setBackgroundResource(de.talnolor.common.R.color.online_image_background);
            } else {
                onlineImageView.setBackgroundResource(de.talnolor.common.R.color.online_image_background_missing);
            }
            onlineImageView.setImageDrawable(newsFeedViewModel.getImageDrawable());
            // The download listener is attached before the URL is set, and it gets this view, the
            // model and the image view.
            onlineImageView.setDownloadCompleteListener(new NewsImageListener(this, newsFeedViewModel, onlineImageView));
            onlineImageView.setImageUrl(newsFeedViewModel.getImageUrl());
        }
        View contentView = findViewById(de.talnolor.common.R.id.news_feed_view_content);
        if (contentView != null) {
            newsFeedViewModel.contentDescription.observe(lifecycleOwner, contentView::setContentDescription);
        }

        TextView titleView = findViewById(de.talnolor.common.R.id.news_feed_view_title);
        String title = newsFeedViewModel.item.title;
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView descriptionView = findViewById(de.talnolor.common.R.id.news_feed_view_description);
        String description = newsFeedViewModel.item.description;
        if (descriptionView != null) {
            descriptionView.setText(description);
        }
        // The description is shown only for a non-null, non-empty string, so an empty "" hides the
        // view even though its text was set.
        BaseViewUtils.bindVisibility(descriptionView, description != null && !description.isEmpty());
        BaseViewUtils.bindVisibility(findViewById(de.talnolor.common.R.id.new_channel_messages_badge), newsFeedViewModel.item.hasNewChannelMessages);
        View alarmButton = findViewById(de.talnolor.common.R.id.news_feed_view_alarm);
        if (alarmButton != null) {
            newsFeedViewModel.alarmContentDescription.observe(lifecycleOwner, alarmButton::setContentDescription);
            alarmButton.setOnClickListener(new NewsAlarmClickListener(newsFeedViewModel));
            // The button is shown only when the item has an alarm and push flag 16 is set in
            // MainConfig; the listener and observers are attached either way.
            BaseViewUtils.bindVisibility(alarmButton, newsFeedViewModel.item.hasAlarm && MainConfig.instance.hasPushFlag(16));
            newsFeedViewModel.alarm.observe(lifecycleOwner, new NewsAlarmObserver(alarmButton));
            TariffTextFormatter.bindAlarm(alarmButton, lifecycleOwner, newsFeedViewModel.alarmData);
        }
    }


}
