package de.rendavia.mticket.request;

import android.content.Context;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.exception.InvalidSignatureException;
import de.rendavia.mticket.exception.MessageException;

import java.io.IOException;
import java.net.URL;

/**
 * A request for a file the shop publishes for all customers (products, manifest, messages in the
 * customer's language). When the file cannot be had, the fallback request asks the mobile service
 * for the same content.
 */
public abstract class BaseStaticRequest extends BaseRequest {

    public BaseStaticRequest(Context context, URL url) {
        super(context, url);
    }

    /**
     * The name the request is logged under.
     */
    public abstract String getRequestName();

    public abstract BaseRequest getFallbackRequest();

    @Override
    public Object execute() throws MessageException, HttpResponseException, InvalidSignatureException, IOException {
        try {
            return super.execute();
        } catch (HttpResponseException | IOException e) {
            LogCat.i(getRequestName(), "static file not available (" + e.getMessage() + "), asking the service");
            return getFallbackRequest().execute();
        }
    }
}
