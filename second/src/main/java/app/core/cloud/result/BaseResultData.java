package app.core.cloud.result;

import com.google.gson.annotations.Expose;

/**
 * Fields that every cloud result carries beside its own data: the server's error code and text,
 * both null when the call succeeded.
 */
public class BaseResultData {

    @Expose
    private String errCode;

    @Expose
    private String errTxt;

    public String getErrCode() {
        return errCode;
    }

    public String getErrTxt() {
        return errTxt;
    }
}
