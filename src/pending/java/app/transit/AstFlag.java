package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 *   Wertemenge:
 * * AST
 * </pre>
 */
public enum AstFlag {
    /**
     * Single constant without a value field.
     */
    @EnumLabel(name="AST")AST;

    /**
     * Hard-coded; must match the label.
     */
    public final String getValue() {
        return "AST";
    }

}
