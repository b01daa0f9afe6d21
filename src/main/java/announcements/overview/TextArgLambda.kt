/*
 * One function class serves many unrelated callbacks, each holding one string. The integer id
 * fixed at construction selects a branch, which casts the argument to the type that branch
 * expects. The branch then either configures that object (semantics properties, HTTP headers, user
 * agent, SQL parameter binding) or computes a result. Configuring branches return Unit, while ids
 * 7, 19, 18 and 0 return a comparison value, a filtered entry pair or a Boolean, and any id not
 * listed sets the content description.
 */
package announcements.overview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import com.squareup.sqldelight.db.SqlPreparedStatement as StatementBinder
import io.ktor.http.HeadersBuilder
import app.parcel.Line
import app.places.Contact
import io.ktor.client.plugins.UserAgentConfig as ConfigBuilder
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * Function object whose behaviour is selected by `$id`; `$arg` is the text it works with.
 */
class TextArgLambda(
    val `$arg`: String,
    val `$id`: Int,
) : (Any) -> Any? {
  /**
   * If the argument has the wrong type for the chosen id, the cast throws ClassCastException.
   */
  public override operator fun invoke(p0: Any): Any? {
    when (this.`$id`) {
      24 -> {
        val `$this$semantics` = p0 as SemanticsPropertyReceiver
        `$this$semantics`.testTag = `$arg`
      }
      17 -> {
        val `$this$install` = p0 as ConfigBuilder
        `$this$install`.agent = `$arg`
      }
      16 ->        {
      val `$this$headers` = p0 as HeadersBuilder
      `$this$headers`.append("x-retrieval-token", `$arg`)
    }

      15 ->        {
      val `$this$headers` = p0 as HeadersBuilder
      `$this$headers`.append("x-retrieval-token", `$arg`)
    }

      14 ->        {
      val `$this$headers` = p0 as HeadersBuilder
      `$this$headers`.append("x-retrieval-token", `$arg`)
    }

      13 ->        {
      val `$this$headers` = p0 as HeadersBuilder
      `$this$headers`.append("x-deeplink-token", `$arg`)
    }

      12 ->        {
      val `$this$install` = p0 as ConfigBuilder
      `$this$install`.agent = `$arg`
    }

      11 ->        {
      val `$this$install` = p0 as ConfigBuilder
      `$this$install`.agent = `$arg`
    }

      10 -> {
        val `$this$execute` = p0 as StatementBinder
        `$this$execute`.bindString(1, `$arg`)
      }
      9 -> {
        val `$this$execute` = p0 as StatementBinder
        `$this$execute`.bindString(1, `$arg`)
      }
      8 -> {
        val `$this$execute` = p0 as StatementBinder
        `$this$execute`.bindString(1, `$arg`)
      }
      7 -> {
        val line = p0 as Line
        // Returns 0 for names starting with the text and 1 otherwise, so as a sort key it puts
        // prefix matches first: with "S1", "S11" gives 0 and "U1" gives 1.
        return if (line.name.startsWith(prefix = `$arg`, ignoreCase = true)) 0 else 1
      }
      6 -> {
        val `$this$execute` = p0 as StatementBinder
        `$this$execute`.bindString(1, `$arg`)
      }
      5 -> {
        val `$this$execute` = p0 as StatementBinder
        `$this$execute`.bindString(1, `$arg`)
      }
      4 -> {
        val `$this$execute` = p0 as StatementBinder
        `$this$execute`.bindString(1, `$arg`)
      }
      3 -> {
        val `$this$execute` = p0 as StatementBinder
        `$this$execute`.bindString(1, `$arg`)
      }
      19 -> {
        val entry = p0 as Map.Entry<Any?, List<AnnouncementInfo>>
        // With an empty text every entry passes unchanged as a pair, even one whose list is empty.
        if (`$arg`.isEmpty()) {
          return entry.toPair()
        }
        val announcementsOfLine = entry.value
        val filteredAnnouncements = ArrayList<AnnouncementInfo>()
        for (item: AnnouncementInfo in announcementsOfLine) {
          val it = item
          if(it.lines.any { line -> line.name.contains(`$arg`, ignoreCase = true) }) {
            filteredAnnouncements.add(it)
          }
        }

        // Returning null lets the mapNotNull calls in RefreshAnnouncementsContinuation drop the
        // whole entry.
        return if (filteredAnnouncements.isNotEmpty()) { entry.key to filteredAnnouncements } else { null }
      }
      18 -> {
        val contact = p0 as Contact
        // Every whitespace-separated term must appear in the name, the address or the company,
        // ignoring case; with "bus 12", "bus" and "12" must each be found in at least one field. A
        // blank text splits to one empty term, which every contact contains.
        val searchTerms = `$arg`.trim().split("\\s+".toRegex())
        return searchTerms.all { term ->
          contact.name.contains(term, ignoreCase = true) ||
                  contact.address.contains(term, ignoreCase = true) ||
                  contact.company?.contains(term, ignoreCase = true) == true
        }
      }
      0 -> {
        val it = p0 as Map.Entry<Any?, List<AnnouncementInfo>>
        // Unlike id 19, this needs a whole-name match, ignoring case, across all lines of all
        // announcements in the entry.
        return(it.value.flatMap { item -> item.lines }).any { line ->
                  line.name.equals(`$arg`, ignoreCase = true)
                }
      }
      else -> {
        val `$this$semantics` = p0 as SemanticsPropertyReceiver
        `$this$semantics`.contentDescription = `$arg`
      }
    }

    return Unit
  }
}
