package station.detail;

/**
 * Singleton state for a departure load that finished with nothing in it.
 */
public final class DeparturesEmptyState extends DetailState2 {
    public static final DeparturesEmptyState INSTANCE = new DeparturesEmptyState();


    public DeparturesEmptyState() {
        super();
    }
}
