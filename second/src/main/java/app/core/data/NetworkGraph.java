package app.core.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The lines through a location as a graph: which stops follow which, per line, for drawing.
 */
public class NetworkGraph implements Serializable {

    private static final long serialVersionUID = 1L;

    /** per line name, the stop names in their order */
    public final List<String> lineNames = new ArrayList<>();
    public final List<List<String>> stopSequences = new ArrayList<>();

    public void addLine(String lineName, List<String> stops) {
        lineNames.add(lineName);
        stopSequences.add(new ArrayList<>(stops));
    }
}
