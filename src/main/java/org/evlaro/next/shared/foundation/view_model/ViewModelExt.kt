/*
 * Composable helpers that obtain a ViewModel from a ViewModelStoreOwner, by default the one
 * provided to the composition, and build it from a constructor lambda plus zero to three
 * arguments. Each overload wraps the constructor and its arguments in a factory and passes it to
 * viewModel. viewModel returns the instance already stored under the key, or under the class when
 * key is null, and calls the factory only on the first request.
 */
package org.evlaro.next.shared.foundation.view_model

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * 参数版本的 ViewModel 获取.
 */
@Composable
inline fun <reified VM: ViewModel>vm(
    noinline constructor: () -> VM,
    key: String? = null,
    owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
) : VM {
    // A new factory is built on every call, but it is used only when the store has no instance
    // yet.
    val factory = ViewModelFactoryZero(constructor)
    return viewModel(
        viewModelStoreOwner = owner,
        key = key,
        factory = factory,
    )
}

/**
 * 参数版本的 ViewModel 获取.
 */
@Composable
inline fun <reified VM: ViewModel, P>vm(
    noinline constructor: (P) -> VM,
    arg: P,
    key: String? = null,
    owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
) : VM {
    // When an instance already exists for this key, arg is ignored, so use a distinct key to get
    // one built with a different argument.
    val factory = ViewModelFactoryOne(constructor, arg)
    return viewModel(
        viewModelStoreOwner = owner,
        key = key,
        factory = factory,
    )
}

/**
 * 参数版本的 ViewModel 获取.
 */
@Composable
inline fun <reified VM: ViewModel, P1, P2>vm(
    noinline constructor: (P1, P2) -> VM,
    arg1: P1,
    arg2: P2,
    key: String? = null,
    owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
) : VM {
    val factory = ViewModelFactoryTwo(constructor, arg1, arg2)
    return viewModel(
        viewModelStoreOwner = owner,
        key = key,
        factory = factory,
    )
}

/**
 * 参数版本的 ViewModel 获取.
 */
@Composable
inline fun <reified VM: ViewModel, P1, P2, P3>vm(
    noinline constructor: (P1, P2, P3) -> VM,
    arg1: P1,
    arg2: P2,
    arg3: P3,
    key: String? = null,
    owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
) : VM {
    // Same lookup as the other overloads; reified VM supplies the class that viewModel needs.
    val factory = ViewModelFactoryThree(constructor, arg1, arg2, arg3)
    return viewModel(
        viewModelStoreOwner = owner,
        key = key,
        factory = factory,
    )
}
