package org.evlaro.next.shared.source.bangumi

import android.content.Context

/**
 * What the Bangumi business needs: the app's OAuth id, secret and callback, the site that handles the
 * OAuth pages, and the API's address.
 */
data class BangumiConfig(
    val appId: String,
    val appSecret: String,
    val callbackUrl: String,
    val handler: String,
    val apiUrl: String,
)

/**
 * The same fields as BangumiConfig. This is the type the provider returns.
 */
data class BangumiAppConfig(
    val appId: String,
    val appSecret: String,
    val callbackUrl: String,
    val handler: String,
    val apiUrl: String,
) {
    companion object {
        const val API_URL = "https://api.bgm.tv"
        const val HANDLER = "https://bgm.tv"
        /**
         * The app's own scheme, where the OAuth callback comes back.
         */
        const val CALLBACK_URL = "evlaro://bangumi/oauth"
    }
}

/**
 * Reads the app's Bangumi settings; each may be set in the "bangumi" preferences.
 */
class BangumiAppConfigProvider(private val context: Context) {

    /**
     * Reads the preferences on every call, so a changed value applies from the next call.
     */
    fun provide(): BangumiAppConfig {
        val store = context.getSharedPreferences("bangumi", Context.MODE_PRIVATE)
        return BangumiAppConfig(
            appId = store.getString("app_id", "").orEmpty(),
            appSecret = store.getString("app_secret", "").orEmpty(),
            callbackUrl = store.getString("callback_url", BangumiAppConfig.CALLBACK_URL).orEmpty(),
            handler = store.getString("handler", BangumiAppConfig.HANDLER).orEmpty(),
            apiUrl = store.getString("api_url", BangumiAppConfig.API_URL).orEmpty(),
        )
    }
}
