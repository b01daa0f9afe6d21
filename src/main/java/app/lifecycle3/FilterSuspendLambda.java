/*
 * Three functions that combine four flow values, chosen by variant; each is a suspend lambda that
 * returns its result at once without suspending. Variant 0 nests the four values into a pair of
 * pairs. Variant 1 builds a SuccessState from places, tooltips and option items, dropping any item
 * that a stored place already applies to. Variant 2 wraps four lists into SearchLocalities. The
 * fifth invoke argument is the continuation, and the other four become fields first to fourth of a
 * fresh instance.
 */
package app.lifecycle3;

import kotlin.jvm.internal.Intrinsics;

import app.helpers.OptionProvider;

import app.search.SearchLocalities;

import app.shared2.VectorPaths;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Triple;
import kotlin.Pair;
import kotlin.Unit;

import dashboard.SuccessState;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.smex.SmexContact;
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace;
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;

import kotlin.jvm.functions.Function5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class FilterSuspendLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Fixed per instance; invoke copies it into each new instance, so the same branch runs in
     * invokeSuspend.
     */
    public final int variant;
    public Object second;
    /**
     * These slots hold the four inputs and are set by invoke before invokeSuspend runs; their
     * types depend on the variant.
     */
    public Object first;
    public Object third;
    public Object fourth;

    public FilterSuspendLambda(int i, Continuation continuation) {
        super(5, continuation);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Continuation continuation = (Continuation) obj5;
                // A fresh instance per call keeps concurrent combinations from overwriting each
                // other's inputs.
                FilterSuspendLambda filterSuspendLambda = new FilterSuspendLambda(0, continuation);
                filterSuspendLambda.first = obj;
                filterSuspendLambda.second = obj2;
                filterSuspendLambda.third = obj3;
                filterSuspendLambda.fourth = obj4;
                return filterSuspendLambda.invokeSuspend(unit);
            case 1:
                FilterSuspendLambda filterSuspendLambda2 = new FilterSuspendLambda(1, (Continuation) obj5);
                // These casts throw ClassCastException at once if an input is not the List or
                // Triple that variant 1 expects.
                filterSuspendLambda2.first = (List) obj;
                filterSuspendLambda2.second = (Triple) obj2;
                filterSuspendLambda2.third = (List) obj3;
                filterSuspendLambda2.fourth = (List) obj4;
                return filterSuspendLambda2.invokeSuspend(unit);
            default:
                FilterSuspendLambda filterSuspendLambda3 = new FilterSuspendLambda(2, (Continuation) obj5);
                filterSuspendLambda3.first = (List) obj;
                filterSuspendLambda3.second = (List) obj2;
                filterSuspendLambda3.third = (List) obj3;
                filterSuspendLambda3.fourth = (List) obj4;
                return filterSuspendLambda3.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Example: inputs a, b, c and d give ((a, b), (c, d)).
                return new Pair(new Pair(this.first, this.second), new Pair(this.third, this.fourth));
            case 1:
                ResultKt.throwOnFailure(obj);
                List list = (List) this.first;
                Triple loadContext = (Triple) this.second;
                List items = (List) this.third;
                // The Triple holds the favourite tooltip, the permission tooltip and a list of
                // release notes tooltips; only the first of those is used, or null when the list
                // is empty.
                FavoriteTooltip favoriteTooltip = (FavoriteTooltip) loadContext.getFirst();
                PermissionTooltip permissionTooltip = (PermissionTooltip) loadContext.getSecond();
                ReleaseNotesTooltip releaseNotesTooltip = (ReleaseNotesTooltip) CollectionsKt.firstOrNull((List) loadContext.getThird());
                Iterable<OptionProvider> iterable = (Iterable) items;
                Collection arrayList = new ArrayList();
                // keep only the items that no stored place already covers
                for (OptionProvider optionProvider : iterable) {
                    // Each item starts as uncovered, and the inner loop stops at the first place
                    // whose appliesTo matches the item's contact or place.
                    boolean notCovered = true;
                    if (optionProvider instanceof SmexContact) {
                        for (Place place : (Iterable<Place>) list) {
                            if (place.appliesTo(((SmexContact) optionProvider).contact)) {
                                notCovered = false;
                                break;
                            }
                        }
                    } else if (optionProvider instanceof SmexPlace) {
                        for (Place place : (Iterable<Place>) list) {
                            if (place.appliesTo(((SmexPlace) optionProvider).place)) {
                                notCovered = false;
                                break;
                            }
                        }
                    } else {
                        // Any item that is neither a SmexContact nor a SmexPlace aborts the whole
                        // combination with NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    // Example: places [P] with items [a contact C that P applies to, a place S
                    // that P does not] leave only [S]; with no places, every item is kept.
                    if (notCovered) {
                        arrayList.add(optionProvider);
                    }
                }
                // The fourth input passes through unchanged as the last SuccessState argument.
                return new SuccessState(list, favoriteTooltip, permissionTooltip, releaseNotesTooltip, (List) arrayList, (List) this.fourth);
            default:
                ResultKt.throwOnFailure(obj);
                // The four lists go into SearchLocalities unchanged and in input order.
                return new SearchLocalities((List) this.first, (List) this.second, (List) this.third, (List) this.fourth);
        }
    }
}
