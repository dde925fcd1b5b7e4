/*
 * Holds the Bangumi subject behind a cartoon's preview as a DataState. The state starts as loading
 * and is fetched at construction by the cartoon's id. load can be called again to retry: it first
 * resets to loading, then awaits the API call on viewModelScope.
 */
package org.evlaro.next.shared.ui.detail.preview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.bangumi.BgmSubject
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.foundation.view_model.StateViewModel
import org.evlaro.next.shared.source.bangumi.business.BangumiApi
import org.koin.core.component.inject

/**
 * The Bangumi subject of a cartoon, loaded from the API.
 */
class BangumiDetailPreviewViewModel(
    private val cartoonIndex: CartoonIndex,
) : StateViewModel<DataState<BgmSubject>>(DataState.loading()) {

    private val api: BangumiApi by inject()

    /**
     * Prefers the large picture, then the common one. Empty while loading, on error, or when the
     * subject has no images.
     */
    val coverUrl: String
        get() = (ui.value as? DataState.Ok)?.data?.images?.let { it.large ?: it.common }.orEmpty()

    init {
        load()
    }

    fun load() {
        update { DataState.loading() }
        viewModelScope.launch {
            val result = api.subject(cartoonIndex.id).await().toDataState()
            update { result }
        }
    }
}
