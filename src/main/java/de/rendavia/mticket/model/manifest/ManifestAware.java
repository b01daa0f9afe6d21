package de.rendavia.mticket.model.manifest;

import de.rendavia.mticket.view.dateslider.DateSlider;

/**
 * A field whose choices come from the manifest (semesters, holidays): it builds its date slider
 * from them.
 */
public interface ManifestAware {

    DateSlider createDateSlider();
}
