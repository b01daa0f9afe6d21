/*
 * Pulls login results from the query of the address reached after a web login: the username, a
 * list of authorizations, and whether to remember the login. Each getter parses the query again,
 * so they can be called in any order and any number of times. The authorization value is
 * URL-decoded, then Base64-decoded to UTF-8 text, and that text is read as JSON into a
 * LoginResponse. None of the getters checks the path.
 */
package de.rendavia.mticket.fragment.web.purchase;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.UrlResolver;
import de.rendavia.mticket.model.login.LoginAuthorization;
import de.rendavia.mticket.model.login.LoginResponse;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class LoginDoneUrlParser
{
    private URL url;

    public LoginDoneUrlParser(final String urlString) throws  MalformedURLException
    {
        // Only checks that the string is a well-formed URL; unlike the registration parser, it
        // compares no path.
        this.url = new URL(urlString);
    }

    public String getUsername() throws LoginMissingUsernameException
    {
        Map<String, String> queyPairs = UrlResolver.parseQuery(url.getQuery());

        String registrationKeyUsername = "username" ;

        // A missing key throws; a key that is present is decoded and returned even if it is empty.
        if(!queyPairs.containsKey(registrationKeyUsername))
            throw new LoginMissingUsernameException(url.toExternalForm());

        String username = null;
        try
        {
            username = URLDecoder.decode(queyPairs.get("username"), "UTF-8");
        }
        catch(UnsupportedEncodingException e)
        {
            LogCat.stackTrace("LoginDoneUrlParser", "UnsupportedEncodingException ", e);
        }

        // Stays null only if UTF-8 decoding is unsupported, which the Java platform rules out.
        return username;
    }

    @Nullable
    public List<LoginAuthorization> getAuthorizations()
    {

        List<LoginAuthorization> authorizationList = null;

        Map<String, String> queyPairs = UrlResolver.parseQuery(url.getQuery());

        String registrationKeyAuthorization = "authorization" ;

        // A missing authorization key gives null rather than an empty list, and the web client
        // treats null as a login it cannot save.
        if(!queyPairs.containsKey(registrationKeyAuthorization))
            return null;

        String parsedAuth = "";
        try
        {
            parsedAuth = URLDecoder.decode(queyPairs.get("authorization"), "UTF-8");
        }
        catch(UnsupportedEncodingException e)
        {
            LogCat.stackTrace("LoginDoneUrlParser", "UnsupportedEncodingException ", e);
        }

        String decoded64 = "";
        // An empty value skips Base64 decoding and leads to a null return.
        if(!parsedAuth.isEmpty()) {
            try {
                // Android's Base64.decode throws IllegalArgumentException on bad input, and that
                // exception is not caught here, so it reaches the caller.
                byte[] data = Base64.decode(parsedAuth, Base64.NO_WRAP);
                decoded64 = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if(!decoded64.isEmpty())
        {
            Gson gson = GsonProvider.getGson();

            LoginResponse loginResponse = gson.fromJson(decoded64, LoginResponse.class);
            // Whatever LoginResponse.getAuthorizations returns is passed on unchanged.
            authorizationList = loginResponse.getAuthorizations();
        }
        return authorizationList;
    }

    public boolean isRememberLogin()
    {
        Map<String, String> queyPairs = UrlResolver.parseQuery(url.getQuery());

        String registrationRemember = "remember_login" ;

        // A missing key means the login is remembered; only the exact decoded text true counts as
        // true, so TRUE or 1 give false.
        if(!queyPairs.containsKey(registrationRemember))
            return true;

        try
        {
            String parsedVal = URLDecoder.decode(queyPairs.get("remember_login"), "UTF-8");

            return parsedVal.equals("true");
        }
        catch(UnsupportedEncodingException e)
        {
            LogCat.stackTrace("LoginDoneUrlParser", "UnsupportedEncodingException ", e);
        }

        // Reached only when UTF-8 decoding fails.
        return false;
    }

    public class LoginParseError extends Throwable {
    }

    /**
     * Inner, non-static class, so it is created through a parser instance, as getUsername does.
     */
    public class LoginMissingUsernameException extends Exception
    {
        /**
         * Creates a new Exception with a predefined error message.
         * @param urlString The url called after the login that does not contain an username
         */
        public LoginMissingUsernameException(String urlString)
        {
            super("The url called after the registration does not contain an username: "
                    + urlString);
        }
    }
}
