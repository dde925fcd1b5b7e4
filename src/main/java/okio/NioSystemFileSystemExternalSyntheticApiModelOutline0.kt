/*
 * Each method forwards straight to one JDK constructor or call and keeps no state of its own. The
 * lock methods pair up: make one StampedLock with newStampedLock, then take read and write views
 * of that same instance.
 */
package okio

import java.io.IOException
import java.io.UncheckedIOException
import java.time.ZoneOffset
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.TemporalAccessor
import java.util.Arrays
import java.util.StringJoiner
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.StampedLock
import java.util.stream.Stream

// Static wrappers around Java 8 APIs.
object `NioSystemFileSystem$$ExternalSyntheticApiModelOutline0` {
    /**
     * The given IOException becomes the cause, so callers can unwrap it after catching the
     * unchecked exception.
     */
    @JvmStatic
    fun newUncheckedIOException(iOException: IOException): UncheckedIOException {
        return UncheckedIOException(iOException)
    }

    @JvmStatic
    fun zoneOffsetFrom(temporalAccessor: TemporalAccessor): ZoneOffset {
        // This throws DateTimeException when the accessor carries no offset information.
        return ZoneOffset.from(temporalAccessor)
    }

    @JvmStatic
    fun newDateTimeFormatterBuilder(): DateTimeFormatterBuilder {
        return DateTimeFormatterBuilder()
    }

    @JvmStatic
    fun newStringJoiner(charSequence: CharSequence): StringJoiner {
        return StringJoiner(charSequence)
    }

    @JvmStatic
    fun asReadLock(stampedLock: StampedLock): Lock {
        // The view is not reentrant, so a thread that locks it twice without unlocking blocks
        // itself.
        return stampedLock.asReadLock()
    }

    @JvmStatic
    fun newStampedLock(): StampedLock {
        return StampedLock()
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun asWriteLock(stampedLock: StampedLock): Lock {
        // Because both views share one StampedLock, holding this write view excludes every read
        // view.
        return stampedLock.asWriteLock()
    }

    @JvmStatic
    fun streamOf(objArr: Array<Any?>): Stream<Any?> {
        // The stream follows array index order, and an empty array yields an empty stream.
        return Arrays.stream(objArr)
    }

    @JvmStatic
    fun noOpAlternate() {
    }
}
