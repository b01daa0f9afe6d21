package app.aida.detail;

/**
 * The subscription was removed from this device and others are still saved on it; the detail
 * screen reports the product name and goes back (ContentState is the case with none left).
 */
public final class DeleteSuccess extends DataViewState {

    public static final DeleteSuccess INSTANCE = new DeleteSuccess();

}
