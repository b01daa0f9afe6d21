package core.common.data.request;

import androidx.annotation.Nullable;

/**
 * Why a request for timetable data failed.
 */
public class RequestError {

    public enum ErrorCode {
        NONE,
        /** the server could not be reached */
        SERVER_CONNECTION_ERROR,
        /** the server answered with an error */
        SERVER_ERROR,
        /** the request was answered, but found nothing */
        NO_RESULT
    }

    public final ErrorCode code;
    @Nullable
    public final String message;

    public RequestError(ErrorCode code, @Nullable String message) {
        this.code = code;
        this.message = message;
    }
}
