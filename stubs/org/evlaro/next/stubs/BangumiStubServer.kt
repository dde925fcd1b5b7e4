// Stand-in for the Bangumi API, which cannot be reached here: a small HTTP server on this machine that
// answers the endpoints the app calls from the subjects it holds. Tests and the start command run it and
// point the app at it through the "bangumi" preferences (api_url).
package org.evlaro.next.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.util.UUID

class BangumiStubServer(
    // The one app registered with the stand-in's OAuth.
    val appId: String = "bgm_app_id",
    var appSecret: String = "bgm_app_secret",
) {

    data class Subject(val id: Long, val name: String, val nameCn: String, val summary: String)

    // Title (Japanese, Chinese) and how many seasons the stand-in holds of it.
    private val titles = listOf(
        Triple("Mahou Shoujo", "魔法少女", 25),
        Triple("Kidou Senshi", "机动战士", 8),
        Triple("Ginga Eiyuu", "银河英雄", 3),
        Triple("Keion", "轻音少女", 2),
    )

    val subjects: List<Subject> = titles.flatMap { (name, nameCn, seasons) ->
        (1..seasons).map { season ->
            val id = (nameCn.hashCode().toLong() and 0xffff) * 100 + season
            Subject(id, "$name $season", "$nameCn 第${season}季", "$nameCn 的第${season}季。")
        }
    }

    data class Review(val id: Long, val subjectId: Long, val title: String, val author: String, val date: String, val replies: Int, val content: String)

    // Each subject holds a few more reviews than the one before it.
    val reviews: List<Review> = subjects.flatMapIndexed { index, subject ->
        (1..(3 + index * 2)).map { n ->
            Review(subject.id * 1000 + n, subject.id, "${subject.nameCn} 观后感 $n", "用户$n", "2024-%02d-%02d".format(n % 12 + 1, n % 28 + 1), n % 7, "第${n}篇评论：${subject.summary}")
        }
    }

    data class Account(val id: Long, val username: String, val nickname: String)

    val account = Account(1001, "tester", "测试用户")

    // Codes handed out by the authorize page, and tokens handed out for them.
    private val codes = mutableMapOf<String, String>()
    private val tokens = mutableSetOf<String>()

    // The account's collection: subject id to collection type.
    val collections = mutableMapOf<Long, Int>()

    // When set, a change of collection waits until it is opened.
    @Volatile
    var collectionGate: java.util.concurrent.CountDownLatch? = null

    // When set, a token is handed out only once it is opened.
    @Volatile
    var tokenGate: java.util.concurrent.CountDownLatch? = null

    // A token for the account, as the token endpoint would give.
    fun newToken(): String = UUID.randomUUID().toString().also { synchronized(tokens) { tokens.add(it) } }

    // When set, every answer is a server error.
    @Volatile
    var failing = false

    // The Cookie header of each request, in order.
    val cookieHeaders = mutableListOf<String?>()

    // The paths of the pictures asked for, in order.
    val picturesAsked = mutableListOf<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        executor = java.util.concurrent.Executors.newCachedThreadPool()
        createContext("/v0/search/subjects") { exchange -> handle(exchange) { search(it) } }
        createContext("/v0/subjects/") { exchange -> handle(exchange) { subject(it) } }
        createContext("/p1/subjects/") { exchange -> handle(exchange) { reviews(it) } }
        createContext("/oauth/authorize") { exchange -> authorize(exchange) }
        createContext("/oauth/access_token") { exchange -> handle(exchange) { accessToken(it) } }
        createContext("/v0/me") { exchange -> handle(exchange) { me(it) } }
        createContext("/v0/users/-/collections/") { exchange -> handle(exchange) { collection(it) } }
        createContext("/pic/") { exchange -> picture(exchange) }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): BangumiStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange, block: (HttpExchange) -> String) {
        synchronized(cookieHeaders) { cookieHeaders.add(exchange.requestHeaders.getFirst("Cookie")) }
        val (code, body) = try {
            // Unlike the Bangumi API, every endpoint answers 500 while failing is set, before the
            // request is looked at.
            if (failing) 500 to """{"title":"Internal Server Error"}""" else 200 to block(exchange)
        } catch (e: HttpError) {
            e.code to buildJsonObject { put("error", "invalid_request"); put("error_description", e.message) }.toString()
        } catch (e: NoSuchElementException) {
            404 to buildJsonObject { put("title", "Not Found"); put("description", e.message) }.toString()
        } catch (e: Exception) {
            400 to buildJsonObject { put("title", "Bad Request"); put("description", e.toString()) }.toString()
        }
        if (exchange.requestHeaders.getFirst("Cookie") == null) {
            exchange.responseHeaders.add("Set-Cookie", "chii_sid=${UUID.randomUUID()}; Path=/; Max-Age=3600")
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun search(exchange: HttpExchange): String {
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) as JsonObject
        val keyword = request["keyword"]?.jsonPrimitive?.content.orEmpty()
        val params = query(exchange)
        val limit = params["limit"]?.toIntOrNull() ?: 10
        val offset = params["offset"]?.toIntOrNull() ?: 0
        // Only a plain substring match on name or name_cn in list order; the sort and filter
        // fields that Bangumi's search body accepts are ignored.
        val matched = subjects.filter { keyword in it.name || keyword in it.nameCn }
        return buildJsonObject {
            put("data", buildJsonArray {
                matched.drop(offset).take(limit).forEach { add(it.toJson()) }
            })
            put("total", matched.size)
            put("limit", limit)
            put("offset", offset)
        }.toString()
    }

    class HttpError(val code: Int, message: String) : Exception(message)

    // Lets the registered app in: back to its callback with a new code.
    private fun authorize(exchange: HttpExchange) {
        val params = query(exchange)
        val redirect = params["redirect_uri"].orEmpty()
        if (params["client_id"] != appId || redirect.isEmpty()) {
            val body = "<html><body>unknown app</body></html>".toByteArray()
            exchange.sendResponseHeaders(400, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            return
        }
        val code = UUID.randomUUID().toString()
        synchronized(codes) { codes[code] = redirect }
        /**
         * Redirects at once with a new code, while Bangumi's authorize page first asks the user to
         * sign in and grant access.
         */
        exchange.responseHeaders.add("Location", "$redirect?code=$code")
        exchange.sendResponseHeaders(302, -1)
        exchange.close()
    }

    private fun accessToken(exchange: HttpExchange): String {
        tokenGate?.await()
        val form = exchange.requestBody.readBytes().decodeToString().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        if (form["client_id"] != appId || form["client_secret"] != appSecret) {
            throw HttpError(400, "The client credentials are invalid")
        }
        val redirect = synchronized(codes) { codes.remove(form["code"].orEmpty()) }
        if (redirect == null || redirect != form["redirect_uri"]) throw HttpError(400, "The authorization code is invalid")
        val token = UUID.randomUUID().toString()
        synchronized(tokens) { tokens.add(token) }
        return buildJsonObject {
            put("access_token", token)
            put("token_type", "Bearer")
            put("expires_in", 604800)
            put("user_id", account.id)
        }.toString()
    }

    private fun authorized(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
        if (synchronized(tokens) { token !in tokens }) throw HttpError(401, "Unauthorized")
    }

    private fun collection(exchange: HttpExchange): String {
        authorized(exchange)
        val subject = subjects.firstOrNull { it.id == exchange.requestURI.path.substringAfterLast("/").toLongOrNull() }
            ?: throw NoSuchElementException("subject")
        if (exchange.requestMethod == "POST") {
            collectionGate?.await()
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) as JsonObject
            val type = request["type"]?.jsonPrimitive?.content?.toIntOrNull()?.takeIf { it in 1..5 }
                ?: throw HttpError(400, "type must be 1 to 5")
            synchronized(collections) { collections[subject.id] = type }
            return "{}"
        }
        val type = synchronized(collections) { collections[subject.id] } ?: throw NoSuchElementException("not collected")
        // Gives only subject_id and type, while Bangumi's collection answer carries more fields,
        // such as the rating and the subject.
        return buildJsonObject {
            put("subject_id", subject.id)
            put("type", type)
        }.toString()
    }

    private fun me(exchange: HttpExchange): String {
        authorized(exchange)
        return buildJsonObject {
            put("id", account.id)
            put("username", account.username)
            put("nickname", account.nickname)
            put("avatar", images("$url/pic/user/${account.username}.png"))
            put("sign", "")
        }.toString()
    }

    private fun subjectOf(exchange: HttpExchange): Subject {
        val id = exchange.requestURI.path.split("/")[3].toLong()
        return subjects.firstOrNull { it.id == id } ?: throw NoSuchElementException("subject $id")
    }

    private fun subject(exchange: HttpExchange): String = subjectOf(exchange).toJson().toString()

    private fun reviews(exchange: HttpExchange): String {
        val subject = subjectOf(exchange)
        val params = query(exchange)
        val limit = params["limit"]?.toIntOrNull() ?: 10
        val offset = params["offset"]?.toIntOrNull() ?: 0
        val matched = reviews.filter { it.subjectId == subject.id }
        return buildJsonObject {
            put("data", buildJsonArray {
                matched.drop(offset).take(limit).forEach { review ->
                    add(buildJsonObject {
                        put("id", review.id)
                        put("title", review.title)
                        put("author", review.author)
                        put("cover", "$url/pic/user/${java.net.URLEncoder.encode(review.author, "UTF-8")}.png")
                        put("date", review.date)
                        put("star_count", review.replies)
                        put("content_short", review.content)
                    })
                }
            })
            put("total", matched.size)
            put("limit", limit)
            put("offset", offset)
        }.toString()
    }

    private fun Subject.toJson() = buildJsonObject {
        put("id", id)
        put("name", name)
        put("name_cn", nameCn)
        put("summary", summary)
        put("images", images("$url/pic/subject/$id.png"))
    }

    private fun images(picture: String) = buildJsonObject {
        // Every size gets the same picture URL, where Bangumi gives a separate URL for each size.
        listOf("large", "common", "medium", "small", "grid").forEach { put(it, picture) }
    }

    // The colour of the picture at a path: a subject's from its place in the list, so that each has its
    // own, and any other (an avatar) from its name.
    fun colourOf(path: String): Int {
        val name = path.substringAfterLast("/").substringBefore(".")
        val index = subjects.indexOfFirst { path.startsWith("/pic/subject/") && it.id.toString() == name }
        val hue = if (index >= 0) index * 0.618f % 1f else (name.hashCode() and 0xffff) * 0.618f % 1f
        return java.awt.Color.HSBtoRGB(hue, 0.6f, 0.85f)
    }

    // A small PNG of one solid colour.
    private fun picture(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        synchronized(picturesAsked) { picturesAsked.add(path) }
        val image = java.awt.image.BufferedImage(30, 40, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 30, 40, IntArray(30 * 40) { colourOf(path) }, 0, 30)
        val bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
