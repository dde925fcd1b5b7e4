/*
 * Hosts player controls in a Box that shows the controller whenever the pointer moves over it. It
 * keeps one scope per vm and runs the content lambda in a content scope that wraps that scope and
 * the Box scope. The vm's loop is requested while this stays composed.
 */
package org.evlaro.next.shared.playcon.pointer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import org.evlaro.next.libplayer.api.C

@Composable
fun PointerPlaycon(
    modifier: Modifier,
    vm: PointerPlayconVM,
    // TODO 适配 方向盘 tv 版
    content: @Composable PointerPlayconContentScope.() -> Unit = {},
) {

    // Keyed on vm, so recompositions reuse the same interaction source and a new vm gets a new
    // one.
    val scopeIm = remember(vm) { PointerPlayconScopeImpl(vm,  MutableInteractionSource()) }

    // 始终运行, 专门操控 vm 状态.
    DisposableEffect(vm) {
        vm.needLoop()
        // Paired with needLoop, and it also runs before a new vm's needLoop when vm changes.
        onDispose { vm.noNeedLoop() }
    }

    Box(modifier = modifier
        // 弹出遮罩
        .pointerInput(vm) {
            // 移动鼠标触发显示.
            awaitPointerEventScope {
                // Ends only when pointerInput cancels this block, on leaving composition or when
                // vm changes.
                while (true) {
                    val event = awaitPointerEvent()
                    // Other event types are ignored, and no event is consumed here.
                    when (event.type) {
                        PointerEventType.Move -> {
                            vm.showController(true)
                        }
                    }
                }
            }
        }
        ,
        contentAlignment = Alignment.TopStart) {
        val scopeImContent = remember(scopeIm) { PointerPlayconContentScopeImpl(scopeIm, this) }
        content(scopeImContent)
    }

}



@Composable
fun PointerPlayconContentScope.BackBtn(onBack: () -> Unit) {
    IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) {
        ComposableSingletons.backIcon()
    }
}


@Composable
fun BoxScope.Buffering(modifier: Modifier, vm: PointerPlayconVM) {
    // Shows nothing in any other state, and the caller places the indicator through modifier.
    if (vm.playerState == C.State.BUFFERING) {
        CircularProgressIndicator(modifier)
    }
}
