package de.talnolor.app.menu.actions;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.talnolor.common.R;

import app.core.ui.emergency.EmergencyActivity;
import app.core.menu.ScreenMenuItem;

/**
 * Menu action for showing the emergency screen.
 */
public final class ShowEmergencyMenuAction extends ScreenMenuItem {

    /**
     * The provider for the context, needed for showing the emergency activity.
     */
    public ContextProvider contextProvider;

    /**
     * Creates a new instance.
     *
     * @param contextProvider the provider for the current context
     */
    public ShowEmergencyMenuAction(final @NonNull ContextProvider contextProvider) {
        super(R.string.haf_action_dial_emergency);

        this.contextProvider = contextProvider;

        setTitleResId(R.string.haf_action_dial_emergency);
        setIconResId(de.talnolor.android.R.drawable.haf_action_warning);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getItemId() {
        // The item id is fixed, so every instance of this action shares the same menu identity.
        return R.id.emergency_menu_item;
    }

    @Override
    public void execute() {
        // The context is fetched at execution time rather than stored, so the action uses whatever
        // context the provider currently returns.
        final Context context = contextProvider.getContext();

        final Intent emergencyIntent = new Intent(context, EmergencyActivity.class);
        // The emergency screen opens without a transition animation.
        emergencyIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(emergencyIntent);
    }

    @Override
    public String getTooltipKey() {
        // The tooltip key is read from resources each time, so it needs a context from the
        // provider on every call.
        return contextProvider.getContext().getString(de.talnolor.android.R.string.haf_tooltip_menuaction_help_key);
    }

    /**
     * Interface for classes which provide a context for the action.
     */
    public interface ContextProvider {
        /**
         * Gets the current context, may not return {@code null}.
         */
        @NonNull
        Context getContext();
    }
}
