/*
 * Field-less DeparturesState variant whose shared INSTANCE lets callers reuse one object.
 */
package station.detail;

public final class DeparturesEmptyState extends DeparturesState {
    public static final DeparturesEmptyState INSTANCE = new DeparturesEmptyState();


    public DeparturesEmptyState() {
        super();
    }
}
