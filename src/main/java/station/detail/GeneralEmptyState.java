/*
 * Field-less GeneralState variant, reused through its static INSTANCE.
 */
package station.detail;

public final class GeneralEmptyState extends GeneralState {
    public static final GeneralEmptyState INSTANCE = new GeneralEmptyState();


    public GeneralEmptyState() {
        super();
    }
}
