/*
 * Static one-line helpers that build WindowInsets builders and accessibility touch-delegate info,
 * and set the MIME types an editor accepts for rich content; each call goes straight to the
 * Android framework and keeps no state of its own.
 */
package androidx.emoji2.text.flatbuffer;

import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final /* synthetic */ class Utf8Old$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Seeds the builder with the given insets' values instead of starting empty.
     */
    public static /* synthetic */ WindowInsets.Builder newWindowInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static /* synthetic */ void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
