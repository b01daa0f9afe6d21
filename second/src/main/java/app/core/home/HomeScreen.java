package app.core.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.home.module.AutoRefreshableModule;
import app.base.home.module.RefreshableModule;
import app.core.config.AppConfig;
import de.talnolor.android.R;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import app.core.home.module.FragmentAttachable;
import app.core.home.module.HomeModuleFactory;
import app.core.main.BaseMainActivity;
import app.core.main.MenuHolder;
import app.core.screen.ScreenState;
import de.talnolor.home.view.HomeModuleView;
import shared.core.app.ScreenStack;

import java.util.List;

/**
 * The home screen: the configured modules one below the other, scrolling. Modules whose content
 * comes from a server load it when the screen is shown and with its refresh action.
 */
public class HomeScreen extends ScreenState implements MenuHolder {

    public static final String DEFAULT_MODULES = "OneFieldSearch,Shortcuts,TicketLinkList";

    public List<HomeModuleView> modules;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int gap = getResources().getDimensionPixelSize(de.talnolor.style.R.dimen.haf_small);
        column.setPadding(gap, gap, gap, gap);
        modules = new HomeModuleFactory(requireActivity(), this)
                .createModules(AppConfig.instance.settings.getString("HOME_MODULES", DEFAULT_MODULES));
        for (HomeModuleView module : modules) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, gap, 0, gap);
            column.addView(module, params);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.setFillViewport(true);
        scroll.addView(column);
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean refreshable = false;
        for (HomeModuleView module : modules) {
            refreshable |= module instanceof RefreshableModule;
            if (module instanceof FragmentAttachable) {
                ((FragmentAttachable) module).attachFragmentManager(getChildFragmentManager());
            }
        }
        if (refreshable) {
            addMenuAction(new RefreshMenuAction(R.id.home_refresh_menu_item, this::refreshModules));
            // once the modules are attached, so that they hear how their loads go
            view.post(this::refreshModules);
        }
    }

    /** Loads the content of the modules that come from a server again. */
    public void refreshModules() {
        for (HomeModuleView module : modules) {
            if (module instanceof RefreshableModule) {
                ((RefreshableModule) module).refresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (HomeModuleView module : modules) {
            module.onShown();
            if (module instanceof AutoRefreshableModule) {
                ((AutoRefreshableModule) module).refreshIfNeeded();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (HomeModuleView module : modules) {
            module.onHidden();
        }
    }

    @Override
    public ScreenStack getStack() {
        return ((BaseMainActivity) requireActivity()).screenStack;
    }
}
