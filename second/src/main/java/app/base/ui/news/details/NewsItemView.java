package app.base.ui.news.details;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import app.core.data.rss.RssItem;
import app.core.util.BaseViewUtils;
import de.talnolor.common.R;
import de.talnolor.ui.view.OnlineImageView;

/**
 * A news entry as the app shows it (title, text, date, picture, link), bound into a news item
 * layout or shown in detail by the {@link NewsNavigator}.
 */
public class NewsItemView {

    public final Context context;
    public final Entry entry;
    /** whether binding also makes the picture visible; false leaves that to the caller */
    public boolean showImage = true;

    public NewsItemView(Context context, RssItem item) {
        this.context = context;
        this.entry = new Entry(item);
    }

    /** The URL of the entry's picture, or null. */
    @Nullable
    public String getImage() {
        return entry.image.url;
    }

    /** Fills a news item layout (news_item_title, _date, _text, _image) with the entry. */
    public static void bind(View view, NewsItemView news) {
        BaseViewUtils.setTextOrHide((TextView) view.findViewById(R.id.news_item_title), news.entry.title);
        BaseViewUtils.setTextOrHide((TextView) view.findViewById(R.id.news_item_date), news.getDateText());
        BaseViewUtils.setTextOrHide((TextView) view.findViewById(R.id.news_item_text), news.getText());
        OnlineImageView image = view.findViewById(R.id.news_item_image);
        if (image != null) {
            image.setImageUrl(news.getImage());
            if (news.showImage) {
                BaseViewUtils.setVisible(image, news.getImage() != null);
            }
        }
    }

    /** The date of the entry as a date (with the time when it is today), or null without one. */
    @Nullable
    public CharSequence getDateText() {
        return entry.timestamp == 0 ? null : DateUtils.formatDateTime(context, entry.timestamp,
                DateUtils.isToday(entry.timestamp) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE);
    }

    /** The text of the entry without its markup. */
    @Nullable
    public CharSequence getText() {
        return entry.text == null ? null : HtmlCompat.fromHtml(entry.text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim();
    }

    public static class Entry {
        public final String id;
        public final String title;
        public final String text;
        public final String link;
        public final long timestamp;
        public final Image image;

        public Entry(RssItem item) {
            id = item.id;
            title = item.title;
            text = item.description;
            link = item.link;
            timestamp = item.timestamp;
            image = new Image(item.imageUrl);
        }
    }

    /** A picture: by URL, or as a bitmap the entry carries. */
    public static class Image {
        @Nullable
        public final String url;
        @Nullable
        public Bitmap bitmap;

        public Image(@Nullable String url) {
            this.url = url;
        }
    }
}
