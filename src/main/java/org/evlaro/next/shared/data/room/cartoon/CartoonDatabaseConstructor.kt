package org.evlaro.next.shared.data.room.cartoon

import androidx.room.RoomDatabaseConstructor

// Room's processor would generate this object; it hands out the CartoonDatabase_Impl written beside it.
object CartoonDatabaseConstructor : RoomDatabaseConstructor<CartoonDatabase> {
    /**
     * Room calls this to get the database instance where it cannot create one by reflection.
     */
    override fun initialize(): CartoonDatabase = CartoonDatabase_Impl()
}
