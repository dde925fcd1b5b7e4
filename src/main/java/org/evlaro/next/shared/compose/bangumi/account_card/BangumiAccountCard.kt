/*
 * Shows the Bangumi account on the main page from the view model's user state. Once the user is
 * loaded it shows the avatar and name, and while fetching it shows a loading line. In every other
 * case it shows a clickable item that opens the login page, with the error message beneath it when
 * loading failed.
 */
package org.evlaro.next.shared.compose.bangumi.account_card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.RouterPage
import org.evlaro.next.shared.foundation.image.AsyncImage
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.foundation.view_model.vm
import org.evlaro.next.shared.localNavController
import org.evlaro.next.shared.resources.Res

/**
 * The logged-in Bangumi user, or the way to the login.
 */
@Composable
fun BangumiAccountCard() {
    val vm = vm(::BangumiAccountCardVM)
    val nav = localNavController.current
    when (val state = vm.ui.value) {
        is DataState.Ok -> ListItem(
            leadingContent = { AsyncImage(state.data.avatar?.medium.orEmpty(), null, Modifier.size(40.dp)) },
            headlineContent = { Text(state.data.nickname.ifBlank { state.data.username }) },
            supportingContent = { Text(stringRes(Res.strings.bangumi)) },
        )
        is DataState.Loading -> ListItem(headlineContent = { Text(stringRes(Res.strings.loading)) })
        else -> ListItem(
            modifier = Modifier.clickable { nav.navigate(RouterPage.BangumiLogin) },
            headlineContent = { Text("登录 ${stringRes(Res.strings.bangumi)}") },
            supportingContent = { (state as? DataState.Error)?.let { Text(it.errorMsg) } },
        )
    }
}
