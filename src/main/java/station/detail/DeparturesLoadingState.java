/*
 * Field-less DeparturesState variant, offered as a reusable static INSTANCE.
 */
package station.detail;

public final class DeparturesLoadingState extends DeparturesState {
    public static final DeparturesLoadingState INSTANCE = new DeparturesLoadingState();


    public DeparturesLoadingState() {
        super();
    }
}
