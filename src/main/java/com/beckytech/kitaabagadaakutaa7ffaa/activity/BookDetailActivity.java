/*
 * Reads the BookItem passed as the "data" extra, titles the screen with it and lists its page
 * images. An interstitial ad starts loading as soon as the screen is created, and
 * BookDetailAdListener receives its events.
 */
package com.beckytech.kitaabagadaakutaa7ffaa.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.R;
import com.facebook.ads.InterstitialAd;

import app.adapters.BookDetailAdapter;
import app.listeners.ActionClickListener;
import app.listeners.BookDetailAdListener;
import app.models.BookItem;

/**
 * Shows the pages of the BookItem passed as the "data" extra.
 */
public class BookDetailActivity extends AppCompatActivity {

    public static final String TAG = "BookDetailActivity";
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        // The extra must be present and must be a BookItem; when it is missing, book is null and
        // book.title throws.
        BookItem book = (BookItem) getIntent().getSerializableExtra("data");
        setTitle(book.title);
        // The adapter gets the book's own pages list, in its stored order.
        MainActivity.showList(findViewById(R.id.book_pages), new BookDetailAdapter(book.pages));
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 1));

        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_placement_id));
        interstitialAd.setAdListener(new BookDetailAdListener(this));
        interstitialAd.loadAd();
    }
}
