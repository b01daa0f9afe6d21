package ticketEntity;

import database.Entity;

/**
 * Holds two entities; the kind argument has no effect on what is stored.
 */
public final class EntityPair {
    public final Entity firstEntity;
    public final Entity secondEntity;

    /**
     * Each branch assigns the same fields, so any kind gives an identical object.
     */
    public EntityPair(Entity firstEntity, Entity secondEntity, int kind) {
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
