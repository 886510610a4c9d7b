/*
 * Drives MainActivity and the screens it opens the way a user would: the book list, book detail,
 * about page, search fragment and navigation drawer, all under Robolectric. start() and select()
 * are package-level helpers that DialogsTest also imports. Navigation is checked by reading the
 * next intent the activity started. Where the target screen must be tested too, that activity is
 * built from the very same intent, so its extras arrive as MainActivity set them. Ad display is
 * checked through log messages under each screen's tag rather than through views.
 */
package com.beckytech.kitaabagadaakutaa7ffaa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beckytech.kitaabagadaakutaa7ffaa.activity.AboutActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.activity.BookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.models.BookItem;
import app.search.SearchFragment;

/** Jobs 1, 2, 3, 4, 9 and 10: the screens as a user reaches them from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * setup() runs create, start and resume and makes the window visible, so the RecyclerViews are
     * laid out and getChildAt() in the tests finds rows.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fires the drawer item as if it were tapped, then idles the main looper so posted work such
     * as a fragment transaction runs. Returns the next started intent, which is null when the item
     * opened no activity. getNextStartedActivity removes that intent from the queue, so a second
     * call would not see it.
     */
    static Intent select(MainActivity activity, int itemId) {
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Row is a child index among laid-out views, not an adapter position, so it only matches while
     * every row up to it is on screen; a missing id or a view that is not a TextView throws.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Child 1 is the second book; the returned intent is the one its click started.
     */
    private static Intent openSecondBook(MainActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.book_list)).getChildAt(1).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheBooksAndTheDrawer() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.book_list);
        // Expects three books; row 0's title, row 1's subtitle and row 2's cover resource
        // spot-check that each row binds its own item.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Gadaa System", text(list, 0, R.id.title_main_list_item));
        assertEquals("Months and days", text(list, 1, R.id.subTitle_main_list_item));
        ImageView cover = list.getChildAt(2).findViewById(R.id.images_main);
        assertEquals(R.drawable.cover_3, shadowOf(cover.getDrawable()).getCreatedFromResId());
        // rate_now starts visible because no review has run yet.
        assertTrue(activity.navigationView.getMenu().findItem(R.id.rate_now).isVisible());
    }

    @Test
    public void tappingABookOpensItAfterAnAd() {
        MainActivity activity = start();
        Intent intent = openSecondBook(activity);
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The book travels as the serializable "data" extra, so BookDetailActivity receives the
        // whole item.
        assertEquals("Oromo Calendar", ((BookItem) intent.getSerializableExtra("data")).title);
        // The ad is shown when the book is opened; the check scans every log line under
        // MainActivity's logTag for the display message.
        assertTrue(ShadowLog.getLogsForTag(activity.logTag).stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
    }

    @Test
    public void bookDetailShowsThePagesAndGoesBack() {
        Intent intent = openSecondBook(start());
        // Building from the captured intent delivers the same "data" extra that MainActivity put
        // on it.
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        RecyclerView pages = detail.findViewById(R.id.book_pages);
        assertEquals(3, pages.getAdapter().getItemCount());
        ImageView page = pages.getChildAt(0).findViewById(R.id.book_detail_images);
        // Child 0 is the first page shown, and its image is checked by the resource it was created
        // from.
        assertEquals(R.drawable.page_3, shadowOf(page.getDrawable()).getCreatedFromResId());
        assertTrue(ShadowLog.getLogsForTag(BookDetailActivity.TAG).stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
        detail.findViewById(R.id.back).performClick();
        // isFinishing() becomes true once the back button has called finish().
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aboutOpensLinksSharesAndGoesBack() {
        Intent intent = select(start(), R.id.nav_about);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        RecyclerView links = about.findViewById(R.id.about_list);
        // Row 1 of the about list is the email link; clicking it opens a mailto view and shows an
        // ad.
        assertEquals("Email", text(links, 1, R.id.about_name));
        links.getChildAt(1).performClick();
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mailto:developer@example.com", view.getDataString());
        assertTrue(ShadowLog.getLogsForTag(AboutActivity.TAG).stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));

        // Share wraps the message intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT and must equal the app name.
        about.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(about.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));

        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void searchNarrowsTheBooksAndClearShowsAllAgain() {
        MainActivity activity = start();
        select(activity, R.id.nav_search);
        // The search screen is a fragment placed in the content container, not an activity, so it
        // is found through the fragment manager.
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView found = search.getView().findViewById(R.id.search_list);
        // Counts are read right after setText, so filtering runs on each change; "CALENDAR"
        // matching one book shows that case is ignored.
        search.searchInput.setText("CALENDAR");
        assertEquals(1, found.getAdapter().getItemCount());
        // "told at" is not in the title Folk Tales, so matching looks beyond titles; the idle lets
        // the list lay out its new row before it is read by child index.
        search.searchInput.setText("told at");
        shadowOf(getMainLooper()).idle();
        assertEquals("Folk Tales", text(found, 0, R.id.title_main_list_item));
        search.searchInput.setText("nothing like this");
        assertEquals(0, found.getAdapter().getItemCount());

        // Clear empties the field, and the empty query shows all three books again.
        search.getView().findViewById(R.id.search_clear).performClick();
        assertEquals("", search.searchInput.getText().toString());
        assertEquals(3, found.getAdapter().getItemCount());

        // Back removes the search fragment, leaving the content container empty once the looper
        // idles.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    @Test
    public void drawerTakesBackAndHandsSelectionsToMainActivity() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once; back should
        // then close it instead of showing the exit dialog, which the null dialog check confirms.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // Once the drawer has handled back, its selections still reach MainActivity and open
        // About.
        assertEquals(AboutActivity.class.getName(),
                select(activity, R.id.nav_about).getComponent().getClassName());
    }
}
