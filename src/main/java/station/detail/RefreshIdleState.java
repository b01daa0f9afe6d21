/*
 * Field-less AddressSearchResults variant, shared through its static INSTANCE.
 */
package station.detail;

public final class RefreshIdleState extends AddressSearchResults {
    public static final RefreshIdleState INSTANCE = new RefreshIdleState();


    public RefreshIdleState() {
        super();
    }
}
