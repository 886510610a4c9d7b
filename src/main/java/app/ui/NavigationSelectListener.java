/*
 * Forwards drawer item selections to the activity; the boolean it returns decides whether the
 * navigation view marks the item as selected.
 */
package app.ui;

import android.view.MenuItem;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Hands each drawer item selection to the MainActivity kept in target.
 */
public final class NavigationSelectListener
        implements
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Cast on each selection, so anything other than a MainActivity fails at the first tap.
     */
    public final Object target;

    public NavigationSelectListener(Object target) {
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return ((MainActivity) target).onNavigationItemSelected(item);
    }
}
