/*
 * Suspend lambda that marks one section element as selected within its route tree node and
 * publishes the updated route state. It reads the current success state from the view model and
 * finds the node by the element's totalLength key. It then finds the element's position among that
 * node's elements. If that position is not already selected, it replaces the node in the tree,
 * recomputes schedule info at the current NTP time and stores a copy of the state. The body never
 * suspends.
 */
package app.route.detail;

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel;

import java.time.LocalDateTime;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RouteNodeSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SectionElement target;
    public final RouteDetailViewModel viewModel;

    public RouteNodeSelectCoroutine(RouteDetailViewModel routeDetailViewModel, SectionElement sectionElement, Continuation continuation) {
        super(2, continuation);
        this.viewModel = routeDetailViewModel;
        this.target = sectionElement;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RouteNodeSelectCoroutine(this.viewModel, this.target, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a fresh instance made by create, passing Unit as the result, and
        // returns Unit.
        RouteNodeSelectCoroutine routeNodeSelectCoroutine = (RouteNodeSelectCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        routeNodeSelectCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RouteStateSuccess routeStateSuccess;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RouteDetailViewModel routeDetailViewModel = this.viewModel;
        Object value = routeDetailViewModel.getMutableRouteState().getValue();
        boolean isSuccess = value instanceof RouteStateSuccess;
        if (isSuccess) {
            routeStateSuccess = (RouteStateSuccess) value;
        } else {
            routeStateSuccess = null;
        }
        // Selection only works once a route has loaded. Any other state value, including null,
        // throws IllegalStateException.
        if (routeStateSuccess == null) {
            throw new IllegalStateException("state invalid?".toString());
        }
        LocalDateTime now = routeDetailViewModel.getNtpTimeRepository().toLocalDateTime();
        RouteTreeNode routeTreeNode = routeStateSuccess.routeTreeNode;
        SectionElement sectionElement = this.target;
        int totalLength = sectionElement.totalLength();
        // totalLength is the lookup key for the node. If no node matches, control falls through to
        // the exception at the end.
        RouteTreeNode findNodeByHash = routeTreeNode.findNodeByHash(totalLength);
        if (findNodeByHash != null) {
            // position of the target among the node's elements, -1 if absent
            Iterator it = findNodeByHash.getSectionElements().iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                // Elements are matched by the same key, and the first match wins. Example: element
                // keys [7, 12, 12] with target 12 give index 1.
                if (((SectionElement) it.next()).totalLength() == totalLength) {
                    break;
                }
                i++;
            }
            // If the element is absent, i is -1 and that value is passed to withSelectedIndex. If
            // i equals the current selection, no state is published, so selecting the same element
            // again triggers no update.
            if (findNodeByHash.getSelectedSectionElementIndex() != i) {
                RouteTreeNode replaceNode = routeTreeNode.replaceNode(findNodeByHash, findNodeByHash.withSelectedIndex(i));
                // The schedule info is recomputed from the new tree at the current time, with the
                // previous schedule info passed in.
                RouteStateSuccess copy = RouteStateSuccess.copy(routeStateSuccess, replaceNode, replaceNode.getScheduleInfo(now, routeStateSuccess.scheduleInfo));
                routeDetailViewModel.getMutableRouteState().setValue(copy);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(("Couldn't find node for " + SectionElementHash.toDisplayString(totalLength)).toString());
    }
}
