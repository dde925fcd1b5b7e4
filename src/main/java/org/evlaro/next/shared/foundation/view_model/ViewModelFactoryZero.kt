/*
 * Builds a view model from a no-argument constructor for lifecycle's ViewModelProvider. It checks
 * the result like the one- and two-argument factories: first that it is a BaseViewModel, then that
 * it is of the requested class.
 */
package org.evlaro.next.shared.foundation.view_model

import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Immutable
class ViewModelFactoryZero<V : ViewModel>(
    private val constructor: () -> V,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val model = constructor()
        val vm = model as? BaseViewModel
            ?: throw IllegalStateException("ViewModel must be a subclass of BaseViewModel")
        if (!modelClass.isInstance(vm)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return vm as T
    }
}
