package org.evlaro.next.shared.case_

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.bangumi.BgmCollectResp
import org.evlaro.next.shared.data.bangumi.User
import org.evlaro.next.shared.source.bangumi.business.BangumiApi

/**
 * The Bangumi account: the token the login keeps, and the user it belongs to.
 */
class BangumiCase(context: Context, private val api: BangumiApi) {

    /**
     * Each collector reruns the request, first emitting loading and then the result of api.me for
     * this token.
     */
    class UserRepository(api: BangumiApi, token: String) {
        val flow: Flow<DataState<User>> = flow {
            emit(DataState.loading())
            emit(api.me(token).await().toDataState())
        }
    }

    class UserDataProvider(val token: String, val userRepository: UserRepository)

    private val store = context.getSharedPreferences("bangumi_account", Context.MODE_PRIVATE)

    /**
     * Read from preferences, so a login survives restarts. Null means nobody is logged in.
     */
    private val token = MutableStateFlow(store.getString(KEY_TOKEN, null))

    /**
     * The logged-in account, or null while nobody is logged in.
     */
    fun flowUserDataProvider(): Flow<UserDataProvider?> =
        token.map { token -> token?.let { UserDataProvider(it, UserRepository(api, it)) } }

    /**
     * Trades the OAuth code for a token and keeps it.
     */
    suspend fun login(code: String): DataState<Unit> =
        api.accessToken(code).await().toDataState().map { result ->
            store.edit().putString(KEY_TOKEN, result.accessToken).apply()
            // Setting the flow makes flowUserDataProvider emit a provider for the new token.
            token.value = result.accessToken
        }

    /**
     * The logged-in user's collection of the subject; null while nobody is logged in.
     */
    suspend fun collection(subjectId: String): DataState<BgmCollectResp>? =
        token.value?.let { api.collection(it, subjectId).await().toDataState() }

    /**
     * Null while nobody is logged in. The token is read once, when the call starts.
     */
    suspend fun updateCollection(subjectId: String, type: Int): DataState<Unit>? =
        token.value?.let { api.updateCollection(it, subjectId, type).await().toDataState() }

    private companion object {
        const val KEY_TOKEN = "access_token"
    }
}
