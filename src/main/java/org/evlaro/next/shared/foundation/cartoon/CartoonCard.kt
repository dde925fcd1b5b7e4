/*
 * Draws rounded cartoon cover cards with Compose. The two CartoonCardWithCover overloads adapt a
 * CartoonCover or a CartoonInfo into CartoonCoverCard. They turn the stared flag into top-start
 * badge text, replace a missing cover URL with an empty model, and wrap the callbacks so they
 * receive the item. CartoonCoverCard derives a cover size from width, widthFixed and aspectRatio.
 * It then either stacks the cover above a title in a Column or lays the title over a dark gradient
 * at the bottom of the cover. CartoonCoverCardRect uses the same size rule to draw a plain rounded
 * box with an optional background colour.
 */
package org.evlaro.next.shared.foundation.cartoon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import dev.icerock.moko.resources.compose.painterResource
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.foundation.image.AsyncImage
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res
import org.evlaro.next.shared.scheme.EasyScheme

/**
 * Adapts a CartoonCover to CartoonCoverCard with showTitle left false, so any name is laid over
 * the cover. The long-click lambda passed down is never null, even when the caller's onLongClick
 * is null. CartoonCoverCard therefore always takes its combinedClickable branch, and a long press
 * with no caller handler does nothing.
 */
@Composable
fun CartoonCardWithCover(
    modifier: Modifier = Modifier,
    stared: Boolean = false,
    cardWidth: Dp = EasyScheme.size.cartoonCoverWidth,
    widthFixed: Boolean = true,
    aspectRatio: Float? = EasyScheme.size.cartoonCoverAspectRatio,
    textColor: Color = Color.White,
    cartoonCover: CartoonCover,
    onClick: (CartoonCover) -> Unit,
    onLongClick: ((CartoonCover) -> Unit)? = null,
) {
    CartoonCoverCard(
        modifier = modifier,
        topStart = if (stared) {
            // Badge text is only resolved when stared is true; it ends up in the cover's top-start
            // corner.
            stringRes(Res.strings.stared_min)
        } else {
            // A null topStart makes CartoonCoverCard skip the badge entirely.
            null
        },
        width = cardWidth,
        widthFixed = widthFixed,
        model = cartoonCover.coverUrl ?: "",
        title = cartoonCover.name,
        aspectRatio = aspectRatio,
        textColor = textColor,
        onClick = {
            onClick(cartoonCover)
        },
        onLongClick = {
            onLongClick?.invoke(cartoonCover)
        }
    )
}

/**
 * Same adaptation as the CartoonCover overload, but for CartoonInfo. cartoonInfo sits before
 * cardWidth in the parameter list, so positional calls differ between the two overloads.
 */
@Composable
fun CartoonCardWithCover(
    modifier: Modifier = Modifier,
    stared: Boolean = false,
    cartoonInfo: CartoonInfo,
    cardWidth: Dp = EasyScheme.size.cartoonCoverWidth,
    widthFixed: Boolean = true,
    aspectRatio: Float? = EasyScheme.size.cartoonCoverAspectRatio,
    textColor: Color = Color.White,
    onClick: (CartoonInfo) -> Unit,
    onLongClick: ((CartoonInfo) -> Unit)? = null,
) {
    CartoonCoverCard(
        modifier = modifier,
        topStart = if (stared) {
            stringRes(Res.strings.stared_min)
        } else {
            null
        },
        width = cardWidth,
        widthFixed = widthFixed,
        model = cartoonInfo.coverUrl ?: "",
        title = cartoonInfo.name,
        aspectRatio = aspectRatio,
        textColor = textColor,
        onClick = {
            onClick(cartoonInfo)
        },
        onLongClick = {
            onLongClick?.invoke(cartoonInfo)
        }
    )
}

/**
 * Draws an empty rounded box sized like a cover, with no image, title or click handling. The
 * caller's modifier is attached with then after size, clip and background, so it acts on the
 * already sized and clipped box.
 */
@Composable
fun CartoonCoverCardRect(
    modifier: Modifier = Modifier,
    width: Dp = EasyScheme.size.cartoonCoverWidth,
    widthFixed: Boolean = true,
    color: Color? = null,
    aspectRatio: Float? = EasyScheme.size.cartoonCoverAspectRatio,
) {
    // The size is recomputed only when widthFixed, width or aspectRatio changes. With widthFixed
    // and width 120dp at ratio 0.75, the size is 120dp by 160dp.
    val dsize = remember(widthFixed, width, aspectRatio) {
        // In either branch a null aspectRatio gives Dp.Unspecified for the derived side, which
        // leaves that side unconstrained by the size modifier.
        if (widthFixed) {
            // 以宽为准
            DpSize(
                width = width,
                height = if (aspectRatio == null) {
                    // No ratio means no height is fixed here; only the width is.
                    Dp.Unspecified
                } else {
                    (width / aspectRatio) // 高度=宽/比例
                }
            )
        } else {
            // 以高为准
            DpSize(
                width = if (aspectRatio == null) {
                    // No ratio means no width is fixed here; only the height, taken from width,
                    // is.
                    Dp.Unspecified
                } else {
                    (aspectRatio * width) // 宽度=高 * 比例
                },
                height = width // 高度以 width 为准
            )
        }
    }
    // Size comes first, then the 16dp rounded clip, then the background, so the colour is painted
    // inside the rounded shape.
    Box(
        // 设置大小
        modifier = Modifier
            .size(dsize)
            .clip(RoundedCornerShape(16.dp))
            // 设置背景
            .let {
                // A null color adds no background, leaving the box transparent.
                if (color != null) {
                    it.background(color)
                } else {
                    it
                }
            }
            .then(modifier)
    )
}

/**
 * The core card, drawn in two layouts chosen by showTitle and title. Both layouts share the dsize
 * rule, the rounded clip, the click setup and the corner badges. In the overlay layout the
 * caller's modifier comes before size, so any size it sets constrains dsize. In the column layout
 * the modifier goes on the Column instead of the cover Box.
 */
@Composable
fun CartoonCoverCard(
    modifier: Modifier = Modifier,
    // 此字符串将展示在 topstart 位置
    topStart: String? = null,
    // 此字符串将展示在 topend 位置
    topEnd: String? = null,
    // 图片
    model: String,
    // 标题，若为空，则不会显示标题，标题展示在底部
    title: String? = null,
    // 是否在卡片下方展示标题
    showTitle: Boolean = false,
    // color 默认颜色
    color: Color? = null,
    // 封面的宽度
    width: Dp = EasyScheme.size.cartoonCoverWidth,
    // 固定宽度，而不是固定高度
    widthFixed: Boolean = true,
    // 封面的宽高比
    aspectRatio: Float? = EasyScheme.size.cartoonCoverAspectRatio,
    // 标题文字颜色
    textColor: Color = Color.White,
    // 点击事件
    onClick: (() -> Unit)? = null,
    // 长按事件
    onLongClick: (() -> Unit)? = null
) {
   // The size is recomputed only when widthFixed, width or aspectRatio changes. With widthFixed
   // false, width is taken as the height, so 120dp at ratio 0.75 gives a 90dp by 120dp cover.
   val dsize = remember(widthFixed, width, aspectRatio) {
       if (widthFixed) {
           // 以宽为准
           DpSize(
               width = width,
               height = if (aspectRatio == null) {
                   Dp.Unspecified
               } else {
                   (width / aspectRatio) // 高度=宽/比例
               }
           )
       } else {
           // 以高为准
           DpSize(
               width = if (aspectRatio == null) {
                   Dp.Unspecified
               } else {
                   (aspectRatio * width) // 宽度=高 * 比例
               },
               height = width // 高度以 width 为准
           )
       }
   }

    // 如果要在列下展示标题，则以 column 实现
    if (showTitle && title != null) {
        // IntrinsicSize.Min makes the column as wide as the widest minimum child width. With a
        // 120dp cover and short words that is 120dp, so the fillMaxWidth title wraps under the
        // cover instead of widening the column.
        Column(
            modifier = modifier
                .width(IntrinsicSize.Min),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only this Box gets the size, clip and click; the title below lies outside the
            // clickable area.
            Box(
                modifier = Modifier
                    // 设置大小
                    .size(dsize)
                    // 设置圆角
                    .clip(RoundedCornerShape(16.dp))
                    // 设置点击事件
                    .let {
                        // The click modifier is picked by which callbacks exist, and the
                        // long-click check comes first.
                        when {
                            // With a long-click handler, combinedClickable is used even when
                            // onClick is null; a tap then shows feedback but runs nothing.
                            onLongClick != null -> {
                                it.combinedClickable(
                                    onClick = {
                                        onClick?.invoke()
                                    },
                                    onLongClick = {
                                        onLongClick.invoke()
                                    }
                                )
                            }
                            // Only a tap handler is present, so a plain clickable is enough.
                            onClick != null -> {
                                it.clickable(onClick = {
                                    onClick.invoke()
                                })
                            }
                            else -> it
                        }
                    }
                    // 设置背景
                    .let {
                        if (color != null) {
                            it.background(color)
                        } else {
                            it
                        }
                    }
            ) {
                // Crop fills the whole cover box and trims the overflow; the placeholder painter
                // is shown while the model loads.
                AsyncImage(
                    model = model,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = title,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(Res.images.empty_soyolin)
                )

                // Box children default to the top-start corner. Rounding only the bottom-end
                // corner lets the badge sit flush with the card's edges, and the card's own clip
                // rounds its outer corner.
                if (topStart != null) {
                    Text(
                        text = topStart,
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(
                                    bottomEnd = 16.dp
                                )
                            )
                            .padding(vertical = 0.dp, horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 13.sp,
                    )
                }
                // The top-end badge needs an explicit alignment and mirrors the start badge by
                // rounding only its bottom-start corner.
                if (topEnd != null) {
                    Text(
                        text = topEnd,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(
                                MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(
                                    bottomStart = 16.dp
                                )
                            )
                            .padding(vertical = 0.dp, horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 13.sp,
                    )
                }
            }

            // 展示标题
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 3
            )
        }
    } else {
        // 默认在封面底部叠加展示标题
        Box(
            modifier = modifier
                // 设置大小
                .size(dsize)
                // 设置圆角
                .clip(RoundedCornerShape(16.dp))
                // 设置点击事件
                .let {
                    // Same click selection as in the column layout: long click takes precedence
                    // over a plain tap handler, and with neither the box gets no click handling.
                    when {
                        onLongClick != null -> {
                            it.combinedClickable(
                                onClick = {
                                    onClick?.invoke()
                                },
                                onLongClick = {
                                    onLongClick.invoke()
                                }
                            )
                        }
                        onClick != null -> {
                            it.clickable(onClick = {
                                onClick.invoke()
                            })
                        }
                        else -> it
                    }
                }
                // 设置背景
                .let {
                    if (color != null) {
                        it.background(color)
                    } else {
                        it
                    }
                }
        ) {
            // Box children draw in order, so the image sits underneath the title band and badges
            // declared after it.
            AsyncImage(
                model = model,
                modifier = Modifier.fillMaxSize(),
                contentDescription = title,
                contentScale = ContentScale.Crop,
                placeholder = painterResource(Res.images.empty_soyolin)
            )

            // 如果有标题的话，则优先展示标题
            if (title != null) {
                // The band covers the lower half of the cover, so a 160dp-tall cover gets an 80dp
                // band. The gradient starts at Offset.Zero and ends at x 0 with infinite y, so it
                // runs top to bottom, from transparent to black at 0.8 alpha, keeping the light
                // title readable.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dsize.height / 2)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.linearGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    Color.Black.copy(alpha = 0.8f),
                                ),
                                end = Offset.Infinite.copy(x = 0f)
                            )
                        ),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The title is centred in the band with 16dp padding, cut to two lines with an
                    // ellipsis, and coloured by textColor, which defaults to white.
                    Text(
                        text = title,
                        modifier = Modifier.padding(16.dp),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,

                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }

            // The badges are declared after the title band, so they draw above it if the two ever
            // overlap.
            if (topStart != null) {
                Text(
                    text = topStart,
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.primary,
                            shape = RoundedCornerShape(
                                bottomEnd = 16.dp
                            )
                        )
                        .padding(vertical = 0.dp, horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 13.sp,
                )
            }
            // The top-end badge is aligned to its corner the same way as in the column layout.
            if (topEnd != null) {
                Text(
                    text = topEnd,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            MaterialTheme.colorScheme.primary,
                            shape = RoundedCornerShape(
                                bottomStart = 16.dp
                            )
                        )
                        .padding(vertical = 0.dp, horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 13.sp,
                )
            }
        }
    }

}
