package org.evlaro.next.shared.cartoon.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.evlaro.next.shared.data.CartoonInfoCase
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.data.cartoon.CartoonTag
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao

/**
 * The local collection of a cartoon: the tags it is starred under.
 */
class CartoonCollectionController(
    private val cartoonInfoCase: CartoonInfoCase,
    private val cartoonInfoDao: CartoonInfoDao,
) {

    /**
     * The built-in tags, then every tag a starred cartoon has.
     */
    fun flowTagList(): Flow<List<CartoonTag>> = cartoonInfoCase.flowCollectionLocal().map { list ->
        (listOf(CartoonTag.DEFAULT, CartoonTag.BANGUMI) + list.flatMap { it.tags }).distinct()
    }

    /**
     * The tags of a record whose starTime is 0 are ignored, so an unstarred cartoon shows no tags
     * even if some are stored.
     */
    fun flowTags(cover: CartoonCover): Flow<Set<CartoonTag>> =
        cartoonInfoDao.flowById(cover.source, cover.id).map { it?.takeIf { info -> info.starTime > 0 }?.tags?.toSet().orEmpty() }

    /**
     * Ticks or unticks the tag: a cartoon with a tag is starred, one without any is out of the collection.
     */
    suspend fun toggleTag(cover: CartoonCover, tag: CartoonTag) {
        // The read and the write happen inside one transaction.
        cartoonInfoDao.transaction {
            val now = System.currentTimeMillis()
            val info = cartoonInfoDao.findById(cover.source, cover.id) ?: cover.toCartoonInfo()
            // This is the same rule as flowTags: leftover tags of an unstarred record are dropped
            // before toggling.
            val tags = if (info.starTime > 0) info.tags else emptyList()
            val newTags = if (tag in tags) tags - tag else tags + tag
            // The first tag sets starTime to now, later toggles keep it, and removing the last tag
            // resets it to 0. For example, unticking A from [A] stores "" and 0.
            cartoonInfoDao.modify(info.copy(
                tagsIdListString = newTags.joinToString(",") { it.label },
                starTime = if (newTags.isEmpty()) 0L else info.starTime.takeIf { it > 0 } ?: now,
            ))
        }
    }
}
