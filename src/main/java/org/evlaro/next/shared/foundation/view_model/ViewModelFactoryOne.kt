/*
 * Builds a view model for lifecycle's ViewModelProvider by calling a stored one-argument
 * constructor with a stored argument. Each create call runs the constructor again and returns the
 * result only if it is a BaseViewModel of the requested class.
 */
package org.evlaro.next.shared.foundation.view_model

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Stable
class ViewModelFactoryOne<V, P>(
    private val constructor: (P) -> V,
    private val params: P
) : ViewModelProvider.Factory
        where V : ViewModel
{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val model = constructor(params)
        // V is only bound to ViewModel, so the BaseViewModel check happens at run time and throws
        // before the class check.
        val vm = model as? BaseViewModel
            ?: throw IllegalStateException("ViewModel must be a subclass of BaseViewModel")
        if (!modelClass.isInstance(vm)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return vm as T
    }
}
