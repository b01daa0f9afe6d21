package app.core.utils.logging;

/**
 * One logged server request: what was sent and what came back, each with its head lines.
 */
public final class LogEntry {

    public final String timestamp;
    public final String requestInfo;
    public final String request;
    public final String responseInfo;
    public final String response;

    public LogEntry(String timestamp, String requestInfo, String request, String responseInfo, String response) {
        this.timestamp = timestamp;
        this.requestInfo = requestInfo;
        this.request = request;
        this.responseInfo = responseInfo;
        this.response = response;
    }
}
