package de.rendavia.mticket.common;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * URL helpers of the shop's web pages: reading a query, and telling whether a page the web view
 * opens is one of the shop's done or cancel pages.
 */
public final class UrlResolver {

    private UrlResolver() {
    }

    /**
     * The query's parameters, values still URL-encoded; a parameter given twice keeps its first
     * value and one without "=" has the empty value.
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return pairs;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!key.isEmpty() && !pairs.containsKey(key)) {
                pairs.put(key, eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return pairs;
    }

    /**
     * Null for a null or malformed URL.
     */
    public static URI toUri(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            LogCat.w("UrlResolver", "toUri: " + e.getMessage());
            return null;
        }
    }

    /**
     * Same page: scheme, host, port and path agree (case of scheme and host aside); the query and
     * fragment do not count, so a done page with result parameters matches its base URL.
     */
    public static boolean isSameUrl(URI first, URI second) {
        if (first == null || second == null || first.getScheme() == null || second.getScheme() == null) {
            return false;
        }
        return first.getScheme().equalsIgnoreCase(second.getScheme())
                && String.valueOf(first.getHost()).equalsIgnoreCase(String.valueOf(second.getHost()))
                && port(first) == port(second)
                && trimmedPath(first).equals(trimmedPath(second));
    }

    /**
     * A URL of the shop's pages given relative to the backend ("/..."), made absolute on the
     * backend in use; other URLs stay as they are.
     */
    public static String resolve(String url) {
        Backend backend = BackendManager.getBackend();
        if (url == null || !url.startsWith("/") || url.startsWith("//") || backend == null) {
            return url;
        }
        return backend.getWebserviceProtocol() + "://" + backend.getHost() + url;
    }

    private static int port(URI uri) {
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : "http".equalsIgnoreCase(uri.getScheme()) ? 80 : -1;
    }

    private static String trimmedPath(URI uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
