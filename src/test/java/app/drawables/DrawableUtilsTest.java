/*
 * Checks the DrawableUtils helpers under Robolectric: tinting, centring an overlay over a
 * background, setting an outline from a non-convex path, and building a tint colour filter from a
 * drawable's state. sized gives a ShapeDrawable a fixed intrinsic size so that overlay sizes can
 * be checked. assertLayer then reads the overlay from the resulting LayerDrawable.
 */
package app.drawables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableUtilsTest {

    private static ShapeDrawable sized(int width, int height) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        return drawable;
    }

    /**
     * The overlay is expected at layer index 1, with CENTER gravity and the given size.
     */
    private static void assertLayer(LayerDrawable layers, int width, int height) {
        assertEquals(width, layers.getLayerWidth(1));
        assertEquals(height, layers.getLayerHeight(1));
        assertEquals(Gravity.CENTER, layers.getLayerGravity(1));
    }

    @Test
    public void tintDrawableMutatesAndSetsTheModeOnlyWithATint() {
        // One-element arrays let the anonymous drawable record its calls, because captured locals
        // must be effectively final.
        final PorterDuff.Mode[] mode = new PorterDuff.Mode[1];
        final boolean[] mutated = new boolean[1];
        Drawable drawable = new ColorDrawable(Color.RED) {
            @Override
            public void setTintMode(PorterDuff.Mode tintMode) {
                mode[0] = tintMode;
            }

            @Override
            public Drawable mutate() {
                mutated[0] = true;
                return this;
            }
        };
        // A null drawable gives null back.
        assertNull(DrawableUtils.tintDrawable(null, ColorStateList.valueOf(Color.BLUE), PorterDuff.Mode.SRC_IN));
        // With a null tint, the drawable comes back untouched: it is not mutated and no tint mode
        // is set.
        assertSame(drawable, DrawableUtils.tintDrawable(drawable, null, PorterDuff.Mode.SRC_IN));
        assertFalse(mutated[0]);
        assertNull(mode[0]);
        // With a tint, mutate is called and the mode applied; the overridden mutate returns this,
        // so the same instance comes back.
        assertSame(drawable, DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(Color.BLUE), PorterDuff.Mode.SRC_IN));
        assertTrue(mutated[0]);
        assertEquals(PorterDuff.Mode.SRC_IN, mode[0]);
    }

    @Test
    public void overlayDrawableCentresAnOverlayThatFitsOrScalesItDown() {
        Drawable background = sized(100, 100);
        // When either side is null, the other one is returned as is.
        assertSame(background, DrawableUtils.overlayDrawable(background, null));
        assertSame(background, DrawableUtils.overlayDrawable(null, background));
        // A 40x60 overlay fits inside 100x100 and keeps its size.
        assertLayer((LayerDrawable) DrawableUtils.overlayDrawable(background, sized(40, 60)), 40, 60);
        // A 200x100 overlay is scaled by 100/200 to 100x50, which keeps its aspect ratio.
        assertLayer((LayerDrawable) DrawableUtils.overlayDrawable(background, sized(200, 100)), 100, 50);
        // A 100x400 overlay is scaled by 100/400 to 25x100.
        assertLayer((LayerDrawable) DrawableUtils.overlayDrawable(background, sized(100, 400)), 25, 100);
        // A ColorDrawable has intrinsic size -1, and the overlay then takes the background's full
        // 100x100.
        assertLayer((LayerDrawable) DrawableUtils.overlayDrawable(background, new ColorDrawable()), 100, 100);
    }

    @Test
    public void setOutlinePathTakesANonConvexPath() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(10, 0);
        path.lineTo(10, 10);
        // The point (5, 2) bends the edge inward, which makes the path non-convex.
        path.lineTo(5, 2);
        path.lineTo(0, 10);
        path.close();
        Outline outline = new Outline();
        DrawableUtils.setOutlinePath(outline, path);
        assertFalse(outline.isEmpty());
    }

    @Test
    public void createTintFilterUsesTheColourForTheDrawableState() {
        Drawable drawable = new ColorDrawable();
        ColorStateList tint = new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{Color.RED, Color.GREEN});
        // No filter comes back when either the tint or the mode is null.
        assertNull(DrawableUtils.createTintFilter(drawable, null, PorterDuff.Mode.SRC_IN));
        assertNull(DrawableUtils.createTintFilter(drawable, tint, null));
        // In the default state only the empty state set matches, so green is chosen.
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN),
                DrawableUtils.createTintFilter(drawable, tint, PorterDuff.Mode.SRC_IN));
        // Once the drawable is pressed, the first entry matches and red is chosen.
        drawable.setState(new int[]{android.R.attr.state_pressed});
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                DrawableUtils.createTintFilter(drawable, tint, PorterDuff.Mode.SRC_IN));
    }
}
