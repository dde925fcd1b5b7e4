/*
 * Lets callers pass a moko ImageResource to coil3's AsyncImage by turning it into its drawable id;
 * other models pass through unchanged.
 */
package org.evlaro.next.shared.foundation.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import dev.icerock.moko.resources.ImageResource

/**
 * coil3's AsyncImage that also takes an [ImageResource] as its model.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = null,
) {
    // The fully qualified name calls the library's function rather than this one of the same name.
    coil3.compose.AsyncImage(
        model = if (model is ImageResource) model.drawableResId else model,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        contentScale = contentScale,
    )
}
