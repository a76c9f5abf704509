/*
 * Stand-in for the park API the app calls through its Retrofit interfaces (ParkApi,
 * PointOfInterestApi, EventsApi, EcommApi, SessionApi, v2 ScheduleApi/AvailabilityApi/BrandsApi)
 * and for the walking-directions service behind DirectionsApi. It is a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver); the app reaches it only through its own settings
 * (BaseUrlPrefs `pref-appbase-url` and `pref-mapbox-url` set to [ParkApiServer.baseUrl]).
 *
 * It serves the made-up parks of park-data.json beside this file, computing every dated answer
 * (park hours, POI show times and wait times, restaurant hours, event occurrences, the v2 daily
 * schedule and availability) from that data and the request's date. Accounts (POST v1/account),
 * sessions, carts, orders and annual passes live in memory, so sign-up, sign-in, cart and order
 * history work. Request signatures are ignored. The sign-in body is sealed with a server key this
 * stand-in does not hold, so sign-in opens a session for the account created last (and answers
 * 401 when there is none). Errors come back as the Coral error JSON the app parses
 * ({Type, Title, Detail, Instance, Status}). Directions are a shortest path over the park's
 * walkway graph (straight line when outside any park), in the Directions API v5 JSON shape.
 *
 * Extra routes for the shop stand-in and tests: POST v1/ecomm/cart {GFPId, Pluid, Quantity} adds
 * to the signed-in cart, POST v1/ecomm/checkout turns the cart into an order (and annual passes).
 */
package com.belmemex.stubs.parkapi

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

@Suppress("UNCHECKED_CAST")
class ParkApiServer(
    private val data: Map<String, Any?> = loadData(),
    private val clock: Clock = Clock.systemDefaultZone(),
) {
    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private var server: HttpServer? = null

    private class Account(val email: String, val password: String, val marketing: Boolean, val profileId: Int)
    private class Session(val account: Account, val expiresAt: Instant)
    private class CartLine(val gfpId: String, val plu: List<Any?>, val quantity: Int, val id: Int)
    private class Order(val number: String, val headerId: Int, val created: Instant, val lines: List<CartLine>, val email: String)
    private class Pass(val plu: String, val name: String, val tier: Int, val purchased: Instant, val barcode: String, val first: String, val last: String)

    private val accounts = ConcurrentHashMap<String, Account>()
    private var lastAccount: Account? = null
    private val sessions = ConcurrentHashMap<String, Session>()
    private val carts = ConcurrentHashMap<String, MutableList<CartLine>>()
    private val orders = ConcurrentHashMap<String, MutableList<Order>>()
    private val passes = ConcurrentHashMap<String, MutableList<Pass>>()
    private val ids = AtomicInteger(1000)

    /** How long a session token lives. */
    var sessionSeconds: Long = 3600

    /** Every request's method and path, in arrival order (for tests and the start's log). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(port: Int = 0): ParkApiServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "park-api").apply { isDaemon = true } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Ends every session, so the next authorised call answers 401 (token expiry). */
    fun expireSessions() = sessions.clear()

    private val faults = ConcurrentHashMap<String, Pair<Int, String>>()

    /** Answers the next request whose path starts with [pathPrefix] with [status] and [body] as given (error-path tests). */
    fun failNext(pathPrefix: String, status: Int, body: String) {
        faults["/" + pathPrefix.trimStart('/')] = status to body
    }

    private class HttpError(val status: Int, val title: String, val detail: String) : Exception(detail)

    private class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val rawPath = exchange.requestURI.rawPath
        requests.add("$method $rawPath")
        if (rawPath.startsWith("/assets/") || rawPath.startsWith("/mfo/")) return sendFile(exchange, rawPath)
        faults.keys.firstOrNull { rawPath.startsWith(it) }?.let { faults.remove(it) }?.let { (status, body) ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            return exchange.close()
        }
        val reply = try {
            val segments = rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            route(method, segments, query, body, exchange.requestHeaders.getFirst("Authorization"))
        } catch (e: HttpError) {
            Reply(e.status, coralError(e.status, e.title, e.detail, rawPath))
        } catch (e: Exception) {
            Reply(500, coralError(500, "Server error", e.toString(), rawPath))
        }
        val bytes = if (reply.body == null) ByteArray(0) else json.toJson(normalise(reply.body)).toByteArray()
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /**
     * Images named by the data are plain PNGs of one colour taken from the name; the mobile food
     * ordering link is a small page naming the restaurant.
     */
    private fun sendFile(exchange: HttpExchange, path: String) {
        val (type, bytes) = if (path.startsWith("/mfo/")) {
            "text/html" to "<html><body><h1>Order ahead</h1><p>${path.substringAfterLast('/')}</p></body></html>".toByteArray()
        } else {
            "image/png" to png(path.hashCode() or 0x404040)
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun png(rgb: Int, size: Int = 16): ByteArray {
        fun chunk(out: java.io.DataOutputStream, kind: String, body: ByteArray) {
            val crc = java.util.zip.CRC32().apply { update(kind.toByteArray()); update(body) }
            out.writeInt(body.size); out.write(kind.toByteArray()); out.write(body); out.writeInt(crc.value.toInt())
        }
        val row = ByteArray(1 + size * 3) { i -> if (i == 0) 0 else (rgb shr (8 * (2 - (i - 1) % 3))).toByte() }
        val pixels = java.io.ByteArrayOutputStream()
        java.util.zip.DeflaterOutputStream(pixels).use { d -> repeat(size) { d.write(row) } }
        val bytes = java.io.ByteArrayOutputStream()
        java.io.DataOutputStream(bytes).use { out ->
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
            chunk(out, "IDAT", pixels.toByteArray())
            chunk(out, "IEND", ByteArray(0))
        }
        return bytes.toByteArray()
    }

    private fun coralError(status: Int, title: String, detail: String, instance: String) = mapOf(
        "Type" to "https://httpstatuses.example/$status", "Title" to title, "Detail" to detail,
        "Instance" to instance, "Status" to status,
    )

    private fun route(method: String, s: List<String>, q: Map<String, String>, body: String, auth: String?): Reply {
        val mapbox = s.indexOf("mapbox")
        // The Mapbox Directions API serves walking routes at
        // directions/v5/mapbox/walking/{coordinates} and answers 401 when the access_token is
        // missing. Here, any path with a "mapbox" segment followed by "walking" matches, and the
        // query string, token included, is never read.
        if (mapbox >= 0 && s.getOrNull(mapbox + 1) == "walking" && method == "GET") {
            return Reply(200, directions(s.getOrNull(mapbox + 2) ?: ""))
        }
        val p = s.joinToString("/")
        fun ok(b: Any?) = Reply(200, b)
        return when {
            method == "GET" && p == "v1/park" -> ok(parks().map { mapOf("Name" to it["name"], "Brand" to data["brand"], "Id" to it["id"], "UriId" to it["uriId"]) })
            method == "GET" && s.size == 3 && p.startsWith("v1/park/") -> ok(parkDetail(park(s[2]), q["searchDate"]))
            method == "GET" && s.size >= 4 && s[0] == "v1" && s[1] == "park" -> parkRoute(park(s[2]), s.drop(3), q)
            method == "GET" && p == "v1/ecomm/cart" -> ok(cartView(cartOf(auth)))
            method == "POST" && p == "v1/ecomm/cart" -> { addToCart(account(auth), body); ok(cartView(cartOf(auth))) }
            method == "POST" && p == "v1/ecomm/checkout" -> ok(checkout(account(auth)))
            method == "POST" && p == "v1/account" -> ok(createAccount(body))
            method == "GET" && p == "v1/account" -> ok(accountView(account(auth)))
            method == "POST" && p == "v1/account/invalidate-jwt" -> { sessionToken(auth)?.let { sessions.remove(it) }; Reply(204, null) }
            method == "GET" && p == "v1/account/order-history" -> ok(orderHistory(account(auth)))
            method == "GET" && s.size == 4 && p.startsWith("v1/account/order-history/") -> ok(orderDetail(account(auth), s[3]))
            method == "GET" && p == "v1/account/annual-passes" -> ok(annualPasses(account(auth)))
            method == "POST" && p == "v2/account/auth" -> signIn(body)
            method == "GET" && p == "v2/brands" -> ok(mapOf("brands" to listOf(mapOf("Name" to data["brand"], "Id" to brandSlug()))))
            method == "GET" && s.size == 3 && p.startsWith("v2/brands/") -> ok(mapOf("Name" to data["brand"], "Id" to s[2],
                "Parks" to parks().map { mapOf("Id" to it["id"], "Name" to it["name"], "CitySlug" to it["uriId"], "BrandId" to s[2]) }))
            method == "GET" && s.size == 6 && s[0] == "v2" && s[3] == "parks" && s[5] == "schedule" ->
                ok(scheduleFor(park(s[4]), day(q["date"], zone(park(s[4])))))
            method == "GET" && s.size == 6 && s[0] == "v2" && s[3] == "parks" && s[5] == "availability" -> {
                val park = park(s[4])
                val from = day(q["startDate"], zone(park))
                val to = day(q["endDate"] ?: q["startDate"], zone(park))
                ok(generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.take(400).flatMap { scheduleFor(park, it) }.toList())
            }
            else -> throw HttpError(404, "Not Found", "No route for $method /$p")
        }
    }

    private fun parkRoute(park: Map<String, Any?>, rest: List<String>, q: Map<String, String>): Reply {
        val zone = zone(park)
        val body: Any? = when {
            rest == listOf("poi") -> pois(park).map { poiView(park, it) }
            rest == listOf("poi", "restaurants") -> restaurantHours(park, q)
            rest.size == 2 && rest[0] == "poi" -> poiView(park, poi(park, rest[1]))
            rest == listOf("availability") -> {
                val date = day(q["searchDate"], zone)
                mapOf(
                    "ShowTimes" to pois(park).filter { it["shows"] != null }.map { showView(park, it, date) },
                    "WaitTimes" to pois(park).filter { it["wait"] != null }.map { waitView(park, it, date) },
                )
            }
            rest.size == 2 && rest[0] == "availability" -> {
                val poi = poi(park, rest[1])
                val date = day(q["searchDate"], zone)
                mapOf(
                    "showTimes" to (if (poi["shows"] != null) showView(park, poi, date) else null),
                    "WaitTimes" to (if (poi["wait"] != null) waitView(park, poi, date) else null),
                )
            }
            rest == listOf("events") -> events(park).map { eventView(park, it) }
            rest == listOf("catalog") -> catalogs(park).map {
                mapOf("CatalogId" to it["id"], "Name" to it["name"], "CatalogDescription" to it["description"], "CatalogThumbnail" to asset(it["thumb"]))
            }
            rest.size == 2 && rest[0] == "catalog" -> {
                val catalog = catalogs(park).firstOrNull { (it["id"] as String).equals(rest[1], true) }
                    ?: throw HttpError(404, "Not Found", "No catalog ${rest[1]}")
                (catalog["gfps"] as List<String>).map { mapOf("GFPId" to it, "Name" to gfp(it)["name"]) }
            }
            rest.size == 2 && rest[0] == "gfp" -> gfpView(rest[1])
            else -> throw HttpError(404, "Not Found", "No park route ${rest.joinToString("/")}")
        }
        return Reply(200, body)
    }

    // ---- data access -------------------------------------------------------------------------

    private fun parks() = data["parks"] as List<Map<String, Any?>>
    private fun park(id: String) = parks().firstOrNull { (it["id"] as String).equals(id, true) }
        ?: throw HttpError(404, "Not Found", "No park $id")
    private fun pois(park: Map<String, Any?>) = park["pois"] as List<Map<String, Any?>>
    private fun poi(park: Map<String, Any?>, id: String) = pois(park).firstOrNull { (it["id"] as String).equals(id, true) }
        ?: throw HttpError(404, "Not Found", "No point of interest $id")
    private fun events(park: Map<String, Any?>) = park["events"] as List<Map<String, Any?>>
    private fun catalogs(park: Map<String, Any?>) = park["catalogs"] as List<Map<String, Any?>>
    private fun gfp(id: String) = (data["gfps"] as Map<String, Map<String, Any?>>).entries
        .firstOrNull { it.key.equals(id, true) }?.value ?: throw HttpError(404, "Not Found", "No product $id")
    private fun zone(park: Map<String, Any?>): ZoneId = ZoneId.of(park["timeZone"] as String)
    private fun today(zone: ZoneId) = LocalDate.now(clock.withZone(zone))
    private fun brandSlug() = (data["brand"] as String).lowercase(Locale.US).replace(" ", "-")
    private fun asset(path: Any?) = (path as String?)?.let { "${baseUrl}assets/$it" }
    private fun coordinate(p: Any?) = (p as List<Double>).let { mapOf("Latitude" to it[0], "Longitude" to it[1]) }
    private fun time(s: Any?) = LocalTime.parse(s as String)

    /** The day a request asks about: a yyyy-MM-dd, M/d/yyyy, ISO instant or offset date, else today. */
    private fun day(value: String?, zone: ZoneId): LocalDate {
        if (value.isNullOrBlank()) return today(zone)
        return runCatching { LocalDate.parse(value) }
            .recoverCatching { Instant.parse(value).atZone(zone).toLocalDate() }
            .recoverCatching { OffsetDateTime.parse(value).atZoneSameInstant(zone).toLocalDate() }
            .recoverCatching { ZonedDateTime.parse(value).withZoneSameInstant(zone).toLocalDate() }
            .recoverCatching { LocalDate.parse(value, DateTimeFormatter.ofPattern("M/d/yyyy")) }
            .getOrElse { throw HttpError(400, "Bad Request", "Unreadable date $value") }
    }

    /** The park's open and close time on [date], or null when it is closed that day. */
    private fun hours(park: Map<String, Any?>, date: LocalDate): Pair<LocalDateTime, LocalDateTime>? {
        val h = park["hours"] as Map<String, Any?>
        if (date.dayOfWeek.name in (h["closed"] as List<String>)) return null
        val weekend = date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY
        val span = h[if (weekend) "weekend" else "weekday"] as List<String>
        return date.atTime(time(span[0])) to date.atTime(time(span[1]))
    }

    // ---- park and POIs -----------------------------------------------------------------------

    private fun parkDetail(park: Map<String, Any?>, searchDate: String?): Map<String, Any?> {
        val from = day(searchDate, zone(park))
        return mapOf(
            "Id" to park["id"], "park_Name" to park["name"], "UriId" to park["uriId"],
            "saleschannel_android" to park["salesChannel"], "Theme" to park["theme"], "brand" to data["brand"],
            "map_zoom" to park["zoom"], "map_center" to coordinate(park["center"]),
            "map_north_east_bound" to coordinate(park["ne"]), "map_south_west_bound" to coordinate(park["sw"]),
            "TimeZone" to park["timeZone"], "map_rotation" to park["rotation"], "map_style_url" to park["styleUrl"],
            "map_tileset_id" to park["tileset"],
            "open_hours" to (0L until 14L).mapNotNull { hours(park, from.plusDays(it)) }.map { (open, close) ->
                mapOf("date" to open.toLocalDate().format(DateTimeFormatter.ofPattern("M/d/yyyy")),
                    "opens_at" to open.toString(), "closes_at" to close.toString())
            },
        )
    }

    private fun poiView(park: Map<String, Any?>, p: Map<String, Any?>): Map<String, Any?> {
        val sensory = (p["sensory"] as List<Double>?)?.let {
            mapOf("Touch" to it[0], "Taste" to it[1], "Sound" to it[2], "Smell" to it[3], "Sight" to it[4])
        }
        val gfpId = p["gfp"] as String?
        return mapOf(
            "Type" to p["type"], "SubType" to p["subType"], "AttractionId" to p["attractionId"],
            "Id" to p["id"], "Name" to p["name"], "Coordinate" to coordinate(p["at"]),
            "ShortDescription" to p["short"], "LongDescription" to (p["long"] ?: p["short"]),
            "ImageUrl" to asset("poi/${p["id"]}.jpg"), "ListingImageUrl" to asset("poi/${p["id"]}-listing.jpg"),
            "HeadlineImageUrl" to asset("poi/${p["id"]}-headline.jpg"), "ClosedImageUrl" to asset("poi/closed.jpg"),
            "AccessibilityNotes" to p["accessibility"], "Allergens" to p["allergens"], "SensoryLevel" to sensory,
            "MinimumHeight" to (p["minHeight"] ?: 0), "SupportsAllDayDining" to (p["catalog"] != null),
            "OnlineOrderingEnabled" to (p["mfo"] == true),
            "OnlineOrderingUrl" to (if (p["mfo"] == true) "${baseUrl}mfo/${park["id"]}/${p["id"]}" else null),
            "StaticMenuUrl" to asset(p["menu"]), "GFPId" to gfpId,
            "GFP" to gfpId?.let { mapOf("CallToActionLabel" to gfp(it)["cta"], "GFPId" to it) },
            "IsMfoOpen" to (p["mfo"] == true && isDiningOpen(park, p, LocalDateTime.now(clock.withZone(zone(park))))),
            "Catalog" to (p["catalog"] as List<String>?)?.map { mapOf("GFPId" to it, "Name" to gfp(it)["name"]) },
        )
    }

    private fun isDiningOpen(park: Map<String, Any?>, p: Map<String, Any?>, at: LocalDateTime): Boolean {
        val span = p["dining"] as List<String>? ?: return false
        hours(park, at.toLocalDate()) ?: return false
        return !at.toLocalTime().isBefore(time(span[0])) && at.toLocalTime().isBefore(time(span[1]))
    }

    /** Show times of a POI on [date] that fall inside the park's hours. */
    private fun showTimes(park: Map<String, Any?>, p: Map<String, Any?>, date: LocalDate): List<Pair<LocalDateTime, LocalDateTime>> {
        val (open, close) = hours(park, date) ?: return emptyList()
        val minutes = (p["showMinutes"] as Double? ?: 30.0).toLong()
        return (p["shows"] as List<String>).map { date.atTime(time(it)) }
            .filter { !it.isBefore(open) && it.isBefore(close) }
            .map { it to it.plusMinutes(minutes) }
    }

    private fun showView(park: Map<String, Any?>, p: Map<String, Any?>, date: LocalDate) = mapOf(
        "Id" to p["id"],
        "ShowTimes" to showTimes(park, p, date).map { (s, e) -> mapOf("StartTime" to s.toString(), "EndTime" to e.toString()) },
    )

    /**
     * Wait in minutes at [at]: rises from the base wait at opening to the peak mid-day and back,
     * in steps of 5; 0 and Closed outside the park's hours.
     */
    private fun waitMinutes(park: Map<String, Any?>, p: Map<String, Any?>, at: LocalDateTime): Int? {
        val (open, close) = hours(park, at.toLocalDate()) ?: return null
        if (at.isBefore(open) || !at.isBefore(close)) return null
        val (base, peak) = (p["wait"] as List<Double>)
        val share = ChronoUnit.MINUTES.between(open, at).toDouble() / ChronoUnit.MINUTES.between(open, close)
        return ((base + (peak - base) * sin(PI * share)) / 5).roundToInt() * 5
    }

    private fun waitView(park: Map<String, Any?>, p: Map<String, Any?>, date: LocalDate): Map<String, Any?> {
        val now = LocalDateTime.now(clock.withZone(zone(park))).truncatedTo(ChronoUnit.MINUTES)
        val minutes = if (date == now.toLocalDate()) waitMinutes(park, p, now) else null
        // The app reads a non-empty Status as closed and shows it in place of the minutes.
        val status = if (minutes == null) "Closed" else ""
        return mapOf("Id" to p["id"], "Minutes" to (minutes ?: 0), "Status" to status, "StatusDisplay" to status,
            "Title" to p["name"], "LastUpDateTime" to now.toString())
    }

    private fun restaurantHours(park: Map<String, Any?>, q: Map<String, String>): List<Map<String, Any?>> {
        val zone = zone(park)
        val from = day(q["StartDate"], zone)
        val to = day(q["EndDate"] ?: q["StartDate"], zone)
        val only = q["AttractionId"]?.takeIf { it.isNotBlank() }
        return pois(park).filter { it["dining"] != null && (only == null || it["attractionId"] == only || it["id"] == only) }
            .flatMap { p ->
                generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.take(62)
                    .filter { hours(park, it) != null }
                    .map { date ->
                        val span = p["dining"] as List<String>
                        mapOf(
                            "RestaurantOpen" to date.atTime(time(span[0])).atZone(zone).toInstant().toString(),
                            "RestaurantClose" to date.atTime(time(span[1])).atZone(zone).toInstant().toString(),
                            "RestaurantDate" to date.toString(), "Status" to "Open", "AttractionId" to p["attractionId"],
                            "AttractionName" to p["name"], "Name" to p["name"], "ParkName" to park["name"], "TimeZone" to zone.id,
                        )
                    }.toList()
            }
    }

    // ---- events, catalog, products -----------------------------------------------------------

    /** The days an event runs: its day rule between today+from and today+to. */
    private fun eventDays(park: Map<String, Any?>, e: Map<String, Any?>): List<LocalDate> {
        val today = today(zone(park))
        val rule = e["days"] as String
        return ((e["from"] as Double).toLong()..(e["to"] as Double).toLong()).map { today.plusDays(it) }.filter { d ->
            val weekend = d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY
            when (rule) {
                "daily" -> true
                "weekends" -> weekend
                "weekdays" -> !weekend
                else -> rule.split(',').any { d.dayOfWeek.name.startsWith(it.trim().uppercase(Locale.US)) }
            } && hours(park, d) != null
        }
    }

    private fun eventView(park: Map<String, Any?>, e: Map<String, Any?>): Map<String, Any?> {
        val occurrences = eventDays(park, e).flatMap { d ->
            (e["times"] as List<List<String>>).map { (start, end) ->
                mapOf("Start_Date" to d.toString(), "Start_Time" to "$start:00", "End_Date" to d.toString(), "End_Time" to "$end:00")
            }
        }
        return mapOf(
            "Event_id" to e["id"], "Event_Name" to e["name"], "Title" to e["title"], "Description" to e["description"],
            "Image" to asset(e["image"]), "Poi_id" to e["poiId"], "Occurrences" to occurrences,
            "IsFeatured" to e["featured"], "FeaturedImage" to asset(e["featuredImage"] ?: e["image"]),
            "RelatedPOICollections" to (e["related"] as List<Map<String, Any?>>? ?: emptyList()).map {
                mapOf("Name" to it["name"], "Description" to it["description"], "POI_IDs" to it["pois"])
            },
            "SponsorshipCarouselImages" to (e["sponsors"] as List<String>? ?: emptyList()).map { asset(it) },
            "TicketingSubText" to e["ticketing"], "AddonsCatalogId" to e["addons"],
            "GFP" to (e["gfp"] as String?)?.let { mapOf("CallToActionLabel" to gfp(it)["cta"], "GFPId" to it) },
            "Tags" to (e["tags"] as List<List<String>>? ?: emptyList()).map { (id, name) ->
                mapOf("Id" to id, "Name" to name, "Description" to name, "Image" to null)
            },
        )
    }

    private fun gfpView(id: String): Map<String, Any?> {
        val g = gfp(id)
        return mapOf(
            "GFPId" to id, "Name" to g["name"], "ShortDescription" to g["short"], "LongDescription" to (g["long"] ?: g["short"]),
            "ImageUrl" to asset(g["image"]), "CallToActionLabel" to g["cta"], "PassmemberDiscountsAvailable" to (g["passDiscount"] == true),
            "SellingGroup" to listOf(mapOf(
                "SellingGroupName" to g["group"], "SellingGroupID" to "$id-group", "SellingGroupGuid" to UUID.nameUUIDFromBytes(id.toByteArray()).toString(),
                "Passcodes" to emptyList<String>(),
                "PluIDDetail" to (g["items"] as List<List<String?>>).map { (plu, name, price, was) ->
                    mapOf("Pluid" to plu, "Name" to name, "Price" to price, "WasPrice" to was)
                },
            )),
        )
    }

    // ---- v2 schedule -------------------------------------------------------------------------

    /** Everything available in [park] on [date]: the park's hours, rides, dining, shows, events and their add-ons. */
    private fun scheduleFor(park: Map<String, Any?>, date: LocalDate): List<Map<String, Any?>> {
        val zone = zone(park)
        val (open, close) = hours(park, date) ?: return emptyList()
        val now = LocalDateTime.now(clock.withZone(zone))
        fun item(id: Any?, name: Any?, kind: String, from: LocalDateTime, to: LocalDateTime, wait: Int? = null) = mapOf(
            "ItemId" to id, "Name" to name, "ImageUrl" to asset("poi/$id.jpg"), "ClosedImageUrl" to asset("poi/closed.jpg"),
            "AvailabilityFor" to kind, "AvailableFrom" to from.atZone(zone).toInstant().toString(),
            "AvailableTo" to to.atZone(zone).toInstant().toString(), "WaitTime" to wait,
            "Status" to if (now.isBefore(to)) "open" else "closed", "WaitTimeExpireValue" to 5,
        )
        val items = mutableListOf(item(park["id"], park["name"], "Parks", open, close))
        pois(park).forEach { p ->
            if (p["wait"] != null) {
                items += item(p["id"], p["name"], kindOf(p), open, close, if (date == now.toLocalDate()) waitMinutes(park, p, now) else null)
            }
            (p["dining"] as List<String>?)?.let { items += item(p["id"], p["name"], "Dining", date.atTime(time(it[0])), date.atTime(time(it[1]))) }
            if (p["shows"] != null) showTimes(park, p, date).forEach { (s, e) -> items += item(p["id"], p["name"], "Shows", s, e) }
        }
        events(park).filter { date in eventDays(park, it) }.forEach { e ->
            (e["times"] as List<List<String>>).forEach { (s, t) ->
                items += item(e["id"], e["name"], "Events", date.atTime(time(s)), date.atTime(time(t)))
                // An event's ticketed add-on is sold for each of its times.
                (e["gfp"] as String?)?.let { items += item(it, gfp(it)["name"], "Products", date.atTime(time(s)), date.atTime(time(t))) }
            }
        }
        return items
    }

    private fun kindOf(p: Map<String, Any?>) = when (p["type"]) {
        "Water Rides", "Slides", "Pools" -> "Rides"
        else -> (p["type"] as String).replace(" ", "")
    }

    // ---- accounts and sessions ---------------------------------------------------------------

    private fun createAccount(body: String): Map<String, Any?> {
        val request = json.fromJson(body.ifBlank { "{}" }) as Map<String, Any?>? ?: emptyMap()
        val email = (request["Email"] as String?)?.trim().orEmpty()
        val password = request["Password"] as String?
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw HttpError(400, "Bad Request", "Please enter a valid email address.")
        if (password == null || password.length < 8) throw HttpError(400, "Bad Request", "Your password must be at least 8 characters.")
        val account = Account(email, password, request["CanSendEmailMarketing"] == true, ids.incrementAndGet())
        if (accounts.putIfAbsent(email.lowercase(Locale.US), account) != null) {
            throw HttpError(409, "Conflict", "An account already exists for this email address.")
        }
        lastAccount = account
        return mapOf("Token" to newSession(account).first)
    }

    private fun newSession(account: Account): Pair<String, Session> {
        val token = "tok" + UUID.randomUUID().toString().replace("-", "")
        val session = Session(account, Instant.now(clock).plusSeconds(sessionSeconds))
        sessions[token] = session
        return token to session
    }

    private fun signIn(body: String): Reply {
        val request = runCatching { json.fromJson(body) as Map<String, Any?> }.getOrNull()
        if ((request?.get("Payload") as String?).isNullOrEmpty() || (request?.get("Secret") as String?).isNullOrEmpty()) {
            throw HttpError(400, "Bad Request", "Missing sign-in payload.")
        }
        val account = lastAccount ?: throw HttpError(401, "Unauthorized", "The email or password is incorrect.")
        val (token, session) = newSession(account)
        val now = ZonedDateTime.now(clock).withZoneSameInstant(ZoneId.of("UTC"))
        return Reply(200, mapOf("Token" to token, "IssuedAt" to now.toString(), "ExpiresAt" to session.expiresAt.atZone(ZoneId.of("UTC")).toString()),
            mapOf("Set-Cookie" to "ep_session=$token; Path=/; HttpOnly"))
    }

    /** The token in "Bearer <token>.<signature>"; tokens hold no dots. */
    private fun sessionToken(auth: String?) = auth?.removePrefix("Bearer ")?.substringBefore('.')?.takeIf { it.isNotBlank() }

    private fun account(auth: String?): Account {
        val token = sessionToken(auth) ?: throw HttpError(401, "Unauthorized", "Sign in required.")
        val session = sessions[token]?.takeIf { it.expiresAt.isAfter(Instant.now(clock)) }
            ?: throw HttpError(401, "Unauthorized", "The session has expired.")
        return session.account
    }

    private fun accountView(a: Account): Map<String, Any?> {
        val names = a.email.substringBefore('@').split('.', '_').map { it.replaceFirstChar(Char::uppercaseChar) }
        return mapOf("FirstName" to names.first(), "LastName" to names.drop(1).joinToString(" "),
            "PrimaryEmail" to mapOf("Email" to a.email), "UserProfileId" to a.profileId)
    }

    // ---- cart, orders, passes ----------------------------------------------------------------

    private fun cartOf(auth: String?): List<CartLine> =
        runCatching { account(auth) }.getOrNull()?.let { carts[it.email] }.orEmpty()

    private fun addToCart(a: Account, body: String) {
        val request = json.fromJson(body) as Map<String, Any?>
        val gfpId = request["GFPId"] as String? ?: throw HttpError(400, "Bad Request", "GFPId is required.")
        val items = gfp(gfpId)["items"] as List<List<Any?>>
        val plu = items.firstOrNull { it[0] == (request["Pluid"] ?: it[0]) } ?: throw HttpError(400, "Bad Request", "Unknown item.")
        val quantity = (request["Quantity"] as Double? ?: 1.0).toInt()
        carts.getOrPut(a.email) { mutableListOf() }.add(CartLine(gfpId, plu, quantity, ids.incrementAndGet()))
    }

    private fun price(line: CartLine) = (line.plu[2] as String).toBigDecimal() * line.quantity.toBigDecimal()

    private fun cartView(lines: List<CartLine>): Map<String, Any?> {
        val total = lines.sumOf { price(it) }.toDouble()
        return mapOf("CartView" to mapOf(
            "CartItemViews" to lines.map {
                mapOf("OrderItemID" to it.id, "OrderItemTypeID" to 1, "SellingGroupId" to 1, "PluID" to it.id, "OriginatingPluId" to it.id,
                    "Name" to it.plu[1], "UnitPrice" to it.plu[2], "SubTotal" to price(it).toPlainString(), "QuantityAmount" to it.quantity,
                    "SitecoreSellingGroupID" to "${it.gfpId}-group", "NestLevel" to 0)
            },
            "SubTotal" to total, "Total" to total, "TotalWithShipping" to total, "DueToday" to total,
        ))
    }

    private fun checkout(a: Account): Map<String, Any?> {
        val lines = carts.remove(a.email)?.toList().orEmpty()
        if (lines.isEmpty()) throw HttpError(400, "Bad Request", "The cart is empty.")
        val headerId = ids.incrementAndGet()
        val order = Order("EP${headerId}", headerId, Instant.now(clock), lines, a.email)
        orders.getOrPut(a.email) { mutableListOf() }.add(order)
        val names = accountView(a)
        lines.forEach { line ->
            val tier = ((gfp(line.gfpId)["pass"] as Map<String, List<Any?>>?)?.get(line.plu[0]))?.get(1) as Double?
            if (tier != null) repeat(line.quantity) {
                passes.getOrPut(a.email) { mutableListOf() }.add(Pass(line.plu[0] as String, line.plu[1] as String, tier.toInt(),
                    order.created, "AP${ids.incrementAndGet()}", names["FirstName"] as String, names["LastName"] as String))
            }
        }
        return mapOf("OrderNumber" to order.number, "IsSuccess" to true)
    }

    private val eastern = ZoneId.of("America/New_York")
    private fun easternDate(instant: Instant) =
        DateTimeFormatter.ofPattern("M/d/yyyy hh:mm:ss a", Locale.US).format(instant.atZone(eastern))

    private fun orderHistory(a: Account) = mapOf(
        "Orders" to orders[a.email].orEmpty().map {
            mapOf("OrderHeaderID" to it.headerId, "OrderNumber" to it.number, "OrderStatusID" to 2,
                "CreateDate" to easternDate(it.created), "OrderStatus" to "Processed", "OrderToken" to "ot-${it.number}")
        },
        "IsSuccess" to true, "MessageType" to null, "MessageSeverity" to 0, "MessageCode" to 0, "MessageException" to null,
    )

    private fun orderDetail(a: Account, number: String): Map<String, Any?> {
        val order = orders[a.email].orEmpty().firstOrNull { it.number.equals(number, true) }
            ?: throw HttpError(404, "Not Found", "No order $number")
        val statuses = order.lines.mapIndexed { i, line ->
            mapOf("OrderItemID" to line.id, "OrderItemDetailID" to line.id * 10 + i, "DeliveryID" to 1, "Description" to line.plu[1],
                "GuestName" to accountView(a)["FirstName"], "StatusName" to "Ready", "RedemptionHtml" to null,
                "ProvideEticketLink" to true, "ProvideReservationConfirmationLink" to false,
                "BarcodeNumber" to "%012d".format(order.headerId * 1000L + i), "IsTicket" to true, "IsFirst" to (i == 0))
        }
        return mapOf(
            "OrderView" to mapOf(
                "OrderCancelled" to false, "OrderStatus" to "Processed", "OrderNumber" to order.number,
                "OrderDate" to easternDate(order.created), "CreateDate" to easternDate(order.created), "OriginalSalesChannel" to "ANDROID",
                "HasTermsAndConditions" to false, "HasActiveEtickets" to true, "ItemStatusViews" to statuses,
                "IsPendingEmailVerification" to false, "ShowDeliveryAddress" to false, "HasReservationConfirmation" to false,
                "EmailVerificationToken" to null, "TravelAgentID" to 0, "TravelAgentEmailAddress" to null, "OrderToken" to "ot-${order.number}",
                "OrderItems" to order.lines.map { mapOf("OrderItemID" to it.id, "ConfirmationNumber" to "C${order.headerId}-${it.id}") },
            ),
            "IsZeroDollarOrder" to false, "IsSuccess" to true, "MessageType" to null, "MessageSeverity" to 0, "MessageCode" to 0,
            "MessageException" to null,
        )
    }

    private fun annualPasses(a: Account): Map<String, Any?> {
        val fmt = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)
        val today = LocalDate.now(clock.withZone(eastern))
        return mapOf("annualPasses" to passes[a.email].orEmpty().map {
            val bought = it.purchased.atZone(eastern).toLocalDate()
            val expires = bought.plusYears(1)
            val status = when {
                expires.isBefore(today) -> "EXPIRED"
                expires.isBefore(today.plusDays(30)) -> "EXPIRING SOON"
                else -> "ACTIVE"
            }
            mapOf("itemClass" to it.plu, "productName" to it.name, "expirationDate" to fmt.format(expires),
                "purchaseDate" to fmt.format(bought), "renewalCode" to "R-${it.barcode}", "parks" to parks().indices.map { i -> i + 1 },
                "passmemberFirstName" to it.first, "passmemberLastName" to it.last, "passmemberBarcode" to it.barcode,
                "status" to status, "tier" to it.tier, "isOnHold" to false)
        })
    }

    // ---- walking directions ------------------------------------------------------------------

    /** Route for "lon,lat;lon,lat": the shortest walkway path of the park holding both ends. */
    private fun directions(spec: String): Map<String, Any?> {
        val points = spec.split(';').map { pair -> pair.split(',').map { it.trim().toDouble() } }
        // Mapbox takes from two to twenty-five coordinates and routes through all of them, and it
        // reports bad input as JSON with "message" and "code". Here only exactly two points are
        // accepted, so a third waypoint gets a 422 in the Coral error shape rather than a route.
        if (points.size != 2 || points.any { it.size != 2 }) throw HttpError(422, "Unprocessable Entity", "Expected lon,lat;lon,lat")
        val (origin, dest) = points.map { listOf(it[1], it[0]) } // lat, lon
        val park = parks().firstOrNull { inBounds(it, origin) && inBounds(it, dest) }
        val path = park?.let { walkway(it, origin, dest) } ?: listOf(origin, dest)
        val distance = path.zipWithNext { a, b -> metres(a, b) }.sum()
        // A Mapbox reply has "code" set to "Ok", each route has legs, weight and weight_name, and
        // the geometry is an encoded polyline unless geometries=geojson is asked for. This reply
        // has none of those fields, always writes a GeoJSON LineString, and gives waypoints no
        // "name".
        return mapOf(
            "waypoints" to listOf(origin, dest).map { mapOf("location" to listOf(it[1], it[0])) },
            "routes" to listOf(mapOf("geometry" to mapOf("type" to "LineString", "coordinates" to path.map { listOf(it[1], it[0]) }),
                "distance" to distance, "duration" to distance / 1.3)),
        )
    }

    private fun inBounds(park: Map<String, Any?>, p: List<Double>): Boolean {
        val ne = park["ne"] as List<Double>
        val sw = park["sw"] as List<Double>
        return p[0] in sw[0]..ne[0] && p[1] in sw[1]..ne[1]
    }

    private fun walkway(park: Map<String, Any?>, origin: List<Double>, dest: List<Double>): List<List<Double>> {
        val graph = park["paths"] as Map<String, Any?>
        val nodes = graph["nodes"] as List<List<Double>>
        val edges = (graph["edges"] as List<List<Double>>).map { it[0].toInt() to it[1].toInt() }
        val start = nodes.indices.minByOrNull { metres(nodes[it], origin) } ?: return listOf(origin, dest)
        val end = nodes.indices.minByOrNull { metres(nodes[it], dest) }!!
        // Dijkstra over the walkway nodes.
        val dist = DoubleArray(nodes.size) { Double.MAX_VALUE }.also { it[start] = 0.0 }
        val previous = IntArray(nodes.size) { -1 }
        val open = nodes.indices.toMutableSet()
        while (open.isNotEmpty()) {
            val u = open.minByOrNull { dist[it] }!!
            open.remove(u)
            if (u == end || dist[u] == Double.MAX_VALUE) break
            edges.filter { it.first == u || it.second == u }.forEach { (a, b) ->
                val v = if (a == u) b else a
                val d = dist[u] + metres(nodes[u], nodes[v])
                if (d < dist[v]) { dist[v] = d; previous[v] = u }
            }
        }
        if (dist[end] == Double.MAX_VALUE) return listOf(origin, dest)
        val route = generateSequence(end) { previous[it].takeIf { p -> p >= 0 } }.toList().reversed().map { nodes[it] }
        return listOf(origin) + route + listOf(dest)
    }

    private fun metres(a: List<Double>, b: List<Double>): Double {
        val r = 6_371_000.0
        val dLat = Math.toRadians(b[0] - a[0])
        val dLon = Math.toRadians(b[1] - a[1])
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a[0])) * cos(Math.toRadians(b[0])) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * r * atan2(sqrt(h), sqrt(1 - h))
    }

    // ---- helpers -----------------------------------------------------------------------------

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** Whole doubles (all JSON numbers parse as doubles) are written back as integers. */
    private fun normalise(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.mapValues { normalise(it.value) }
        is List<*> -> value.map { normalise(it) }
        is Double -> if (value % 1.0 == 0.0 && kotlin.math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }

    companion object {
        private const val DATA = "com/belmemex/stubs/parkapi/park-data.json"

        /** Reads park-data.json from the class path, else from stubs/ under the working directory. */
        @JvmStatic
        fun loadData(): Map<String, Any?> {
            val text = ParkApiServer::class.java.classLoader.getResource(DATA)?.readText()
                ?: File(System.getProperty("parkapi.data") ?: "stubs/$DATA").readText()
            return Moshi.Builder().build().adapter(Any::class.java).fromJson(text) as Map<String, Any?>
        }

        /** Runs the server on 127.0.0.1, port from the first argument (0 or none: a free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ParkApiServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("Park API stand-in at ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
