/*
 * Field-less FootpathState variant, exposed as a shared static INSTANCE.
 */
package station.detail;

public final class FootpathLoadingState extends FootpathState {
    public static final FootpathLoadingState INSTANCE = new FootpathLoadingState();


    public FootpathLoadingState() {
        super();
    }
}
