/*
 * Builds the book list from resource arrays, shows it, and hosts the navigation drawer. The drawer
 * opens the About screen, the search fragment, a more-apps dialog and the review flow. onCreate
 * fills books, which SearchFragment later reads, and starts a review-flow request whose result
 * goes to ReviewListener. It then counts the launch for the rate dialog, using the "apprater"
 * preferences. Back first closes the drawer, then pops the fragment back stack, and only on the
 * bottom screen offers the review flow and an exit dialog. showList and resourceIds are static
 * helpers that the other screens also use.
 */
package com.beckytech.kitaabagadaakutaa7ffaa;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beckytech.kitaabagadaakutaa7ffaa.activity.AboutActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

import app.adapters.MainListAdapter;
import app.adapters.MoreAppsAdapter;
import app.dialogs.MaterialAlertDialogBuilder;
import app.models.BookDetailImage;
import app.models.BookItem;
import app.models.StoreLink;
import app.search.SearchFragment;
import app.ui.DismissClickListener;
import app.ui.ExitClickListener;
import app.ui.InterstitialAdHandler;
import app.ui.ModeClickListener;
import app.ui.NavigationSelectListener;
import app.ui.PrefClickListener;
import app.ui.RateCompleteListener;
import app.ui.ReviewListener;
import app.ui.StoreClickListener;

/**
 * The start: the book list with a drawer that opens the other screens.
 */
public class MainActivity extends AppCompatActivity
        implements MainListAdapter.MainItemListener, MoreAppsAdapter.MoreAppsListener {

    /** The rate dialog shows from this launch on, until "dontshowagain" is stored. */
    public static final int LAUNCHES_UNTIL_PROMPT = 3;
    /**
     * Preferences file that holds both the launch count and the "dontshowagain" flag read by
     * countLaunch.
     */
    public static final String PREFS_NAME = "apprater";
    public static final String LAUNCH_COUNT = "launch_count";

    public final String logTag = "MainActivity";
    /**
     * Filled once in onCreate, in the order of the book_titles array; SearchFragment filters this
     * same list.
     */
    public final List<BookItem> books = new ArrayList<>();
    public NavigationView navigationView;
    /**
     * Not assigned in this class; both places that launch the review flow check it for null first.
     */
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    public InterstitialAd interstitialAd;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationSelectListener(this));
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the toggle icon to the drawer's current open state once the listener is
        // attached.
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Resources res = getResources();
        String[] titles = res.getStringArray(R.array.book_titles);
        String[] subtitles = res.getStringArray(R.array.book_subtitles);
        int[] covers = resourceIds(res, R.array.book_covers);
        // Each entry of book_pages is itself the id of a typed array that holds one book's page
        // images.
        int[] pageArrays = resourceIds(res, R.array.book_pages);
        // The loop runs over titles, so subtitles, covers and pageArrays need at least as many
        // entries, or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            List<BookDetailImage> pages = new ArrayList<>();
            // A book whose page array holds [p1, p2] gets two BookDetailImage items in that order.
            for (int page : resourceIds(res, pageArrays[i])) {
                pages.add(new BookDetailImage(page));
            }
            books.add(new BookItem(covers[i], titles[i], subtitles[i], pages));
        }
        showList(findViewById(R.id.book_list), new MainListAdapter(books, this));

        reviewManager = ReviewManagerFactory.create(this);
        // Requested on every launch, even after countLaunch has stopped counting; the result goes
        // to ReviewListener with code 1.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewListener(this, 1));
        countLaunch();
    }

    /** Drawer selections arrive here through NavigationSelectListener. */
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes first for every item, including ids that match no branch below.
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.nav_search) {
            // replace swaps whatever is in the content container, and addToBackStack makes the
            // back-stack count that onBackPressed checks greater than zero.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new SearchFragment()).addToBackStack(null).commit();
        } else if (id == R.id.nav_more_apps) {
            showMoreApps();
        } else if (id == R.id.rate_now && reviewInfo != null) {
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(new RateCompleteListener(this));
        }
        // Every id, matched or not, is reported as handled.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press; other items fall through to the superclass.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // While a fragment is on the back stack, the superclass pops it instead of leaving.
            super.onBackPressed();
        } else {
            if (reviewInfo != null) {
                // When review info exists, both the review flow and the exit dialog start here,
                // one after the other.
                reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(new ReviewListener(this, 0));
            }
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.exit_title)
                    .setMessage(R.string.exit_message)
                    .setPositiveButton(R.string.yes, new ExitClickListener(this))
                    .setNegativeButton(R.string.no, DismissClickListener.instance)
                    .show();
        }
    }

    /** Loads an interstitial ad before another screen opens; InterstitialAdHandler shows it. */
    public void onBeforeNavigate() {
        // Each call replaces interstitialAd with a new ad object that uses the placement id from
        // string resources.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_placement_id));
        interstitialAd.setAdListener(new InterstitialAdHandler(this));
        interstitialAd.loadAd();
    }

    private void showMoreApps() {
        Resources res = getResources();
        String[] names = res.getStringArray(R.array.app_names);
        String[] urls = res.getStringArray(R.array.app_urls);
        int[] images = resourceIds(res, R.array.app_images);
        List<StoreLink> apps = new ArrayList<>();
        // names drives the loop, so urls and images need at least as many entries.
        for (int i = 0; i < names.length; i++) {
            apps.add(new StoreLink(names[i], images[i], urls[i]));
        }
        // Inflated with no parent, so the layout's root must be a RecyclerView or the cast throws.
        RecyclerView list = (RecyclerView) getLayoutInflater().inflate(R.layout.more_apps, null);
        showList(list, new MoreAppsAdapter(apps, this));
        new MaterialAlertDialogBuilder(this).setTitle(R.string.more_apps).setView(list).show();
    }

    private void countLaunch() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Once "dontshowagain" is true, the count stops growing and the dialog never shows.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // The count starts at 0, so the first launch stores 1; with LAUNCHES_UNTIL_PROMPT at 3,
        // the dialog first shows on the third launch and on each later one.
        long launches = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        // apply writes in the background; the same editor is passed on to PrefClickListener below.
        editor.putLong(LAUNCH_COUNT, launches).apply();
        if (launches >= LAUNCHES_UNTIL_PROMPT) {
            Dialog dialog = new Dialog(this);
            dialog.setTitle(R.string.rate_title);
            dialog.setContentView(R.layout.rate_dialog);
            dialog.findViewById(R.id.rate).setOnClickListener(new StoreClickListener(this, dialog, 0));
            dialog.findViewById(R.id.later).setOnClickListener(new ModeClickListener(dialog, 0));
            dialog.findViewById(R.id.no_thanks).setOnClickListener(new PrefClickListener(editor, dialog, 0));
            dialog.show();
        }
    }

    /**
     * Uses a vertical LinearLayoutManager built from the list's own context, and attaches the
     * adapter after it.
     */
    public static void showList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
    }

    /** The resource ids held by a typed array resource, in order. */
    public static int[] resourceIds(Resources res, int arrayId) {
        TypedArray array = res.obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            // An entry that holds no resource reference yields 0, the default passed here.
            ids[i] = array.getResourceId(i, 0);
        }
        // The ids are copied out before recycle, because the TypedArray must not be used after it
        // is recycled.
        array.recycle();
        return ids;
    }
}
