/*
 * Collector that routes each emitted value into one of four AppViewModel sinks chosen by
 * caseIndex. Cases 0 and 3, the default, set a state value and return Unit at once. Cases 1 and 2
 * forward the value to navigationEvents or eventChannel and may return a suspension marker to the
 * caller.
 */
package app.startup;

import app.manipulation.Manipulation;

import de.zenbetro.info.AppViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Emits data into a viewmodel on state flow collection.
 */
public final class ViewModelEmitter implements dj.j_2 {
    /**
     * Fixed at construction: 0 for the announcement count, 1 for navigation, 2 for events, and any
     * other value for the announcement list.
     */
    public final int caseIndex;
    public final AppViewModel viewModel;

    public ViewModelEmitter(AppViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        AppViewModel viewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                {
                    // The value must be a Number; it is truncated to an int.
                    int intValue = ((Number) o).intValue();
                    // The count goes into the menu's announcement count wrapped in a SuccessResult.
                    viewModel.getMutableAnnouncementCount().setValue(new SuccessResult(intValue));
                    return unit;
                }
            case 1:
                {
                    Manipulation manipulation = (Manipulation) o;
                    Object result = viewModel.navigationEvents.emit(manipulation, continuation);
                    // Returning the suspended marker lets the collecting coroutine wait until the
                    // emit resumes; any other result becomes Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 2:
                {
                    app.tordarex.SmexManipulation smex = (app.tordarex.SmexManipulation) o;
                    Object result = viewModel.eventChannel.emit(smex, continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    List list = (List) o;
                    // Every caseIndex above 2 lands here, and the value must be a List or the cast
                    // fails.
                    viewModel.getAnnouncementsMutableState().setValue(list);
                    return unit;
                }
        }
    }
}
