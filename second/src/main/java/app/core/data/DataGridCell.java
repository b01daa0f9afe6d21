package app.core.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One cell of a {@link DataGrid}: its lines of text, an icon, and how it is laid out.
 */
public class DataGridCell implements Serializable {

    private static final long serialVersionUID = 1L;

    public final List<String> texts = new ArrayList<>();
    public int icon;
    public int layoutResource;
    public int colspan = 1;
    public float weight;
}
