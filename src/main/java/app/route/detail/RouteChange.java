/*
 * Abstract base for route changes, each of which can return the Section it concerns.
 */
package app.route.detail;

import de.zenbetro.info.repositories.repository.privarel.model.route.Section;

public abstract class RouteChange {
    public abstract Section getSection();
}
