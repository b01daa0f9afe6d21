package attribute.map

/**
 * A function object that turns a SimpleType into its toString() text.
 */
object ToStringMapper : (SimpleType) -> String {
    override fun invoke(type: SimpleType): String {
        return type.toString()
    }
}
