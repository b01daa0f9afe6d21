/*
 * A ViewPager whose inner adapter reads the page list the pager owns. setData replaces that list
 * and the template name, then tells the adapter. Each page becomes a WebView that loads the page's
 * HTML directly and sends taps to the listener.
 */
package de.rendavia.mticket.ticket.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.model.ticket.TicketDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ticket (its template's pages, HTML), one a swipe; a page tapped goes to the
 * listener. The week's template name, when the shop set one, is the pages' style class.
 */
public class TicketPager extends ViewPager {

    /**
     * Shared by the pager and its adapter; it stays empty when the ticket data, its details, the
     * template or the template's page list is missing.
     */
    private final List<String> pages = new ArrayList<>();
    private String templateName;
    private View.OnClickListener listener;

    public TicketPager(@NonNull Context context) {
        this(context, null);
    }

    public TicketPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PageAdapter());
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setData(Context context, TicketData ticketData, BaseTicketMeta meta, String templateName) {
        pages.clear();
        this.templateName = templateName;
        TicketDetails details = ticketData == null ? null : ticketData.getDetails();
        if (details != null && details.getTemplate() != null && details.getTemplate().getPages() != null) {
            pages.addAll(details.getTemplate().getPages());
        }
        // Without this, the adapter's count would no longer match what ViewPager last saw, and
        // ViewPager throws an exception.
        getAdapter().notifyDataSetChanged();
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WebView page = new WebView(container.getContext());
            // With the template name "x" and the page "<p>A</p>", the body is <div
            // class="x"><p>A</p></div>; a null name leaves the page as it is.
            String body = templateName == null ? pages.get(position)
                    : "<div class=\"" + templateName + "\">" + pages.get(position) + "</div>";
            page.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
            // The listener is read when the page is created, so one set later only reaches pages
            // created after that.
            page.setOnClickListener(listener);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page is destroyed right after it is removed, because a fresh WebView is created
            // for every page.
            container.removeView((View) object);
            ((WebView) object).destroy();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so no page
            // keeps showing the HTML of the previous data.
            return POSITION_NONE;
        }
    }
}
