package de.talnolor.maps.pojo

/**
 * A circle in the map representing a walking range.
 */
public class WalkCircle
{
	/**
	 * The range of the circle in meters.
	 */
	public var meterRadius : Float = 0f

	/**
	 * Alternatively to meterRadius the range can be specified as walking time in minutes.
	 */
	public var minuteRadius : Float = 0f

	/**
	 * Lower zoom level bound for displaying the circle.
	 */
	public var minZoomLevel : Float = 0f

	/**
	 * Upper zoom level bound for displaying the circle.
	 */
	public var maxZoomLevel : Float = 0f

	/**
	 * Name of a string resource used as the text of the circle.
	 */
	public var textResName : String? = null

	// Two circles are equal only when all five fields match; float fields compare by value, so 0f
	// and -0f are equal here while hashCode may differ.
	override fun equals(other: Any?) : Boolean
	{
		if (this === other)
		{
			return true
		}
		// Exact class check, so a subclass instance never equals a WalkCircle even with the same
		// fields.
		if (javaClass != other?.javaClass)
		{
			return false
		}

		other as WalkCircle

		if (meterRadius != other.meterRadius)
		{
			return false
		}
		if (minuteRadius != other.minuteRadius)
		{
			return false
		}
		if (minZoomLevel != other.minZoomLevel)
		{
			return false
		}
		if (maxZoomLevel != other.maxZoomLevel)
		{
			return false
		}
		if (textResName != other.textResName)
		{
			return false
		}

		return true
	}

	// Combines the same fields equals compares, keeping equal circles in the same hash bucket; a
	// null textResName contributes 0.
	override fun hashCode() : Int
	{
		var result = meterRadius.hashCode()
		result = 31 * result + minuteRadius.hashCode()
		result = 31 * result + minZoomLevel.hashCode()
		result = 31 * result + maxZoomLevel.hashCode()
		result = 31 * result + (textResName?.hashCode() ?: 0)
		return result
	}
}
