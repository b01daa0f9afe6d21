/*
 * Names three choices for how a challenge parameter value is written.
 */
package http.auth;

public enum ValueEncoding {
    QUOTED_WHEN_REQUIRED,
    QUOTED_ALWAYS,
    URI_ENCODE
}
