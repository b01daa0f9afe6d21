/*
 * Home module that pages through the stored connection history, three entries per page.
 * ConnectionPagerAdapter takes the repository's item list when created. It builds each page as a
 * ConnectionItemView with up to three rows, or as one placeholder text when the list is empty.
 * refresh rebinds the pager to pagerAdapter and, in right-to-left layouts, jumps to the last page;
 * that page holds the first entries because the adapter mirrors page order. pagerAdapter and host
 * are assigned from outside, and refresh needs host to be set.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import de.talnolor.android.R;

import app.core.data.Connection;
import app.base.data.history.ConnectionHistoryEntry;
import app.base.data.history.History;
import app.base.data.history.HistoryEntry;
import app.base.data.history.HistoryRepository;
import app.base.home.model.HistoryModel;
import app.base.home.module.ConnectionClickListener;
import app.base.home.module.RefreshableModule;
import app.core.main.MenuHolder;
import app.core.tariff.format.TariffTextFormatter;
import app.core.util.AppFlags;
import app.core.util.BaseViewUtils;

import java.util.List;

public class HomeModulePlannedConnectionsView extends HomeModulePagerView implements RefreshableModule {

    public HistoryModel historyModel;

    public ConnectionPagerAdapter pagerAdapter;

    public MenuHolder host;

    public HomeModulePlannedConnectionsView(Context context) {
        super(context);

        initPager(R.layout.haf_view_home_module_plannedconnections,
                de.talnolor.common.R.id.home_module_plannedconnections_pager,
                de.talnolor.common.R.id.home_module_plannedconnections_page_indicator);
    }

    @Override
    public void refresh() {
        // Setting null first makes the pager drop its pages, so rebinding the same adapter
        // rebuilds every page.
        setPagerAdapter(null);
        setPagerAdapter(pagerAdapter);

        // In right-to-left layouts the first entries are on the last page, so the pager starts
        // there.
        if (AppFlags.isRightToLeft(host.getContext()) && pagerAdapter != null && viewPager != null) {
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
        }
    }


    public class ConnectionPagerAdapter extends PagerAdapter {


        /**
         * Pages are cut from this list, and each entry is cast to ConnectionHistoryEntry when its
         * page is built.
         */
        public final List<HistoryEntry<Connection>> connections;

        public boolean reverseOrder = false;

        public ConnectionPagerAdapter() {
            connections = ((HistoryRepository) History.getConnectionRepository()).getItems();
            reverseOrder = AppFlags.isRightToLeft(getContext());

        }

        @Override
        public int getCount() {
            // Pages of three, rounded up, with at least one page for the empty placeholder; e.g. 7
            // entries give 3 pages and 0 entries give 1.
            return Math.max((int) Math.ceil(connections.size() / 3f), 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            if (connections.size() == 0) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 8, 0, 8);
                textView.setText(de.talnolor.common.R.string.haf_history_no_favorites);
                view = textView;
            } else {
                if (reverseOrder) {
                    // Mirrors page order for right-to-left; e.g. with 3 pages, page 0 shows
                    // entries 6 onward.
                    position = getCount() - position - 1;
                }
                int start = position * 3;
                // The last page may be short; e.g. with 7 entries, page 2 has start 6 and end 7,
                // so one row.
                int end = start + Math.min(3, connections.size() - start);
                ConnectionHistoryEntry[] curConnections = new ConnectionHistoryEntry[end - start];
                for (int i = 0; i < curConnections.length; i++) {
                    curConnections[i] = (ConnectionHistoryEntry) connections.get(start + i);
                }
                view = new ConnectionItemView(getContext(), curConnections);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public class ConnectionItemView extends LinearLayout {

        /**
         * Adds one row per entry, in order, showing departure and arrival times and names plus the
         * duration; each row's click goes to a ConnectionClickListener for its connection.
         */
        public ConnectionItemView(Context context, ConnectionHistoryEntry[] conns) {
            super(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setOrientation(VERTICAL);
            setLayoutParams(lp);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (ConnectionHistoryEntry curConn : conns) {
                View view = inflater.inflate(R.layout.haf_view_plannedconnection_item, this, false);
                Connection con = (Connection) curConn.getData();
                BaseViewUtils.setText(view.findViewById(de.talnolor.common.R.id.text_history_item_from_time),
                        TariffTextFormatter.formatTime(getContext(), con.getDeparture().getDepartureTime(), true));
                BaseViewUtils.setText(view.findViewById(de.talnolor.common.R.id.text_history_item_from),
                        con.getDeparture().getLocation().getName());
                BaseViewUtils.setText(view.findViewById(de.talnolor.common.R.id.text_history_item_to_time),
                        TariffTextFormatter.formatTime(getContext(), con.getArrival().getArrivalTime(), true));
                BaseViewUtils.setText(view.findViewById(de.talnolor.common.R.id.text_history_item_to),
                        con.getArrival().getLocation().getName());
                BaseViewUtils.setText(view.findViewById(de.talnolor.common.R.id.text_history_item_time),
                        TariffTextFormatter.formatDuration(getContext(), con.getDuration()));
                // The shared params make each row full width and as tall as its content.
                addView(view, lp);
                view.setOnClickListener(new ConnectionClickListener(this, con));
            }
        }
    }
}
