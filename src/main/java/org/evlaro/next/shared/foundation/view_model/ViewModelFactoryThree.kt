/*
 * A ViewModelProvider factory that calls the given constructor with three values captured at
 * creation, building a new instance on every create call and ignoring the creation extras.
 */
package org.evlaro.next.shared.foundation.view_model

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Same as the two-argument factory, with a third captured argument.
 */
@Stable
class ViewModelFactoryThree<V, P1, P2, P3>(
    private val constructor: (P1, P2, P3) -> V,
    private val params1: P1,
    private val params2: P2,
    private val params3: P3,
) : ViewModelProvider.Factory
        where V : ViewModel
{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val model = constructor(params1, params2, params3)
        // Throws unless the built model is a BaseViewModel.
        val vm = model as? BaseViewModel
            ?: throw IllegalStateException("ViewModel must be a subclass of BaseViewModel")
        // Also throws when the built instance is not of the requested class, which keeps the
        // unchecked cast below sound.
        if (!modelClass.isInstance(vm)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return vm as T
    }
}
