package app.core.home.module;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * A home module that shows a fragment: the home screen hands it its fragment manager once the
 * modules are laid out.
 */
public interface FragmentAttachable {

    void attachFragmentManager(@NonNull FragmentManager fragmentManager);
}
