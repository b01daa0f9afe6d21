/*
 * One shared instance turns a NewsItemView into an alert dialog: the date, when there is one, and
 * a blank line precede the plain text, a cancel button closes it, and a button opening the link is
 * added only for a non-empty link.
 */
package app.base.ui.news.details;

import androidx.appcompat.app.AlertDialog;

import android.text.TextUtils;

import app.core.util.AppFlags;

/**
 * Shows a news entry in detail: its title, date and text, and a button that opens its link.
 */
public class NewsNavigator {

    private static final NewsNavigator INSTANCE = new NewsNavigator();

    public static NewsNavigator getInstance() {
        return INSTANCE;
    }

    public void show(NewsItemView news) {
        StringBuilder message = new StringBuilder();
        if (news.getDateText() != null) {
            message.append(news.getDateText()).append("\n\n");
        }
        if (news.getText() != null) {
            message.append(news.getText());
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(news.context)
                .setTitle(news.entry.title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null);
        // TextUtils.isEmpty treats a null and an empty link alike, so neither gets the open-link
        // button.
        if (!TextUtils.isEmpty(news.entry.link)) {
            dialog.setPositiveButton(de.talnolor.common.R.string.haf_news_open_link, (d, which) -> AppFlags.openUrl(news.context, news.entry.link, 0));
        }
        dialog.show();
    }
}
