/*
 * Contract that pairs logic state, exposed as a StateFlow, with UI state exposed as Compose State.
 */
package org.evlaro.next.shared.foundation.view_model

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/**
 * 逻辑与UI分离
 */
interface LogicUI<UI_STATE, LOGIC_STATE> {

    // 只管一个入口.

    val logic: StateFlow<LOGIC_STATE>

    val ui: State<UI_STATE>

}
