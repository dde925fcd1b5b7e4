// Stand-in for the Xifan site, which cannot be reached here: a small HTTPS server on this machine, with a
// certificate it makes itself, serving cartoon and watch pages with the structure the Xifan play component
// reads, built from the cartoons it holds. The app reaches it through the Xifan source's "host" preference;
// trust() lets this JVM's HTTPS clients trust the certificate.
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

    // A line's episodes; an episode whose stream is null has a player without a stream.
    data class Line(val name: String, val streams: List<String?>)

    data class Cartoon(val id: String, val name: String, val lines: List<Line>)

    val cartoons = listOf(
        Cartoon("7001", "魔法少女 第1季", listOf(
            Line("线路一", (1..12).map { "https://media.xifan.test/7001/1/$it/index.m3u8" }),
            Line("线路二", (1..12).map { if (it == 3) null else "https://media.xifan.test/7001/2/$it.mp4" }),
        )),
        Cartoon("7002", "机动战士 第1季", listOf(
            Line("线路一", (1..6).map { "https://media.xifan.test/7002/1/$it/index.m3u8" }),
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
        createContext("/bangumi/") { exchange -> respond(exchange) { cartoonPage(it) } }
        createContext("/watch/") { exchange -> respond(exchange) { watchPage(it) } }
        createContext("/static/") { exchange -> respond(exchange) { "" } }
    }

    // The value for the Xifan source's "host" preference.
    val host: String get() = "127.0.0.1:${server.address.port}"

    fun start(): XifanStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    /**
     * Makes this JVM's HTTPS clients trust the stand-in's certificate.
     */
    fun trust() {
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
    }

    private fun respond(exchange: HttpExchange, block: (HttpExchange) -> String) {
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

    // /watch/{id}/{line}/{episode}.html: the player's script and its frame, whose url= names the stream.
    private fun watchPage(exchange: HttpExchange): String {
        val (id, line, episode) = exchange.requestURI.path.removePrefix("/watch/").removeSuffix(".html").split("/")
        val stream = cartoonOf(id).lines.getOrNull(line.toInt() - 1)?.streams?.getOrNull(episode.toInt() - 1)
        val frame = if (stream == null) "/static/aplayer/index.html?id=$id" else "/static/aplayer/index.html?id=$id&url=$stream"
        return "<html><head><script src=\"/static/js/player.js\"></script></head><body>" +
            "<table><tbody><tr><td><iframe src=\"$frame\"></iframe></td></tr></tbody></table></body></html>"
    }
}
