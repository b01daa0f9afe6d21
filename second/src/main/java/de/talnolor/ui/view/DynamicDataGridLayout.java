/*
 * Renders a DataGrid as a GridLayout with one TextView per non-null cell, and removes and rebuilds
 * every child on each setDataGrid call. Layouts registered with setLayoutForColumn are read only
 * while setDataGrid builds the views, so they must be registered before the grid is set to have
 * any effect. Cells are looked up column first and then row, but views are added row by row.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import de.talnolor.R;

import app.core.data.DataGrid;
import app.core.data.DataGridCell;
import app.core.util.BaseViewUtils;

import java.util.HashMap;

public class DynamicDataGridLayout extends GridLayout {
    public DataGrid dataGrid;

    public HashMap<Integer, Integer> columnLayouts = new HashMap<>();

    public DynamicDataGridLayout(Context context) {
        super(context);
    }

    /**
     * Sets the instance of DataGrid that should be rendered
     */
    public void setDataGrid(DataGrid dataGrid) {
        this.dataGrid = dataGrid;
        removeAllViews();

        if (this.dataGrid == null) return;

        setColumnCount(this.dataGrid.columnCount);
        setRowCount(this.dataGrid.rowCount);

        for (int rowIndex = 0; rowIndex < this.dataGrid.rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < this.dataGrid.columnCount; colIndex++) {
                // columns is indexed by column first, then by row.
                DataGridCell cell = this.dataGrid.columns.get(colIndex).get(rowIndex);

                // A null cell adds no view and leaves that grid position empty.
                if (cell == null) continue;

                TextView view = null;

                // Create a custom view from layout resource if either a layout was passed to the data grid
                // via setLayoutForColumn() or when the DataGridCell defines a layoutResource to be used.
                // If the custom view is inflated successfully and is a TextView with id R.id.text,
                // it is used instead of the default TextView class.

                if (columnLayouts.containsKey(colIndex) || cell.layoutResource != 0) {
                    // The cell's own layoutResource takes priority over the column's layout.
                    // Inflating with a null root means no layout params come from the XML, and the
                    // params set below are used instead.
                    View customView = LayoutInflater.from(getContext()).inflate(cell.layoutResource != 0 ? cell.layoutResource : columnLayouts.get(colIndex), null, false);

                    // Any other inflated view is discarded, and the plain TextView below is used.
                    if (customView != null && customView instanceof TextView && customView.getId() == R.id.text) {
                        view = (TextView) customView;
                    }
                }

                if (view == null) {
                    view = new TextView(getContext());
                    view.setGravity(Gravity.TOP | Gravity.LEFT);
                    // Converts 80 dp to pixels, so a density of 2.0 gives a minimum width of 160
                    // px.
                    view.setMinWidth((int) (80f * getContext().getResources().getDisplayMetrics().density));
                }

                // Only the cell's first text is shown.
                BaseViewUtils.setText(view, cell.texts.get(0));

                if (cell.icon != 0) {
                    // The icon goes in the top slot, so it is drawn above the text.
                    view.setCompoundDrawablesWithIntrinsicBounds(0, cell.icon, 0, 0);
                }

                LayoutParams layoutParams;
                // A weighted cell always spans one column and ignores colspan. An unweighted cell
                // spans colspan columns and has no weight.
                if (cell.weight > 0f)
                    layoutParams = new LayoutParams(GridLayout.spec(rowIndex), GridLayout.spec(colIndex, cell.weight));
                else
                    layoutParams = new LayoutParams(GridLayout.spec(rowIndex), GridLayout.spec(colIndex, cell.colspan));

                layoutParams.setGravity(Gravity.FILL);

                // A width of 0 keeps the text's own width out of the column sizing, and FILL
                // gravity then stretches the view to the space it is given. This applies to
                // spanning cells and to an unweighted cell in the last column.
                if (cell.colspan > 1 || (cell.weight <= 0f && colIndex == this.dataGrid.columnCount - 1)) {
                    layoutParams.width = 0;
                }

                view.setLayoutParams(layoutParams);

                addView(view);
            }
        }

    }

    /**
     * Replaces any earlier layout for that index. It is only used by the next setDataGrid call.
     */
    public void setLayoutForColumn(int index, int layoutId) {
        columnLayouts.put(index, layoutId);
    }
}
