/*
 * Shows the About links in a list built from three aligned resource arrays, and wires the share
 * and back controls to listener objects that take action codes. The activity itself is the
 * adapter's AboutItemListener. showAd loads a fresh interstitial ad on each call and leaves
 * showing it to AboutAdListener.
 */
package com.beckytech.kitaabagadaakutaa7ffaa.activity;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.R;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import app.adapters.AboutAdapter;
import app.listeners.AboutAdListener;
import app.listeners.ActionClickListener;
import app.models.AboutItem;
import app.ui.ModeClickListener;

/**
 * Lists the About links, with share and back controls.
 */
public class AboutActivity extends AppCompatActivity implements AboutAdapter.AboutItemListener {

    public static final String TAG = "AboutActivity";
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Resources res = getResources();
        // names drives the loop below, so links and icons need at least as many entries.
        String[] names = res.getStringArray(R.array.about_names);
        String[] links = res.getStringArray(R.array.about_links);
        // about_icons holds drawable references; resourceIds turns each one into its id, or into 0
        // when an entry holds no resource.
        int[] icons = MainActivity.resourceIds(res, R.array.about_icons);
        List<AboutItem> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            items.add(new AboutItem(names[i], icons[i], links[i]));
        }
        MainActivity.showList(findViewById(R.id.about_list), new AboutAdapter(items, this));
        // Share uses ActionClickListener with code 0, while back uses ModeClickListener with code
        // 1.
        findViewById(R.id.share).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new ModeClickListener(this, 1));
    }

    /** Loads an interstitial ad; AboutAdListener shows it once loaded. */
    public void showAd() {
        // Each call replaces interstitialAd, so only the latest ad is kept here.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_placement_id));
        interstitialAd.setAdListener(new AboutAdListener(this));
        interstitialAd.loadAd();
    }
}
