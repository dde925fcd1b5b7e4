/*
 * Flips one key's membership in a shared selection list, using a select flag captured at
 * construction.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.runtime.snapshots.SnapshotStateList

private class EasyMutiSelectionToggleLambda(
    private val select: Boolean,
    private val selectList: SnapshotStateList<Any>,
    private val key: Any,
) : () -> Unit {

    override fun invoke() {
        // The flag is not reread from the list: select false adds the key, select true removes it.
        if (!select) {
            // 未选择，则添加
            selectList.add(key)
        } else {
            // 已经选择，则删除
            selectList.remove(key)
        }
    }
}
