/*
 * Abstract base for a view that shows one connection. setConnection stores the connection and the
 * selected index, calls the subclass's reload so it can rebuild its content, and then calls
 * invalidate so the view redraws. Subclasses supply the item count and the reload logic. Progress
 * updates are ignored unless a subclass overrides setProgress.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.data.Connection;

public abstract class ProductsView extends View {

    public Connection connection = null;
    public int selectedIndex = -1;

    public ProductsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ProductsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract int getItemCount();

    public abstract void reload();

    /**
     * Default implementation ignores progress updates.
     */
    public void setProgress(int progress, int max){

    }

    public void setConnection(Connection connection, int selectedIndex, int horizon) {
        this.connection = connection;
        this.selectedIndex = selectedIndex;
        reload();
        invalidate();
    }
}
