package app.ui;

import com.google.android.material.navigation.NavigationView;

/**
 * Implements both interfaces but adds no methods; target is kept unchanged.
 */
public final class NavigationSelectListener
        implements
        NavigationView.a_2,
        j0.d {
    public final Object target;

    public NavigationSelectListener(Object obj) {
        this.target = obj;
    }
}
