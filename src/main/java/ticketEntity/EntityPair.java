/*
 * Carries two SQLDelight ColumnAdapters in public final fields. The constructor sets each field
 * once and makes no null checks.
 */
package ticketEntity;

import com.squareup.sqldelight.ColumnAdapter;

public final class EntityPair {
    public final ColumnAdapter firstEntity;
    public final ColumnAdapter secondEntity;

    public EntityPair(ColumnAdapter firstEntity, ColumnAdapter secondEntity, int kind) {
        // Every kind stores the same values.
        if (kind != 1) {
            this.firstEntity = firstEntity;
            this.secondEntity = secondEntity;
            return;
        }
        this.firstEntity = firstEntity;
        this.secondEntity = secondEntity;
    }
}
