/*
 * Hosts a fragment whose class is named only as a string and created at runtime, so no
 * compile-time reference to it exists. Attaching a FragmentManager instantiates it and puts it
 * into the module's fragment container.
 */
package de.talnolor.home.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.talnolor.android.R;

import app.core.home.module.FragmentAttachable;

import java.lang.reflect.Constructor;

public class HomeModuleEosTicketsView extends HomeModuleView implements FragmentAttachable {

    public HomeModuleEosTicketsView(Context context) {
        super(context);
        inflateLayout(R.layout.haf_view_home_module_eos_tickets);
    }

    @Override
    public void attachFragmentManager(@NonNull FragmentManager fragmentManager) {
        try {
            // The class needs a public no-argument constructor and must be a Fragment. A missing
            // class, a missing constructor or a failing cast throws and is caught below, leaving
            // the container empty.
            Class<?> cls = Class.forName("de.rendavia.mticket.overview.TICKeosOverviewListFragment");
            Constructor<?> constructor = cls.getConstructor();
            Object instance = constructor.newInstance();
            fragmentManager.beginTransaction()
                    .replace(de.talnolor.common.R.id.home_module_eos_tickets_fragment, (Fragment) instance)
                    .commitAllowingStateLoss();
            // Runs the commit at once, so the fragment is in place when this method returns.
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
