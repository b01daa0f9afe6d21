/*
 * Reads the purchase id and the customer code from the query of the address reached after a
 * completed purchase. Each getter throws its own checked exception when its key is absent. Both
 * getters decode the value with UTF-8. The constructor only parses the string as a URL, so no path
 * or host is checked.
 */
package de.rendavia.mticket.fragment.web.purchase;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.UrlResolver;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

public class PurchaseDoneUrlParser
{
    private URL url;

    public PurchaseDoneUrlParser(String urlString) throws MalformedURLException
    {
        this.url = new URL(urlString);
    }

    public String getCustomerCode() throws MissingCustomerCodeException
    {
        // The query is parsed again on each call, so the getters can be used in either order.
        Map<String, String> queyPairs = UrlResolver.parseQuery(url.getQuery());
        String keyUsername = "customer_code";

        // A missing key is the only case that throws; decoding trouble yields the empty default.
        if(!queyPairs.containsKey(keyUsername))
            throw new MissingCustomerCodeException(url.toString());

        String username = "";
        try
        {
            // Percent escapes are resolved and '+' becomes a space.
            username = URLDecoder.decode(queyPairs.get("customer_code"), "UTF-8");
        }
        catch(UnsupportedEncodingException e)
        {
            LogCat.stackTrace("PurchaseDoneUrlParser", "UnsupportedEncodingException ", e);
        }

        return username;
    }

    public String getPurchaseId() throws MissingPurchaseIdException
    {
        Map<String, String> queyPairs = UrlResolver.parseQuery(url.getQuery());
        String keyPurchaseId = "purchase_id";

        // Same rule as for the customer code: an absent key throws, and decoding trouble returns
        // an empty id.
        if(!queyPairs.containsKey(keyPurchaseId))
            throw new MissingPurchaseIdException(url.toString());

        String purchaseId = "";
        try
        {
            purchaseId = URLDecoder.decode(queyPairs.get("purchase_id"), "UTF-8");
        }
        catch(UnsupportedEncodingException e)
        {
            LogCat.stackTrace("PurchaseDoneUrlParser", "UnsupportedEncodingException ", e);
        }

        return purchaseId;
    }

    /**
     * Both exceptions are inner, non-static classes, created here by the getters through the
     * parser instance.
     */
    public class MissingPurchaseIdException extends Exception
    {
        /**
         * Creates a new Exception with a predefined error message.
         * @param urlString The url called after the purchase that does not contain an PurchaseId
         */
        public MissingPurchaseIdException(String urlString)
        {
            super("The url called after the purchase does not contain an PurchaseId: "
                    + urlString);
        }
    }

    public class MissingCustomerCodeException extends Exception
    {
        /**
         * Creates a new Exception with a predefined error message.
         * @param urlString The url called after the purchase that does not contain an
         *                  CustomerCode
         */
        public MissingCustomerCodeException(String urlString)
        {
            super("The url called after the purchase does not contain an CustomerCode: "
                    + urlString);
        }
    }
}
