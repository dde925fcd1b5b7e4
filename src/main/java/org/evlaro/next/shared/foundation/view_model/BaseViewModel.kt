/*
 * Common base for view models that also resolve dependencies from Koin.
 */
package org.evlaro.next.shared.foundation.view_model

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

abstract class BaseViewModel : ViewModel(), KoinComponent
