/*
 * Ranked items sort by ascending rank, lowest rank first.
 */
package app.model.ranking

interface RankedItem : Comparable<RankedItem> {
    val rank: Int

    /**
     * Equal ranks compare as 0, so stable sorts keep their order.
     */
    override fun compareTo(other: RankedItem): Int = rank.compareTo(other.rank)
}
