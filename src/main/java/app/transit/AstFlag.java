/*
 * Single-value enum that Moshi maps to and from the JSON string AST.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 *   Wertemenge:
 * * AST
 * </pre>
 */
public enum AstFlag {
    @Json(name="AST")AST;

    public final String getValue() {
        return "AST";
    }

}
