package core.app.widget.grouped.list;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.core.tariff.format.TariffTextFormatter;
import core.common.data.StationTable;
import core.common.widget.nearby.NearbyDeparturesWidgetStore;
import de.talnolor.widget.nearbydepartures.R;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a nearby departures widget's list: the departures of its stored board grouped by
 * line and direction (in the order of their next departure), each row with the next times.
 */
public class GroupedDepartureListFactory implements RemoteViewsService.RemoteViewsFactory {

    public static final int TIMES_PER_ROW = 3;

    /** One line in one direction with its departures. */
    public static class Group {
        public final String line;
        public final String direction;
        public final List<StationTable.Entry> departures = new ArrayList<>();

        Group(String line, String direction) {
            this.line = line;
            this.direction = direction;
        }
    }

    public final Context context;
    public final int widgetId;
    public final List<Group> groups = new ArrayList<>();

    public GroupedDepartureListFactory(Context context, int widgetId) {
        this.context = context;
        this.widgetId = widgetId;
    }

    public static List<Group> group(StationTable table) {
        Map<String, Group> byKey = new LinkedHashMap<>();
        for (StationTable.Entry entry : table.entries) {
            String key = entry.lineName + "\u0000" + entry.direction;
            Group group = byKey.get(key);
            if (group == null) {
                group = new Group(entry.lineName, entry.direction);
                byKey.put(key, group);
            }
            group.departures.add(entry);
        }
        return new ArrayList<>(byKey.values());
    }

    @Override
    public void onCreate() {
    }

    /** Reads the widget's stored board again. */
    @Override
    public void onDataSetChanged() {
        groups.clear();
        try (FileInputStream in = context.openFileInput(NearbyDeparturesWidgetStore.getResultFileName(widgetId))) {
            groups.addAll(group(StationTable.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
        } catch (Exception e) {
            // no board stored (yet): the list is empty
        }
    }

    @Override
    public void onDestroy() {
        groups.clear();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Group group = groups.get(position);
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.haf_widget_nearbydepartures_row);
        row.setTextViewText(R.id.widget_nearbydepartures_row_line, group.line);
        row.setTextViewText(R.id.widget_nearbydepartures_row_direction, group.direction);
        StringBuilder times = new StringBuilder();
        for (int i = 0; i < group.departures.size() && i < TIMES_PER_ROW; i++) {
            StationTable.Entry entry = group.departures.get(i);
            if (i > 0) {
                times.append("  ");
            }
            times.append(TariffTextFormatter.formatTime(context, entry.plannedTime));
            if (entry.getDelayMinutes() > 0) {
                times.append(" +").append(entry.getDelayMinutes());
            }
        }
        row.setTextViewText(R.id.widget_nearbydepartures_row_times, times);
        // fills the list's click template: opens the board of the widget's station
        row.setOnClickFillInIntent(R.id.widget_nearbydepartures_row, new Intent());
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
