package de.talnolor.maps.pojo

/**
 * Configuration of the walk range feature.
 *
 * @property enabled whether the walk range circles are enabled
 * @property showToggleButton whether the toggle button is shown
 * @property iconResName name of the icon resource used for the circles
 * @property circles the circles to draw
 */
public class WalkCircleConf
{
	public var enabled : Boolean = true
	public var showToggleButton : Boolean = true
	public var iconResName : String = "haf_map_walkrange"
	public var circles : List<WalkCircle> = emptyList()

	// Equal when all four fields match; circles compares list contents in order, so it relies on
	// WalkCircle.equals.
	override fun equals(other: Any?): Boolean
	{
		if (this === other)
		{
			return true
		}
		if (javaClass != other?.javaClass)
		{
			return false
		}

		other as WalkCircleConf

		if (enabled != other.enabled)
		{
			return false
		}
		if (showToggleButton != other.showToggleButton)
		{
			return false
		}
		if (iconResName != other.iconResName)
		{
			return false
		}
		if (circles != other.circles)
		{
			return false
		}

		return true
	}

	override fun hashCode(): Int
	{
		var result = enabled.hashCode()
		result = 31 * result + showToggleButton.hashCode()
		result = 31 * result + iconResName.hashCode()
		// Uses the list's content hash, which is built from each WalkCircle.hashCode, matching how
		// equals compares circles.
		result = 31 * result + circles.hashCode()
		return result
	}
}
