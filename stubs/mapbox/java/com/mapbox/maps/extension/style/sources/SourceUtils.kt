// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): a style
// source and the style functions for it.
@file:JvmName("SourceUtils")

package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.extension.style.StyleInterface

abstract class Source(val sourceId: String)

fun StyleInterface.getSource(sourceId: String): Source? = getStyleSource(sourceId)

fun StyleInterface.addSource(source: Source) = addStyleSource(source)
