package de.zenbetro.info.repositories.repository.privarel.model.route

import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import app.json.e_2
import java.lang.reflect.Constructor
import java.time.LocalDateTime

public class ContinuousSearchJsonAdapter(
  moshi: h0_2,
) : r_2<ContinuousSearch>() {
  private val options: i_2 = i_2.d("lineKey", "plannedDepArrTime",
      "serviceId", "additionalOffset")

  private val lineKeyAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "lineKey")

  private val plannedDepArrTimeAdapter: r_2<LocalDateTime> =
      moshi.c(LocalDateTime::class.java, emptySet(),
      "plannedDepArrTime")

  /**
   * One nullable Int adapter serves both serviceId and additionalOffset.
   */
  private val serviceIdAdapter: r_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(),
      "serviceId")


  override fun toString(): String {
      return buildString(38) {
        append("GeneratedJsonAdapter(").append("ContinuousSearch").append(')')
      }
    }
  override fun a(reader: u_2): ContinuousSearch {
        // Every bit starts set; a bit is cleared when its defaulted parameter appears in the JSON,
        // bit 2 for serviceId and bit 3 for additionalOffset.
        var mask0 = -1
    var lineKey: String? = null
    var plannedDepArrTime: LocalDateTime? = null
    var serviceId: Int? = null
    var additionalOffset: Int? = null
    reader.j()
    while (reader.u()) {
      when (reader.W(options)) {
        0 -> {
          lineKey = lineKeyAdapter.a(reader) ?:
              throw e_2.o("lineKey", "lineKey", reader)
        }
        1 -> {
          plannedDepArrTime = plannedDepArrTimeAdapter.a(reader) ?:
              throw e_2.o("plannedDepArrTime", "plannedDepArrTime",
              reader)
        }
        2 -> {
          // JSON null is accepted here, because serviceId is nullable.
          serviceId = serviceIdAdapter.a(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          additionalOffset = serviceIdAdapter.a(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.Y()
          reader.Z()
        }
      }
    }
    reader.s()
    // 0xfffffff3 is all bits set with bits 2 and 3 cleared, meaning both defaulted fields were
    // present, so the plain constructor is used.
    val result: ContinuousSearch = if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContinuousSearch(
        lineKey = lineKey ?: throw e_2.i("lineKey", "lineKey",
            reader),
        plannedDepArrTime = plannedDepArrTime ?: throw e_2.i("plannedDepArrTime", "plannedDepArrTime", reader),
        serviceId = serviceId,
      additionalOffset = additionalOffset,
      )
    } else {
      (this.constructorRef ?:
          ContinuousSearch::class.java.getDeclaredConstructor(String::class.java,
          LocalDateTime::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, e_2.c).also {
              // The defaults constructor is found by reflection once and cached; the trailing Int
              // is the mask and the last argument is a marker, passed null.
              this.constructorRef = it
            }).newInstance(
          lineKey ?: throw e_2.i("lineKey", "lineKey", reader),
          plannedDepArrTime ?: throw e_2.i("plannedDepArrTime",
          "plannedDepArrTime", reader),
          serviceId,
          additionalOffset,
          mask0,
          null
        ) as ContinuousSearch
    }
  return result
  }

  override fun f(writer: x_2, `value`: ContinuousSearch?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("lineKey")
    lineKeyAdapter.f(writer, `value`.lineKey)
    writer.s("plannedDepArrTime")
    plannedDepArrTimeAdapter.f(writer, `value`.plannedDepArrTime)
    writer.s("serviceId")
    serviceIdAdapter.f(writer, `value`.serviceId)
    writer.s("additionalOffset")
    serviceIdAdapter.f(writer, `value`.additionalOffset)
    writer.l()
  }

  /**
   * Volatile so a constructor cached on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContinuousSearch>? = null
}
