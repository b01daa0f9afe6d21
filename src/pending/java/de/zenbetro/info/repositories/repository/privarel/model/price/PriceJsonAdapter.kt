package de.zenbetro.info.repositories.repository.privarel.model.price

import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import app.json.e_2
import java.util.Currency

public class PriceJsonAdapter(
  moshi: h0_2,
) : r_2<Price>() {
  /**
   * Index order here must match the when branches in a: 0 is valueInSmallestUnit, 1 is currency.
   */
  private val options: i_2 = i_2.d("valueInSmallestUnit", "currency")

  private val valueInSmallestUnitAdapter: r_2<Long> = moshi.c(Long::class.java, emptySet(), "valueInSmallestUnit")

  private val currencyAdapter: r_2<Currency> = moshi.c(Currency::class.java, emptySet(), "currency")


  override fun a(reader: u_2): Price {
    var valueInSmallestUnit: Long? = null
    var currency: Currency? = null
    reader.j()
    while (reader.u()) {
      when (reader.W(options)) {
        0 -> {
          // An explicit JSON null is rejected at once, because neither field is nullable.
          valueInSmallestUnit = valueInSmallestUnitAdapter.a(reader) ?:
              throw e_2.o("valueInSmallestUnit", "valueInSmallestUnit",
              reader)
        }
        1 -> {
          currency = currencyAdapter.a(reader) ?:
              throw e_2.o("currency", "currency", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.Y()
          // Unknown keys are skipped name and value, so extra server fields do not break parsing.
          reader.Z()
        }
      }
    }
    reader.s()
    // A field absent from the JSON throws here, since neither has a default.
    return Price(
      valueInSmallestUnit = valueInSmallestUnit ?: throw e_2.i("valueInSmallestUnit", "valueInSmallestUnit",
          reader),
      currency = currency ?: throw e_2.i("currency", "currency", reader),
    )
  }

  override fun f(writer: x_2, `value`: Price?) {
    if (`value` == null) {
      // This adapter never writes null itself; a null value throws instead of emitting JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("valueInSmallestUnit")
    valueInSmallestUnitAdapter.f(writer, `value`.valueInSmallestUnit)
    writer.s("currency")
    currencyAdapter.f(writer, `value`.currency)
    writer.l()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')')
    }
}
