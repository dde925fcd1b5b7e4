/*
 * One MutableStateFlow is the source of truth and is changed through update; every value it emits
 * is copied into a Compose State, which ui exposes.
 */
package org.evlaro.next.shared.foundation.view_model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.evlaro.next.lib.logger.Logger
import org.evlaro.next.lib.logger.logger

/**
 * 支持 [update] 使用.
 */
abstract class StateViewModel<STATE : Any>(initState: STATE, internal val debug: Boolean = false) : BaseViewModel(), LogicUI<STATE, STATE> {

    /**
     * Passes this before subclass constructors have run, hence the suppression.
     */
    @Suppress("LeakingThis")
    val logger = logger(this)

    private val mutableUi by lazy {
        mutableStateOf(initState)
    }

    protected val state by lazy {
        MutableStateFlow(initState)
    }

    /**
     * Collects for the view model's lifetime. StateFlow conflates, so rapid updates may reach ui
     * only as their latest value.
     */
    init {
        viewModelScope.launch {
            logic.collect{
                if (debug) {
                    logger.info("state changed: $it")
                }
                mutableUi.value = it
            }
        }
    }

    override val ui: State<STATE> get() = mutableUi

    override val logic: StateFlow<STATE> get() = state

    /**
     * Compare-and-set retry loop: if another caller changes state between the read and the set,
     * block runs again on the fresh value, so block may execute more than once.
     */
    fun update(block: STATE.() -> STATE) {
        while (true) {
            val prevValue = state.value
            val nextValue = prevValue.block()
            if (state.compareAndSet(prevValue, nextValue)) {
                return
            }
        }
    }
}
