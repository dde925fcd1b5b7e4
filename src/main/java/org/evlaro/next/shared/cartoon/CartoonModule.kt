/*
 * Registers two Koin singletons. Each controller is built once, on first request, with its
 * dependencies resolved from the same container.
 */
package org.evlaro.next.shared.cartoon

import org.evlaro.next.shared.cartoon.collection.CartoonBangumiCollectionController
import org.evlaro.next.shared.cartoon.collection.CartoonCollectionController
import org.evlaro.next.shared.case_.BangumiCase
import org.evlaro.next.shared.data.CartoonInfoCase
import org.koin.dsl.module

val cartoonModule = module {
    single {
        CartoonBangumiCollectionController(get<BangumiCase>())
    }
    single {
        // The untyped get() is resolved by the type of the constructor's second parameter.
        CartoonCollectionController(get<CartoonInfoCase>(), get())
    }
}
