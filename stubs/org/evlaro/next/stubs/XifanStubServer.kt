// Stand-in for the Xifan site, which cannot be reached here: a small HTTPS server on this machine, with a
// certificate it makes itself, serving search, cartoon and watch pages with the structure the Xifan components
// read, built from the cartoons it holds, and the streams the watch pages name (five seconds of silent MP3, as a
// file or as a one-segment HLS playlist). The app reaches it through the Xifan source's "host" preference;
// trust() lets this JVM's HTTPS clients trust the certificate. Every path asked for is kept in requests.
package org.evlaro.next.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class XifanStubServer {

    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    // A line's episodes (the paths of their streams on this server); an episode whose stream is null has a
    // player without a stream.
    data class Line(val name: String, val streams: List<String?>)

    data class Cartoon(val id: String, val name: String, val lines: List<Line>)

    val cartoons = listOf(
        Cartoon("7001", "魔法少女 第1季", listOf(
            Line("线路一", (1..12).map { "/media/7001/1/$it/index.m3u8" }),
            Line("线路二", (1..12).map { if (it == 3) null else "/media/7001/2/$it.mp4" }),
        )),
        Cartoon("7002", "机动战士 第1季", listOf(
            Line("线路一", (1..6).map { "/media/7002/1/$it/index.m3u8" }),
        )),
    )

    private val password = "xifan-stub".toCharArray()

    private val keyStore: KeyStore = run {
        val file = File(Files.createTempDirectory("xifan-stub").toFile(), "stub.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
            "-keystore", file.path, "-storepass", String(password), "-keypass", String(password),
        ).redirectErrorStream(true).start()
        check(process.waitFor() == 0) { process.inputStream.readBytes().decodeToString() }
        KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
    }

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
        executor = java.util.concurrent.Executors.newCachedThreadPool()
        createContext("/search.html") { exchange -> respond(exchange) { searchPage(it) } }
        createContext("/bangumi/") { exchange -> respond(exchange) { cartoonPage(it) } }
        createContext("/watch/") { exchange -> respond(exchange) { watchPage(it) } }
        createContext("/static/") { exchange -> respond(exchange) { "" } }
        createContext("/media/") { exchange -> media(exchange) }
    }

    // The value for the Xifan source's "host" preference.
    val host: String get() = "127.0.0.1:${server.address.port}"

    fun start(): XifanStubServer = apply { server.start() }

    /**
     * Starts the stand-in, trusts it and points the app's Xifan source at it.
     */
    fun serve(context: android.content.Context): XifanStubServer = start().apply {
        trust()
        context.getSharedPreferences("source_xifan", android.content.Context.MODE_PRIVATE).edit().putString("host", host).commit()
    }

    fun stop() = server.stop(0)

    /**
     * Makes this JVM's HTTPS clients trust the stand-in's certificate.
     */
    fun trust() {
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
    }

    private fun respond(exchange: HttpExchange, block: (HttpExchange) -> String) {
        requests += exchange.requestURI.path
        val (code, body) = try {
            200 to block(exchange)
        } catch (e: NoSuchElementException) {
            404 to "<html><body>404</body></html>"
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun cartoonOf(id: String) = cartoons.firstOrNull { it.id == id } ?: throw NoSuchElementException(id)

    // /bangumi/{id}.html: the line tabs, then one episode list a line.
    private fun cartoonPage(exchange: HttpExchange): String {
        val cartoon = cartoonOf(exchange.requestURI.path.removePrefix("/bangumi/").removeSuffix(".html"))
        val tabs = cartoon.lines.joinToString("") { "<a class=\"swiper-slide\" href=\"#\">${it.name}</a>" }
        val lists = cartoon.lines.withIndex().joinToString("") { (line, it) ->
            "<div><ul class=\"anthology-list-play\">" + it.streams.indices.joinToString("") { ep ->
                "<li><a href=\"/watch/${cartoon.id}/${line + 1}/${ep + 1}.html\">第${ep + 1}集</a></li>"
            } + "</ul></div>"
        }
        return "<html><head><title>${cartoon.name}</title></head><body>" +
            "<div class=\"anthology wow\"><div class=\"anthology-tab\"><div class=\"swiper-wrapper\">$tabs</div></div></div>" +
            "<div class=\"anthology-list-box\">$lists</div></body></html>"
    }

    // /search.html?wd=keyword&page=n: a card for each cartoon whose name has the keyword, all on the first page.
    private fun searchPage(exchange: HttpExchange): String {
        val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val keyword = java.net.URLDecoder.decode(query["wd"].orEmpty(), "UTF-8")
        val found = if (query["page"] == "1") cartoons.filter { keyword in it.name } else emptyList()
        return "<html><body><div class=\"search-list\">" + found.joinToString("") {
            "<div class=\"search-box\"><a class=\"search-title\" href=\"/bangumi/${it.id}.html\">${it.name}</a></div>"
        } + "</div></body></html>"
    }

    // /watch/{id}/{line}/{episode}.html: the player's script and its frame, whose url= names the stream.
    private fun watchPage(exchange: HttpExchange): String {
        val (id, line, episode) = exchange.requestURI.path.removePrefix("/watch/").removeSuffix(".html").split("/")
        val stream = cartoonOf(id).lines.getOrNull(line.toInt() - 1)?.streams?.getOrNull(episode.toInt() - 1)
        val frame = if (stream == null) "/static/aplayer/index.html?id=$id" else "/static/aplayer/index.html?id=$id&url=https://$host$stream"
        return "<html><head><script src=\"/static/js/player.js\"></script></head><body>" +
            "<table><tbody><tr><td><iframe src=\"$frame\"></iframe></td></tr></tbody></table></body></html>"
    }

    // A stream: an HLS playlist whose one segment is the silent MP3 beside it, or the silent MP3 itself.
    private fun media(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += path
        val body = if (path.endsWith(".m3u8")) {
            "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:5\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:5.0,\nsegment.mp3\n#EXT-X-ENDLIST\n".toByteArray()
        } else {
            silentMp3
        }
        exchange.responseHeaders.add("Content-Type", if (path.endsWith(".m3u8")) "application/vnd.apple.mpegurl" else "audio/mpeg")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    // MPEG-1 layer III frames at 128 kbit/s and 44.1 kHz whose side info and data are zero: silence, 417 bytes a
    // frame, 1152 samples each.
    private val silentMp3 = ByteArray(417 * 191).also { bytes ->
        for (frame in 0 until 191) {
            bytes[frame * 417] = 0xFF.toByte(); bytes[frame * 417 + 1] = 0xFB.toByte()
            bytes[frame * 417 + 2] = 0x90.toByte(); bytes[frame * 417 + 3] = 0x64
        }
    }
}
