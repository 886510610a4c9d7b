/*
 * Checks ReviewListener's onCommitContent when it is built over a View. Committed IME content must
 * reach the view's receive-content listener with its content URI, its link and a copy of the
 * extras. into installs a listener for image types that records every payload. That listener
 * either consumes the payload or hands it back, which decides the return value. A shadow whose
 * requestPermission throws covers the refusal path.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The IME content commit: ReviewListener's onCommitContent, whatever its mode. */
@RunWith(RobolectricTestRunner.class)
public class ReviewListenerTest {

    /**
     * Key under which the payload's extras are expected to carry the input content info.
     */
    private static final String INFO_KEY = "androidx.core.view.extra.INPUT_CONTENT_INFO";
    private final Uri content = Uri.parse("content://books/page.png");
    private final Uri link = Uri.parse("https://example.com/page");
    private final List<ContentInfoCompat> received = new ArrayList<>();

    private InputContentInfoCompat info() {
        return new InputContentInfoCompat(content, new ClipDescription("page", new String[]{"image/png"}), link);
    }

    /**
     * With takeAll true the listener returns null, meaning it consumed everything; with false it
     * returns the payload, meaning it consumed none of it.
     */
    private ReviewListener into(boolean takeAll) {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return takeAll ? null : payload;
        });
        return new ReviewListener(view, 0);
    }

    @Test
    public void contentReachesTheViewWithItsLinkAndACopyOfTheExtras() {
        Bundle opts = new Bundle();
        opts.putString("page", "1");
        // Flag 1 asks for read permission on the URI; since the payload is fully consumed,
        // onCommitContent returns true.
        assertTrue(into(true).onCommitContent(info(), 1, opts));
        ContentInfoCompat payload = received.get(0);
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(link, payload.getLinkUri());
        assertEquals("1", payload.getExtras().getString("page"));
        assertNotNull(payload.getExtras().getParcelable(INFO_KEY));
        // The caller's bundle does not gain the info key, so the payload's extras are a copy.
        assertFalse(opts.containsKey(INFO_KEY));

        // When the payload is handed back, the commit reports false.
        assertFalse(into(false).onCommitContent(info(), 0, null));
        // With flag 0 and no opts, the payload carries no extras at all, not even the info key.
        assertNull(received.get(1).getExtras());
    }

    @Test
    @Config(shadows = RefusingInputContentInfo.class)
    public void contentIsRefusedWhenPermissionFails() {
        // Under this shadow requestPermission throws, so the commit returns false and no payload
        // reaches the view.
        assertFalse(into(true).onCommitContent(info(), 1, null));
        assertTrue(received.isEmpty());
    }

    @Implements(InputContentInfo.class)
    public static class RefusingInputContentInfo {
        @Implementation
        protected void requestPermission() {
            throw new SecurityException("refused");
        }
    }
}
