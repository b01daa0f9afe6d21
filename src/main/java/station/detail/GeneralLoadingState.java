/*
 * Field-less GeneralState variant whose INSTANCE can be shared by callers.
 */
package station.detail;

public final class GeneralLoadingState extends GeneralState {
    public static final GeneralLoadingState INSTANCE = new GeneralLoadingState();


    public GeneralLoadingState() {
        super();
    }
}
