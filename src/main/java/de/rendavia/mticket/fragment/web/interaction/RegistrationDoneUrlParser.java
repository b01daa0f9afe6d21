/*
 * Reads the username from the address reached at the end of a registration. It uses the current
 * backend's registration done path and its username query key. The constructor rejects any address
 * whose path differs from that path, so getUsername only runs on a matching address. buildBaseUrl
 * builds the prefix that the fragment checks before it creates a parser.
 */
package de.rendavia.mticket.fragment.web.interaction;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.UrlResolver;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

public class RegistrationDoneUrlParser
{
    private URL url;
    private Backend backend;

    public RegistrationDoneUrlParser(String urlString) throws RegistrationUrlMismatchException, MalformedURLException
    {
        this.url = new URL(urlString);
        // The backend is fetched once here and reused by getUsername, so both use the same
        // settings.
        this.backend = BackendManager.getBackend();

        String path = this.url.getPath();
        // Compares only the path, exactly and case-sensitively; the scheme, host and query are not
        // checked here.
        if(!path.equals(backend.getRegistrationDoneUrl()))
        {
            throw new RegistrationUrlMismatchException(urlString);
        }
    }

    public String getUsername() throws MissingUsernameException
    {
        Map<String, String> queyPairs = UrlResolver.parseQuery(url.getQuery());

        String registrationKeyUsername = backend.getRegistrationKeyUsername();

        // A missing key throws; decoding trouble instead yields the empty default below.
        if(!queyPairs.containsKey(registrationKeyUsername))
            throw new MissingUsernameException(url.toString());

        String username = "";
        try
        {
            // Decodes with UTF-8, so percent escapes are resolved and '+' becomes a space.
            username = URLDecoder.decode(queyPairs.get(backend.getRegistrationKeyUsername()),
                    "UTF-8");
        }
        catch(UnsupportedEncodingException e)
        {
            // UTF-8 is a charset every Java platform must support, so this branch leaves the empty
            // default only in theory.
            LogCat.stackTrace("RegistrationDoneUrlParser", "UnsupportedEncodingException ", e);
        }

        return username;
    }

    public static String buildBaseUrl(String urlString, String redirectUrl)
    {
        String baseUrl = "";
        try
        {
            URL url = new URL(urlString);
            // The source url's port, path and query are dropped, and redirectUrl is appended
            // directly after the host.
            baseUrl = url.getProtocol() + "://" + url.getHost() + redirectUrl;
        }
        catch(MalformedURLException e)
        {
            // A malformed url is logged, and the empty string is returned.
            LogCat.stackTrace("RegistrationDoneUrlParser", e);
        }

        return baseUrl;
    }

    /**
     * Both exceptions are inner, non-static classes, so they can only be created through a parser
     * instance, as the constructor and getUsername do.
     */
    public class RegistrationUrlMismatchException extends Exception
    {
        /**
         * Creates a new Exception with a predefined error message.
         * @param urlString The url called within the registration that differs from the stored done url
         */
        public RegistrationUrlMismatchException(String urlString)
        {
            super("The url called within the"
                    + "registration process differs from the done url stored in the app: "
                    + urlString);
        }
    }

    public class MissingUsernameException extends Exception
    {
        /**
         * Creates a new Exception with a predefined error message.
         * @param urlString The url called after the registration that does not contain an username
         */
        public MissingUsernameException(String urlString)
        {
            super("The url called after the registration does not contain an username: "
                    + urlString);
        }
    }
}
