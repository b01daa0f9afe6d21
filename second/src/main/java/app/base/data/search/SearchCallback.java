package app.base.data.search;

/**
 * Progress of a search request: started, the raw answer arrived, failed or cancelled.
 */
public interface SearchCallback {

    void onStarted();

    void onDataReceived(byte[] data);

    void onError(SearchError error);

    void onCancel();
}
