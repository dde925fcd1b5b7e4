/*
 * Renders a scrolling list of paged Bangumi reviews held by a view model. BangumiComment reads the
 * current UI state, collects its review paging flow into LazyPagingItems, and hands them to
 * bgmReviewsItem, which emits one BgmReviewItem card per loaded review before the shared
 * pagingCommon call. Each card shows a title, an author avatar and name, a date with a reply
 * count, and a short excerpt.
 */
package org.evlaro.next.shared.compose.bangumi.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import app.cash.paging.compose.collectAsLazyPagingItems

import org.evlaro.next.shared.data.bangumi.BgmReviews
import org.evlaro.next.shared.foundation.image.AsyncImage
import org.evlaro.next.shared.foundation.lazy.pagingCommon

@Composable
fun BangumiComment(
    modifier: Modifier,
    vm: BangumiCommentVM
) {
    val ui = vm.ui.value
    // When commentPaging is null, no flow is collected and the list below stays completely empty.
    val pagingItems = ui.commentPaging?.collectAsLazyPagingItems()

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (pagingItems != null) {
            bgmReviewsItem(pagingItems) { }
            // pagingCommon is called after the review items, so any rows it adds are placed below
            // the reviews.
            pagingCommon(200.dp, pagingItems, true, true)
        }
    }
}

private fun LazyListScope.bgmReviewsItem(
    pagingItems: LazyPagingItems<BgmReviews>,
    onClick: (BgmReviews) -> Unit
) {
    // Reading pagingItems by index tells Paging which positions are on screen so it can load
    // further pages; null entries are not-yet-loaded placeholders and produce no row.
    items(pagingItems.itemCount) { index ->
        val item = pagingItems[index]
        if (item != null) {
            BgmReviewItem(Modifier, item, onClick)
        }
    }
}

@Composable
fun BgmReviewItem(
    modifier: Modifier,
    review: BgmReviews,
    onClick: (BgmReviews) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = {
                Text(
                    review.title.toString(),
                    modifier = Modifier.padding(top = 4.dp),
                )
            },
            modifier = modifier.clickable { onClick(review) },
            overlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = review.cover.orEmpty(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(review.author.toString())
                    // The weighted spacer takes whatever row width the other children leave,
                    // pushing the date and count text to the trailing edge.
                    Spacer(Modifier.weight(1f))
                    Text(review.date + " - " + review.starCount+" 回复")
                }
            },
            supportingContent = {
                Text(
                    review.contentShort.toString(),
                    modifier = Modifier.padding(top = 4.dp),
                )
            },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        )
        // The divider sits inside each card's Column, so every card ends with its own separator,
        // including the last one.
        HorizontalDivider()
    }
}
