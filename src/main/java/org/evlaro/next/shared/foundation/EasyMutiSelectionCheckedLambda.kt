/*
 * Turns a boolean checked callback into edits of a shared selection list for one key.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * onCheckedChange -> 根据是否选中来，进行添加或删除
 */
private class EasyMutiSelectionCheckedLambda(
    private val selectList: SnapshotStateList<Any>,
    private val key: Any,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            // 已选择，则添加
            selectList.add(key)
        } else {
            // 未选择，则删除
            selectList.remove(key)
        }
    }
}
