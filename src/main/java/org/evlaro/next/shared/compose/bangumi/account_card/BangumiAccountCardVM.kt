/*
 * Mirrors the user data state of whichever Bangumi provider is current, starting from none; init
 * switches to each new provider's repository flow and copies its states into the view model.
 */
package org.evlaro.next.shared.compose.bangumi.account_card

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.case_.BangumiCase
import org.evlaro.next.shared.data.bangumi.User
import org.evlaro.next.shared.foundation.view_model.StateViewModel
import org.koin.core.component.inject

class BangumiAccountCardVM: StateViewModel<DataState<User>>(
    initState = DataState.none()
) {

    private val bangumiCase: BangumiCase by inject()

    /**
     * Reading the injected case here resolves it while the view model is being constructed.
     */
    private val bgmUserDataProvider = bangumiCase.flowUserDataProvider()

    init {
        viewModelScope.launch {
            // transformLatest drops the previous provider's repository flow as soon as a new
            // provider arrives.
            bgmUserDataProvider
                .transformLatest {
                    // Without a provider, repository or flow, fall back to a single "none" state
                    return@transformLatest emitAll(it?.userRepository?.flow ?: flow { emit(DataState.none()) })
                }
                .collectLatest { state ->
                    update {
                        state
                    }
                }
        }
    }

}
