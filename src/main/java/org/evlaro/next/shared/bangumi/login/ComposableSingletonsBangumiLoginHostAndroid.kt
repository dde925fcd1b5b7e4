/*
 * Keeps composable lambdas as values on a single object, so each lambda is created once and then
 * shared by every caller.
 */
package org.evlaro.next.shared.bangumi.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsBangumiLoginHostAndroid {

  /**
   * The RowScope receiver lets this lambda be passed as the content of a slot that lays out its
   * children in a row.
   */
  val textButtonLabel: @Composable RowScope.() -> Unit = {
    Text("申请授权")
  }

  val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = "back"
    )
  }

  // Intentionally renders nothing.
  val placeholder: @Composable () -> Unit = {

  }

}
