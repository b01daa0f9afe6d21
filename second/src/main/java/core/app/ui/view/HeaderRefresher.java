package core.app.ui.view;

import de.talnolor.ui.view.ConnectionHeaderView;

/**
 * Brings the favourite button of a connection header up to date after its texts changed: shown
 * only where favourites are offered, with the icon of the current state and its click action.
 */
public class HeaderRefresher implements Runnable {

    public final ConnectionHeaderView view;

    public HeaderRefresher(ConnectionHeaderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.favoriteButton == null) {
            return;
        }
        boolean enabled = view.isFavoriteEnabled();
        view.favoriteButton.setVisibility(enabled ? ConnectionHeaderView.VISIBLE : ConnectionHeaderView.GONE);
        if (enabled) {
            view.favoriteButton.setImageDrawable(view.getFavoriteIcon());
            view.favoriteButton.setOnClickListener(view.getFavoriteClickListener());
        }
    }
}
