/*
 * A live Query over the Line table, with a mode that picks its SQL: mode 0 looks up one line by
 * id, and any other mode searches line names. LineQueries creates it for selectById (mode 0) and
 * search (mode 1). The constructor hands Query the routeListeners list for mode 0 and
 * stationListeners otherwise, so notifications sent to that list make the query run execute()
 * again.
 */
package app.database3;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public final class LineQuery extends Query {

    public final String lineId;
    public final LineQueries queries;
    public final int mode;

    public LineQuery(@NotNull LineQueries queries, @NotNull String lineId, @NotNull Function1 mapper, int mode) {
        super(mode != 1 ? queries.routeListeners : queries.stationListeners, mapper);

        this.mode = mode;
        this.queries = queries;
        this.lineId = lineId;
    }

    @NotNull
    @Override
    public final SqlCursor execute() {
        switch (mode) {
            case 0: {
                SqlDriver driver = queries.driver;
                Integer id = 1860250375;
                // LIMIT 1 returns at most one row even if several rows share the id.
                String query = "SELECT * FROM Line WHERE lineId = ? LIMIT 1";

                Function1 callback = new CallbackWrapper(this, 1);

                return driver.executeQuery(id, query, 1, callback);
            }
            default: {
                SqlDriver driver = queries.driver;
                Integer id = -12604663;
                // A substring match that ignores case, since both sides are lowered: "bahn"
                // matches "S-Bahn". Any % or _ inside the argument still act as LIKE wildcards.
                String query = "SELECT * FROM Line WHERE LOWER(lineName) LIKE LOWER('%' || ? || '%')";

                Function1 callback = new CallbackWrapper(this, 2);

                return driver.executeQuery(id, query, 1, callback);
            }
        }
    }

    /**
     * Labels follow the same split as execute(): mode 0 is the id lookup, and every other mode is
     * the search.
     */
    public final String toString() {
        switch (mode) {
            case 0:
                return "Line.sq:getById";
            default:
                return "Line.sq:search";
        }
    }
}
