package app.core.ui.debug;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the log details: request, response (the order of the screen's tabs).
 */
public class LogDetailsPagerAdapter extends FragmentPagerAdapter {

    public LogDetailsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return LogDetailsPageFragment.create(position);
    }
}
