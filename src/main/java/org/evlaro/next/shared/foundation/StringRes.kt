package org.evlaro.next.shared.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.icerock.moko.resources.StringResource

/**
 * Looks up the Android string by the moko resource's id.
 */
@Composable
fun stringRes(resource: StringResource): String = stringResource(resource.resourceId)

/**
 * Both functions would compile to a static stringRes(StringResource) in the same file class. The
 * JVM name keeps them apart.
 */
@JvmName("stringResOf")
@Composable
fun StringResource.stringRes(): String = stringRes(this)

/**
 * For values that are either a [StringResource] or plain text, such as a tag's display name.
 */
@Composable
fun Any.stringRes(): String = if (this is StringResource) stringRes(this) else toString()
