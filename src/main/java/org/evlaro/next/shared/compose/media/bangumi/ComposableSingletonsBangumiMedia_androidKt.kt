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

/**
 * Each property holds one fixed composable body, built once when the object is first used, so
 * callers can pass the same instance on every recomposition. All slots draw white content, so they
 * read only against a dark backdrop.
 */
internal object `ComposableSingletons$BangumiMedia_androidKt` {
  /**
   * Same back arrow as the other back slots; each back label is resolved through stringRes at
   * composition, so it follows the current locale.
   */
  internal val `lambda$_36411823`: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Default.ArrowBack,
              contentDescription = stringRes(Res.strings.back),
              tint = Color.White)
      }

  internal val `lambda$_707992583`: @Composable () -> Unit =
      {
          Text(text = stringRes(Res.strings.click_to_retry),
              color = Color.White)
      }

  internal val `lambda$1036160968`: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Default.ArrowBack,
              contentDescription = stringRes(Res.strings.back),
              tint = Color.White)
      }

  internal val `lambda$764286010`: @Composable () -> Unit =
      {
          Text(text = stringRes(Res.strings.click_to_retry),
              color = Color.White)
      }

  internal val `lambda$_1786527735`: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Default.ArrowBack,
              contentDescription = stringRes(Res.strings.back),
              tint = Color.White)
      }

  /**
   * The only slot using Replay, labelled with the replay string rather than back.
   */
  internal val `lambda$_314249142`: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Filled.Replay,
              contentDescription = stringRes(Res.strings.replay),
              tint = Color.White)
      }

  internal val `lambda$_268395419`: @Composable () -> Unit =
      {
          Icon(imageVector = Icons.Filled.ArrowBack,
              contentDescription = stringRes(Res.strings.back),
              tint = Color.White)
      }
}
