package app.core.ui.debug;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the debug info: the app's log, the runtime, the build and the library versions,
 * in the order of the activity's tabs.
 */
public class DebugInfoPagerAdapter extends FragmentPagerAdapter {

    public static final int PAGE_LOGGING = 0;
    public static final int PAGE_RUNTIME = 1;
    public static final int PAGE_BUILD = 2;
    public static final int PAGE_LIBRARIES = 3;

    public final Context context;

    public DebugInfoPagerAdapter(FragmentManager fragmentManager, int behavior, Context context) {
        super(fragmentManager, behavior);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return DebugInfoPageFragment.create(position);
    }
}
