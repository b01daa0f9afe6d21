package app.core.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.config.AppConfig;
import app.core.home.module.HomeModuleFactory;
import app.core.main.BaseMainActivity;
import app.core.main.MenuHolder;
import app.core.screen.ScreenState;
import de.talnolor.home.view.HomeModuleView;
import shared.core.app.ScreenStack;

import java.util.List;

/**
 * The home screen: the configured modules one below the other, scrolling.
 */
public class HomeScreen extends ScreenState implements MenuHolder {

    public static final String DEFAULT_MODULES = "OneFieldSearch,Shortcuts,TicketLinkList";

    private List<HomeModuleView> modules;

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
    public void onResume() {
        super.onResume();
        for (HomeModuleView module : modules) {
            module.onShown();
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
