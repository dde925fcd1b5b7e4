package org.evlaro.next.shared.foundation.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.painterResource
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

@Composable
fun LoadingElements(modifier: Modifier = Modifier) {
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Text(stringRes(Res.strings.loading))
    }
}

@Composable
fun EmptyElements(modifier: Modifier = Modifier) {
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(Res.images.empty_soyolin), null, Modifier.size(96.dp))
        Text(stringRes(Res.strings.is_empty))
    }
}
