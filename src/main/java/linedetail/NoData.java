/*
 * Field-less route state exposed as one shared INSTANCE.
 */
package linedetail;

public final class NoData extends RouteState {
    public static final NoData INSTANCE = new NoData();
}
