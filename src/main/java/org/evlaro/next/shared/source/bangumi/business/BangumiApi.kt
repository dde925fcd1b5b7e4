/*
 * Talks to the Bangumi web API and its OAuth pages through one Ktor client and a BangumiConfig.
 * API calls go to config.apiUrl, while the token exchange and the authorize page use
 * config.handler. Every public call passes its block to request, which starts it at once in the
 * class's own IO scope and returns a Deferred holding Ok, or an Error built from whatever was
 * thrown. Inside a block, checked turns a failed HTTP status into an exception and decode parses
 * the body text, so callers only await and inspect a BangumiResp. BangumiBusiness builds the
 * client from a KtorFactory.
 */
package org.evlaro.next.shared.source.bangumi.business

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.http.parameters
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.lib.utils.getCoroutineProvider
import org.evlaro.next.shared.data.bangumi.BgmCollectResp
import org.evlaro.next.shared.data.bangumi.BgmReviews
import org.evlaro.next.shared.data.bangumi.BgmSubject
import org.evlaro.next.shared.data.bangumi.User
import org.evlaro.next.shared.ktor.KtorFactory
import org.evlaro.next.shared.source.bangumi.BangumiConfig

/**
 * An answer of the Bangumi API.
 */
sealed class BangumiResp<T> {
    data class Ok<T>(val data: T) : BangumiResp<T>()
    data class Error<T>(val msg: String, val throwable: Throwable? = null) : BangumiResp<T>()

    /**
     * Maps one to one: Ok keeps its data, and Error keeps its message and its cause.
     */
    fun toDataState(): DataState<T> = when (this) {
        is Ok -> DataState.ok(data)
        is Error -> DataState.error(msg, throwable)
    }
}

@Serializable
data class BgmPage<T>(val data: List<T> = emptyList(), val total: Int = 0, val limit: Int = 0, val offset: Int = 0)

@Serializable
data class BgmToken(
    @SerialName("access_token") val accessToken: String,
    @SerialName("user_id") val userId: Long? = null,
)

@Serializable
private data class BgmError(val error: String? = null, @SerialName("error_description") val description: String? = null)

@Serializable
private data class CollectBody(val type: Int)

@Serializable
private data class SearchBody(val keyword: String, val filter: Map<String, List<Int>>)

class BangumiApi(private val client: HttpClient, private val config: BangumiConfig) {

    // The API answers with more fields than the app reads.
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Reads the whole body as text and parses it with the lenient json above. A body that doesn't
     * fit T throws, and request turns that into an Error.
     */
    private suspend inline fun <reified T> HttpResponse.decode(): T = json.decodeFromString(bodyAsText())

    private suspend fun HttpResponse.checked(): HttpResponse {
        // The message is the status code, a space and the body text; for example, a 404 gives a
        // message starting "404 ". That message is what request puts into the Error.
        if (!status.isSuccess()) error("${status.value} ${bodyAsText()}")
        return this
    }

    /**
     * SupervisorJob keeps one failing call from cancelling the other calls that share this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + getCoroutineProvider().io())

    /**
     * async starts the block right away and never lets it throw to the caller. Any Exception
     * becomes an Error carrying the exception's message, or its toString when the message is null.
     */
    private fun <T> request(block: suspend () -> T): Deferred<BangumiResp<T>> = scope.async {
        try {
            BangumiResp.Ok(block())
        } catch (e: Exception) {
            BangumiResp.Error(e.message ?: e.toString(), e)
        }
    }

    /**
     * Anime subjects whose names hold [keyword], page [page] (from 1) of [PAGE_SIZE].
     */
    fun search(keyword: String, page: Int): Deferred<BangumiResp<List<BgmSubject>>> = request {
        // Paging goes in the query, and the keyword and filter go in a JSON body. Page 3 gives
        // offset (3 - 1) * 20 = 40. The filter keeps only subjects whose type is in the list [2].
        val resp = client.post("${config.apiUrl}/v0/search/subjects") {
            parameter("limit", PAGE_SIZE)
            parameter("offset", (page - 1) * PAGE_SIZE)
            contentType(ContentType.Application.Json)
            setBody(SearchBody(keyword, mapOf("type" to listOf(2))))
        }
        // Only the page's items are returned; the page's total, limit and offset are dropped.
        resp.checked().decode<BgmPage<BgmSubject>>().data
    }

    /**
     * Appends path to the API address and adds each pair as a query parameter, then checks and
     * decodes like the other calls.
     */
    private suspend inline fun <reified T> get(path: String, vararg params: Pair<String, Any>): T =
        client.get("${config.apiUrl}$path") { params.forEach { (k, v) -> parameter(k, v) } }.checked().decode()

    fun subject(id: String): Deferred<BangumiResp<BgmSubject>> = request { get("/v0/subjects/$id") }

    /**
     * The subject's reviews, page [page] (from 1) of [PAGE_SIZE].
     */
    fun reviews(id: String, page: Int): Deferred<BangumiResp<List<BgmReviews>>> = request {
        // Same paging as search: page 1 asks for offset 0, and page 2 for offset 20.
        get<BgmPage<BgmReviews>>("/p1/subjects/$id/reviews", "limit" to PAGE_SIZE, "offset" to (page - 1) * PAGE_SIZE).data
    }

    /**
     * Trades an OAuth code for a token; a refused code fails with the server's description.
     */
    fun accessToken(code: String): Deferred<BangumiResp<BgmToken>> = request {
        // Posts a form-encoded body. The redirect_uri sent here is the same callback that
        // authorizeUrl puts in the authorize link.
        val resp = client.submitForm("${config.handler}/oauth/access_token", parameters {
            append("grant_type", "authorization_code")
            append("client_id", config.appId)
            append("client_secret", config.appSecret)
            append("code", code)
            append("redirect_uri", config.callbackUrl)
        })
        if (!resp.status.isSuccess()) {
            // A body that is not an OAuth error object is ignored here; the message then falls
            // back to the status and the raw body.
            val error = runCatching { resp.decode<BgmError>() }.getOrNull()
            error(error?.description ?: "${resp.status.value} ${resp.bodyAsText()}")
        }
        resp.decode()
    }

    fun me(token: String): Deferred<BangumiResp<User>> = request {
        client.get("${config.apiUrl}/v0/me") { bearerAuth(token) }.checked().decode()
    }

    /**
     * The user's collection of the subject; none when the user has not collected it.
     */
    fun collection(token: String, subjectId: String): Deferred<BangumiResp<BgmCollectResp>> = request {
        val resp = client.get("${config.apiUrl}/v0/users/-/collections/$subjectId") { bearerAuth(token) }
        // A 404 means the user has not collected the subject, not a failure, so it skips checked.
        // Any other failed status still throws inside checked.
        if (resp.status == HttpStatusCode.NotFound) {
            BgmCollectResp.BgmCollectNone
        } else {
            BgmCollectResp.BgmCollectData(resp.checked().decode())
        }
    }

    fun updateCollection(token: String, subjectId: String, type: Int): Deferred<BangumiResp<Unit>> = request {
        val resp = client.post("${config.apiUrl}/v0/users/-/collections/$subjectId") {
            bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(CollectBody(type))
        }
        // Only the status matters: the body is not read, and success yields Unit.
        resp.checked()
        Unit
    }

    /**
     * The page where the user lets this app use the account; it leads back to the callback with a code.
     */
    val authorizeUrl: String
        get() = "${config.handler}/oauth/authorize?client_id=${config.appId}&response_type=code&redirect_uri=${config.callbackUrl.encodeURLParameter()}"

    val callbackUrl: String get() = config.callbackUrl

    companion object {
        const val PAGE_SIZE = 20
    }
}

class BangumiBusiness(ktorFactory: KtorFactory, config: BangumiConfig) {
    /**
     * Each business gets its own HttpClient from the factory, wrapped in one BangumiApi.
     */
    val api = BangumiApi(ktorFactory.create(), config)
}
