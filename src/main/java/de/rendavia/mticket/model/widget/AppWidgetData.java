package de.rendavia.mticket.model.widget;

/**
 * A home screen widget of the library: its id and width in cells.
 */
public class AppWidgetData {

    private final int widgetId;
    private final int width;

    public AppWidgetData(int widgetId, int width) {
        this.widgetId = widgetId;
        this.width = width;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public int getWidth() {
        return width;
    }
}
