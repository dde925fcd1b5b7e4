/*
 * Supplies fixed composable lambdas that draw white back-arrow icons, a white replay icon and
 * white retry text, with every label read from shared string resources through stringRes. Each
 * lambda is a val on a Kotlin object, so it is created once and callers pass the same instance on
 * every recomposition.
 */
package org.evlaro.next.shared.compose.media.bangumi

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

internal object ComposableSingletonsBangumiMediaAndroid {
  /**
   * The localized back label is the icon's contentDescription, so screen readers announce it.
   */
  internal val loadingBackIcon: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Default.ArrowBack,
              contentDescription = stringRes(Res.strings.back),
              tint = Color.White)
      }

  /**
   * Draws only the text and holds no click handler, so any retry action must come from the
   * composable that places it.
   */
  internal val infoErrorRetryText: @Composable () -> Unit =
      {
          Text(text = stringRes(Res.strings.click_to_retry),
              color = Color.White)
      }

  internal val infoErrorBackIcon: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Default.ArrowBack,
              contentDescription = stringRes(Res.strings.back),
              tint = Color.White)
      }

  internal val playerErrorRetryText: @Composable () -> Unit =
      {
          Text(text = stringRes(Res.strings.click_to_retry),
              color = Color.White)
      }

  internal val playerErrorBackIcon: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Default.ArrowBack,
              contentDescription = stringRes(Res.strings.back),
              tint = Color.White)
      }

  /**
   * Uses its own replay string, unlike the shared back label.
   */
  internal val replayIcon: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Filled.Replay,
              contentDescription = stringRes(Res.strings.replay),
              tint = Color.White)
      }

  /**
   * Icons.Filled is the set that Icons.Default names, so this arrow matches the other back icons.
   */
  internal val endedBackIcon: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Filled.ArrowBack,
              contentDescription = stringRes(Res.strings.back),
              tint = Color.White)
      }
}
