/*
 * Hosts the whole Compose UI in one activity: the router fills the screen and the snackbar host
 * sits at its bottom center.
 */
package org.evlaro.next

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.evlaro.next.shared.Router
import org.evlaro.next.shared.foundation.snackbar.MoeSnackBarHost

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Box(modifier = Modifier.fillMaxSize()) {
                    Router()
                    // It is drawn after Router inside the Box, so snackbars appear above whichever
                    // page is showing.
                    MoeSnackBarHost(Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }
}
