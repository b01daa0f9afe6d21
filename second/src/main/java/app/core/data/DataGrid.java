package app.core.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A table of information about a location, e.g. opening hours ("OH") or services ("S"): cells by
 * column, each column a list of rows.
 */
public class DataGrid implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String key;
    public final String title;
    public final int columnCount;
    public final int rowCount;
    public final List<List<DataGridCell>> columns = new ArrayList<>();

    public DataGrid(String key, String title, int columnCount, int rowCount) {
        this.key = key;
        this.title = title;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        for (int c = 0; c < columnCount; c++) {
            List<DataGridCell> column = new ArrayList<>();
            for (int r = 0; r < rowCount; r++) {
                column.add(new DataGridCell());
            }
            columns.add(column);
        }
    }

    public DataGridCell getCell(int column, int row) {
        return columns.get(column).get(row);
    }
}
