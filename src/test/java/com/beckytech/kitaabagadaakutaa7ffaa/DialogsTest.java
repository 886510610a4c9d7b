/*
 * Exercises MainActivity's dialogs and in-app review under Robolectric, reusing ScreensTest's
 * start() and select() to launch the activity and pick drawer items. Most tests perform an action,
 * idle the main looper so posted work and task callbacks run, then read the newest dialog, started
 * intent or toast. The rate-prompt tests call start() several times in one test, because the
 * prompt depends on launches counted across activity instances. The review tests swap in the Play
 * review library's FakeReviewManager through withFakeReview(), since the review request made at
 * start fails here and leaves no review info.
 */
package com.beckytech.kitaabagadaakutaa7ffaa;

import static android.os.Looper.getMainLooper;
import static com.beckytech.kitaabagadaakutaa7ffaa.ScreensTest.select;
import static com.beckytech.kitaabagadaakutaa7ffaa.ScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.ReviewListener;

/** Jobs 5, 6, 7 and 8: the dialogs and the review that MainActivity joins. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Returns an activity whose reviewInfo is already set. The first idle lets the review request
     * made at start finish before the manager is replaced. A fresh flow is then requested from the
     * fake manager with a ReviewListener attached, and the second idle delivers that task's
     * completion so the listener can store reviewInfo.
     */
    private static MainActivity withFakeReview() {
        MainActivity activity = start();
        shadowOf(getMainLooper()).idle();
        activity.reviewManager = new FakeReviewManager(activity);
        activity.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewListener(activity, 1));
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.reviewInfo);
        return activity;
    }

    /**
     * The review tests use the drawer's rate_now item to tell whether a review has run: it is
     * visible after start and hidden once the flow completes.
     */
    private static boolean rateNowVisible(MainActivity activity) {
        return activity.navigationView.getMenu().findItem(R.id.rate_now).isVisible();
    }

    @Test
    public void moreAppsListsTheAppsAndOpensOne() {
        MainActivity activity = start();
        select(activity, R.id.nav_more_apps);
        // getLatestDialog() returns the most recently created dialog, here the one that select()
        // opened for nav_more_apps.
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.more_apps_list);
        assertEquals(2, apps.getAdapter().getItemCount());
        // Child 1 is the second laid-out row; its click should start a store page view for that
        // app and leave an interstitial ad created on the activity.
        apps.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.proverbs", view.getDataString());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void rateDialogShowsFromTheSetLaunchAndRateOpensTheStore() {
        // Each start() below the threshold counts as one more launch and shows no dialog; for
        // example, with a threshold of 3, launches 1 and 2 show nothing and the start() after the
        // loop shows the prompt.
        for (int launch = 1; launch < MainActivity.LAUNCHES_UNTIL_PROMPT; launch++) {
            start();
            assertNull(ShadowDialog.getLatestDialog());
        }
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rate must both start the store view and dismiss the prompt, which the last assertion
        // checks.
        dialog.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterAsksAgainButNoThanksNeverDoes() {
        for (int launch = 1; launch < MainActivity.LAUNCHES_UNTIL_PROMPT; launch++) {
            start();
        }
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Later closes the prompt without opting out, so the next launch prompts again.
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());

        start();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no_thanks).performClick();
        assertFalse(dialog.isShowing());
        // No thanks stores dontshowagain as true in MainActivity.PREFS_NAME; mode 0 is private
        // mode.
        assertTrue(activity.getSharedPreferences(MainActivity.PREFS_NAME, 0).getBoolean("dontshowagain", false));

        // Clears the remembered dialog; without this, getLatestDialog() would still return the
        // dismissed prompt and the null check could not pass.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void reviewRequestFailsWithoutPlayStore() {
        MainActivity activity = start();
        // The idle runs the review task's completion, which fails here, shows this toast and
        // leaves reviewInfo null.
        shadowOf(getMainLooper()).idle();
        assertEquals("Review fail to start!", ShadowToast.getTextOfLatestToast());
        assertNull(activity.reviewInfo);
    }

    @Test
    public void rateNowLaunchesTheReviewThenHides() {
        MainActivity activity = withFakeReview();
        // With reviewInfo kept, Rate now launches the fake review flow, and select() idles the
        // looper so its completion hides the item and shows the toast.
        select(activity, R.id.rate_now);
        assertFalse(rateNowVisible(activity));
        assertEquals("Rating is complete!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLaunchesAKeptReviewBeforeTheExitDialog() {
        MainActivity activity = withFakeReview();
        assertTrue(rateNowVisible(activity));
        // Back first launches the kept review, and the idle lets it complete so the item hides;
        // the exit dialog still appears afterwards.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(rateNowVisible(activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backShowsTheExitDialogWhoseYesEndsTheApp() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The exit dialog's window background is an InsetDrawable whose padding holds the Material
        // alert-dialog insets; the start inset is compared with left, which matches a
        // left-to-right layout.
        Rect insets = new Rect();
        ((InsetDrawable) dialog.getWindow().getDecorView().getBackground()).getPadding(insets);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top), insets.top);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start), insets.left);
        // The negative button only dismisses the dialog; the app keeps running, and a second back
        // builds a new dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // System.exit would end the test JVM, so this manager turns the exit into a
        // SecurityException carrying its status, and allows every other permission check so
        // nothing else in the test is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            fail("Yes did not end the app");
        } catch (SecurityException expected) {
            // The message proves that Yes called System.exit with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removes the security manager even when the click does not exit, so later tests run
            // without it.
            System.setSecurityManager(null);
        }
    }
}
