/*
 * Converts JSON objects to PointOfInterestRemote and back using Moshi, handing each property to a
 * delegate adapter built once from the Moshi instance. fromJson matches each key against options
 * by position and stores the value in a local variable. For properties 22 to 32 it also clears a
 * bit in mask0 or mask1 to record that the key was present. When every one of those keys was
 * present, it calls the constructor directly. Otherwise it calls the reflected default-argument
 * constructor, cached in constructorRef, which fills in defaults for the bits still set. toJson
 * writes every property in a fixed order under the same keys.
 */
package com.belmemex.mobile.remote.model.park

import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointOfInterestRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<PointOfInterestRemote>() {
  /**
   * Holds the reflected default-argument constructor so the lookup runs only once. Volatile makes
   * a value stored by one thread visible to the others; two threads racing both store an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PointOfInterestRemote>? = null

  /**
   * selectName returns a key's index in this list, and the when branches in fromJson depend on
   * that index. Mask bits 22 to 32 also follow constructor parameter positions. A new key must
   * therefore be appended here, given a matching branch, and written out in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "SubType", "AttractionId", "ProductCatalogId",
      "PassmemberProductCatalogId", "HeadlineImageId", "ListingImageId", "LogoImageId", "ImageId", "HeadlineImageUrl",
      "ListingImageUrl", "LogoImageUrl", "ImageUrl", "ClosedImageUrl", "ShortDescription", "LongDescription",
      "Coordinate", "Name", "Id", "AccessibilityNotes", "Allergens", "SensoryLevel", "MinimumHeight",
      "SupportsAllDayDining", "SpecialtyDining", "OnlineOrderingEnabled", "OnlineOrderingUrl", "StaticMenuUrl",
      "AdditionalDetailsPdfUrl", "GFPId", "GFP", "IsMfoOpen", "Catalog")

  /**
   * A single adapter serves both Type and SubType; the last argument names the property for
   * Moshi's error messages.
   */
  private val nullablePointOfInterestTypeAdapter: JsonAdapter<PointOfInterestType?> =
      moshi.adapter(PointOfInterestType::class.java, emptySet(), "type")

  /**
   * Shared by every nullable String property, not only attractionId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "attractionId")

  /**
   * Typed as non-null, but fromJson still checks its result, because a JSON null comes back as
   * null and must raise unexpectedNull.
   */
  private val coordinateRemoteAdapter: JsonAdapter<CoordinateRemote> = moshi.adapter(CoordinateRemote::class.java,
      emptySet(), "coordinate")

  /**
   * Used for both Name and Id, which are required non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableSensoryLevelRemoteAdapter: JsonAdapter<SensoryLevelRemote?> =
      moshi.adapter(SensoryLevelRemote::class.java, emptySet(), "sensoryLevel")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null instead of
   * failing as a primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "minimumHeight")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "supportsAllDayDining")

  private val nullableGfpRemoteAdapter: JsonAdapter<GfpRemote?> = moshi.adapter(GfpRemote::class.java, emptySet(),
      "gfpRemote")

  /**
   * The parameterized List type tells Moshi the element type, so each element is decoded as
   * PoiCatalogRemote.
   */
  private val nullableListOfPoiCatalogRemoteAdapter: JsonAdapter<List<PoiCatalogRemote>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PoiCatalogRemote::class.java), emptySet(), "catalog")

  /**
   * The capacity is 43 because "GeneratedJsonAdapter(" has 21 characters, "PointOfInterestRemote"
   * has 21, and ")" has 1.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PointOfInterestRemote").append(')')
  }

  /**
   * Reads one JSON object and accepts its keys in any order. It throws if Coordinate, Name or Id
   * is missing or is an explicit null.
   */
  override fun fromJson(reader: JsonReader): PointOfInterestRemote {
    var type: PointOfInterestType? = null
    var subtype: PointOfInterestType? = null
    var attractionId: String? = null
    var productCatalogId: String? = null
    var passMemberProductCatalogId: String? = null
    var headlineImageId: String? = null
    var listingImageId: String? = null
    var logoImageId: String? = null
    var imageId: String? = null
    var headlineImageUrl: String? = null
    var listingImageUrl: String? = null
    var logoImageUrl: String? = null
    var imageUrl: String? = null
    var closedImageUrl: String? = null
    var shortDescription: String? = null
    var longDescription: String? = null
    var coordinate: CoordinateRemote? = null
    var name: String? = null
    var guid: String? = null
    var accessibilityNotes: String? = null
    var allergens: String? = null
    var sensoryLevel: SensoryLevelRemote? = null
    var minimumHeight: Int? = null
    var supportsAllDayDining: Boolean? = null
    var specialtyDining: Boolean? = null
    var onlineOrderingEnabled: Boolean? = null
    var onlineOrderingUrl: String? = null
    var staticMenuUrl: String? = null
    var additionalDetailsPdfUrl: String? = null
    var gfpId: String? = null
    var gfpRemote: GfpRemote? = null
    var isMfoOpen: Boolean? = null
    var catalog: List<PoiCatalogRemote>? = null
    // Both masks start at -1, with all bits set. Bit n of mask0 stands for constructor parameter
    // n, and bit 0 of mask1 stands for parameter 32. A set bit tells the default-argument
    // constructor to use that parameter's default.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, name and value together, so extra fields in the response do
          // not cause a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = nullablePointOfInterestTypeAdapter.fromJson(reader)
        1 -> subtype = nullablePointOfInterestTypeAdapter.fromJson(reader)
        2 -> attractionId = nullableStringAdapter.fromJson(reader)
        3 -> productCatalogId = nullableStringAdapter.fromJson(reader)
        4 -> passMemberProductCatalogId = nullableStringAdapter.fromJson(reader)
        5 -> headlineImageId = nullableStringAdapter.fromJson(reader)
        6 -> listingImageId = nullableStringAdapter.fromJson(reader)
        7 -> logoImageId = nullableStringAdapter.fromJson(reader)
        8 -> imageId = nullableStringAdapter.fromJson(reader)
        9 -> headlineImageUrl = nullableStringAdapter.fromJson(reader)
        10 -> listingImageUrl = nullableStringAdapter.fromJson(reader)
        11 -> logoImageUrl = nullableStringAdapter.fromJson(reader)
        12 -> imageUrl = nullableStringAdapter.fromJson(reader)
        13 -> closedImageUrl = nullableStringAdapter.fromJson(reader)
        14 -> shortDescription = nullableStringAdapter.fromJson(reader)
        15 -> longDescription = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null throws unexpectedNull here. A key that is absent entirely is
        // caught later by missingProperty.
        16 -> coordinate = coordinateRemoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinate",
            "Coordinate", reader)
        17 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        // The JSON key "Id" fills the guid property.
        18 -> guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "Id", reader)
        19 -> accessibilityNotes = nullableStringAdapter.fromJson(reader)
        20 -> allergens = nullableStringAdapter.fromJson(reader)
        21 -> sensoryLevel = nullableSensoryLevelRemoteAdapter.fromJson(reader)
        22 -> {
          minimumHeight = nullableIntAdapter.fromJson(reader)
          // 0x400000 is 1 shl 22, the bit for parameter 22. The bit is cleared even when the value
          // read is null, so an explicit null replaces the default.
          mask0 = mask0 and ((0x400000).inv())
        }
        23 -> {
          supportsAllDayDining = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and ((0x800000).inv())
        }
        24 -> {
          specialtyDining = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and ((0x1000000).inv())
        }
        25 -> {
          onlineOrderingEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and ((0x2000000).inv())
        }
        26 -> {
          onlineOrderingUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((0x4000000).inv())
        }
        27 -> {
          staticMenuUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((0x8000000).inv())
        }
        28 -> {
          additionalDetailsPdfUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((0x10000000).inv())
        }
        29 -> {
          gfpId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and ((0x20000000).inv())
        }
        30 -> {
          gfpRemote = nullableGfpRemoteAdapter.fromJson(reader)
          mask0 = mask0 and ((0x40000000).inv())
        }
        31 -> {
          isMfoOpen = nullableBooleanAdapter.fromJson(reader)
          // 0x80000000 is too large for an Int, so Kotlin types it as a Long; toInt() turns it
          // into Int.MIN_VALUE, which is bit 31.
          mask0 = mask0 and ((0x80000000).toInt().inv())
        }
        32 -> {
          catalog = nullableListOfPoiCatalogRemoteAdapter.fromJson(reader)
          // 1.inv() is -2, which clears only bit 0, the bit for catalog.
          mask1 = mask1 and (1.inv())
        }
      }
    }
    // endObject must come after the loop so the reader finishes this object before the constructor
    // runs.
    reader.endObject()
    // 0x3F_FFFF has only bits 0 to 21 set, so this test passes only when bits 22 to 31 were all
    // cleared and mask1 is -2. For example, if only MinimumHeight is absent, mask0 is 0x7F_FFFF
    // and the reflective path runs.
    if (mask0 == 0x3F_FFFF && mask1 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      return PointOfInterestRemote(
        type = type,
        subtype = subtype,
        attractionId = attractionId,
        productCatalogId = productCatalogId,
        passMemberProductCatalogId = passMemberProductCatalogId,
        headlineImageId = headlineImageId,
        listingImageId = listingImageId,
        logoImageId = logoImageId,
        imageId = imageId,
        headlineImageUrl = headlineImageUrl,
        listingImageUrl = listingImageUrl,
        logoImageUrl = logoImageUrl,
        imageUrl = imageUrl,
        closedImageUrl = closedImageUrl,
        shortDescription = shortDescription,
        longDescription = longDescription,
        coordinate = coordinate ?: throw Util.missingProperty("coordinate", "Coordinate", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        guid = guid ?: throw Util.missingProperty("guid", "Id", reader),
        accessibilityNotes = accessibilityNotes,
        allergens = allergens,
        sensoryLevel = sensoryLevel,
        minimumHeight = minimumHeight,
        supportsAllDayDining = supportsAllDayDining,
        specialtyDining = specialtyDining,
        onlineOrderingEnabled = onlineOrderingEnabled,
        onlineOrderingUrl = onlineOrderingUrl,
        staticMenuUrl = staticMenuUrl,
        additionalDetailsPdfUrl = additionalDetailsPdfUrl,
        gfpId = gfpId,
        gfpRemote = gfpRemote,
        isMFOOpen = isMfoOpen,
        catalog = catalog
      )
    } else {
      // This path runs when at least one defaulted key was absent. The signature lists the 33
      // property types, then two Int masks, then the DefaultConstructorMarker, matching the
      // constructor Kotlin generates for default arguments. A parameter change in
      // PointOfInterestRemote must be mirrored here, or getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PointOfInterestRemote> =
          this.constructorRef ?: PointOfInterestRemote::class.java.getDeclaredConstructor(PointOfInterestType::class.java,
	          PointOfInterestType::class.java, String::class.java, String::class.java, String::class.java,
	          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
	          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
	          String::class.java, CoordinateRemote::class.java, String::class.java, String::class.java, String::class.java,
	          String::class.java, SensoryLevelRemote::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
	          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java,
	          String::class.java, String::class.java, GfpRemote::class.java, Boolean::class.javaObjectType,
	          List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the looked-up constructor so later calls can reuse it.
            this.constructorRef = it
          }
      // The masks tell the constructor which parameters should take their defaults. The trailing
      // null fills the marker slot. Missing required properties still throw before the call is
      // made.
      return localConstructor.newInstance(
			      type,
			      subtype,
			      attractionId,
			      productCatalogId,
			      passMemberProductCatalogId,
			      headlineImageId,
			      listingImageId,
			      logoImageId,
			      imageId,
			      headlineImageUrl,
			      listingImageUrl,
			      logoImageUrl,
			      imageUrl,
			      closedImageUrl,
			      shortDescription,
			      longDescription,
			      coordinate ?: throw Util.missingProperty("coordinate", "Coordinate", reader),
			      name ?: throw Util.missingProperty("name", "Name", reader),
			      guid ?: throw Util.missingProperty("guid", "Id", reader),
			      accessibilityNotes,
			      allergens,
			      sensoryLevel,
			      minimumHeight,
			      supportsAllDayDining,
			      specialtyDining,
			      onlineOrderingEnabled,
			      onlineOrderingUrl,
			      staticMenuUrl,
			      additionalDetailsPdfUrl,
			      gfpId,
			      gfpRemote,
			      isMfoOpen,
	          catalog,
			      mask0,
			      mask1,
			      /* DefaultConstructorMarker */ null,
      )
    }
  }

  /**
   * A null value throws instead of being written, so callers needing null output must use
   * nullSafe(). Whether null properties appear in the output is decided by the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PointOfInterestRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys match options exactly, so output from this method can be read back by fromJson.
    writer.name("Type")
    nullablePointOfInterestTypeAdapter.toJson(writer, value_.type)
    writer.name("SubType")
    nullablePointOfInterestTypeAdapter.toJson(writer, value_.subtype)
    writer.name("AttractionId")
    nullableStringAdapter.toJson(writer, value_.attractionId)
    writer.name("ProductCatalogId")
    nullableStringAdapter.toJson(writer, value_.productCatalogId)
    writer.name("PassmemberProductCatalogId")
    nullableStringAdapter.toJson(writer, value_.passMemberProductCatalogId)
    writer.name("HeadlineImageId")
    nullableStringAdapter.toJson(writer, value_.headlineImageId)
    writer.name("ListingImageId")
    nullableStringAdapter.toJson(writer, value_.listingImageId)
    writer.name("LogoImageId")
    nullableStringAdapter.toJson(writer, value_.logoImageId)
    writer.name("ImageId")
    nullableStringAdapter.toJson(writer, value_.imageId)
    writer.name("HeadlineImageUrl")
    nullableStringAdapter.toJson(writer, value_.headlineImageUrl)
    writer.name("ListingImageUrl")
    nullableStringAdapter.toJson(writer, value_.listingImageUrl)
    writer.name("LogoImageUrl")
    nullableStringAdapter.toJson(writer, value_.logoImageUrl)
    writer.name("ImageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("ClosedImageUrl")
    nullableStringAdapter.toJson(writer, value_.closedImageUrl)
    writer.name("ShortDescription")
    nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("LongDescription")
    nullableStringAdapter.toJson(writer, value_.longDescription)
    writer.name("Coordinate")
    coordinateRemoteAdapter.toJson(writer, value_.coordinate)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Id")
    // guid is written under "Id", mirroring the read side.
    stringAdapter.toJson(writer, value_.guid)
    writer.name("AccessibilityNotes")
    nullableStringAdapter.toJson(writer, value_.accessibilityNotes)
    writer.name("Allergens")
    nullableStringAdapter.toJson(writer, value_.allergens)
    writer.name("SensoryLevel")
    nullableSensoryLevelRemoteAdapter.toJson(writer, value_.sensoryLevel)
    writer.name("MinimumHeight")
    nullableIntAdapter.toJson(writer, value_.minimumHeight)
    writer.name("SupportsAllDayDining")
    nullableBooleanAdapter.toJson(writer, value_.supportsAllDayDining)
    writer.name("SpecialtyDining")
    nullableBooleanAdapter.toJson(writer, value_.specialtyDining)
    writer.name("OnlineOrderingEnabled")
    nullableBooleanAdapter.toJson(writer, value_.onlineOrderingEnabled)
    writer.name("OnlineOrderingUrl")
    nullableStringAdapter.toJson(writer, value_.onlineOrderingUrl)
    writer.name("StaticMenuUrl")
    nullableStringAdapter.toJson(writer, value_.staticMenuUrl)
    writer.name("AdditionalDetailsPdfUrl")
    nullableStringAdapter.toJson(writer, value_.additionalDetailsPdfUrl)
    writer.name("GFPId")
    nullableStringAdapter.toJson(writer, value_.gfpId)
    writer.name("GFP")
    nullableGfpRemoteAdapter.toJson(writer, value_.gfpRemote)
    writer.name("IsMfoOpen")
    nullableBooleanAdapter.toJson(writer, value_.isMFOOpen)
    writer.name("Catalog")
    nullableListOfPoiCatalogRemoteAdapter.toJson(writer, value_.catalog)
    writer.endObject()
  }
}
