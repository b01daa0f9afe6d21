/*
 * Carries one SQLDelight ColumnAdapter in a public final field set once in the constructor, with
 * no null check on it.
 */
package ticketEntity;

import com.squareup.sqldelight.ColumnAdapter;

public final class EntityHolder {
    public final ColumnAdapter entity;

    public EntityHolder(ColumnAdapter entity, int kind) {
        // Every kind stores the same value.
        if (kind != 1) {
            if (kind != 2) {
                this.entity = entity;
                return;
            }
            this.entity = entity;
            return;
        }
        this.entity = entity;
    }
}
