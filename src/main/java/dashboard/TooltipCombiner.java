/*
 * Suspend function of three values plus a continuation that packs a favorite tooltip, a permission
 * tooltip and a favorites list into a Triple, in that order. Each call builds a fresh instance to
 * hold its arguments, so no state is shared between calls.
 */
package dashboard;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Combines the favorite tooltip, permission tooltip and favorites list into one Triple.
 */
public final class TooltipCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * These fields hold the arguments of one call and are set by invoke before the body runs.
     */
    public FavoriteTooltip favoriteTooltip;
    public PermissionTooltip permissionTooltip;
    public List favorites;

    public TooltipCombiner(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object favoriteTooltip, Object permissionTooltip, Object list, Object continuation) {
        // A fresh instance per call keeps concurrent or repeated calls from overwriting one
        // another's fields.
        TooltipCombiner tooltipCombiner = new TooltipCombiner((Continuation) continuation);
        // The casts throw ClassCastException if an argument has the wrong type. Null passes
        // through and ends up in the Triple.
        tooltipCombiner.favoriteTooltip = (FavoriteTooltip) favoriteTooltip;
        tooltipCombiner.permissionTooltip = (PermissionTooltip) permissionTooltip;
        tooltipCombiner.favorites = (List) list;
        // The body never suspends, so the Triple itself is returned, never the suspend
        // marker.
        return tooltipCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; otherwise it is ignored.
        ResultKt.throwOnFailure(obj);
        return new Triple(this.favoriteTooltip, this.permissionTooltip, (List) this.favorites);
    }
}
