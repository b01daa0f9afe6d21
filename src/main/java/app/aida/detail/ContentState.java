/*
 * Stateless singleton subtype of DataViewState. Compare against INSTANCE.
 */
package app.aida.detail;

public final class ContentState extends DataViewState {

    public static final ContentState INSTANCE = new ContentState();

}
