/*
 * Converts BillingAdjustModel to and from a JSON object. fromJson reads the three known keys into
 * locals and skips any others. It records in a bit mask whether renewalCount appeared. It then
 * builds the model directly or, when renewalCount was absent, through the reflected Kotlin
 * defaults constructor cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package tap.photo.boost.restoration.common.billing.adjust

import java.lang.reflect.Constructor
import json.JsonAdapterProvider
import json.JsonStreamReader
import json.JsonStreamWriter
import json.JsonValueAdapter
import jsonutil.JsonUtil
import options.JsonOptions

class BillingAdjustModelJsonAdapter(
  moshi: JsonAdapterProvider
) : JsonValueAdapter<BillingAdjustModel>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 productId, 1 isRenewed, 2 renewalCount.
   */
  private val options: JsonOptions = JsonOptions.of("productId", "isRenewed", "renewalCount")

  private val productIdAdapter: JsonValueAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "productId")

  private val isRenewedAdapter: JsonValueAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isRenewed")

  private val renewalCountAdapter: JsonValueAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "renewalCount")

  @Volatile
  private var constructorRef: Constructor<BillingAdjustModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BillingAdjustModel").append(')') }

  override fun fromJson(reader: JsonStreamReader): BillingAdjustModel {
    var productId: String? = null
    var isRenewed: Boolean? = null
    var renewalCount: Int? = null
    // All bits set means every defaulted parameter still needs its default; bit 2 belongs to
    // renewalCount, the third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null for productId or
      // isRenewed fails at once, while a missing key fails only after the object ends.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          productId = productIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("productId",
              "productId", reader)
        }
        1 -> {
          isRenewed = isRenewedAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isRenewed",
              "isRenewed", reader)
        }
        2 -> {
          renewalCount = renewalCountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"productId":"p","isRenewed":true,"renewalCount":3} gives -1 and 0xfffffffb =
    // 0xfffffffb, which takes the direct path; without renewalCount the mask stays -1, and the
    // reflective path lets Kotlin supply null.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BillingAdjustModel(
        productId = productId ?: throw JsonUtil.missingProperty("productId", "productId", reader),
        isRenewed = isRenewed ?: throw JsonUtil.missingProperty("isRenewed", "isRenewed", reader),
        renewalCount = renewalCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BillingAdjustModel> = this.constructorRef ?:
          BillingAdjustModel::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the synthetic constructor which parameters to replace with their
      // defaults, and the final null fills its marker parameter.
      return localConstructor.newInstance(
        productId ?: throw JsonUtil.missingProperty("productId", "productId", reader),
        isRenewed ?: throw JsonUtil.missingProperty("isRenewed", "isRenewed", reader),
        renewalCount,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonStreamWriter, value_: BillingAdjustModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value_.productId)
    writer.name("isRenewed")
    isRenewedAdapter.toJson(writer, value_.isRenewed)
    writer.name("renewalCount")
    renewalCountAdapter.toJson(writer, value_.renewalCount)
    writer.endObject()
  }
}
