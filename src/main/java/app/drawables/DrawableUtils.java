/*
 * Static drawable helpers that branch on the running API level. They prepare a drawable for
 * tinting, stack an overlay centered on a background, set a view outline from a path, and build a
 * color filter from a tint list. The methods share no state and can be called in any order.
 */
package app.drawables;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {

    public static Drawable tintDrawable(Drawable d, ColorStateList tint, PorterDuff.Mode tintMode) {
        // Below API 23 (M), an untinted drawable is still mutated, so later changes to it do not
        // spread to other drawables that share its constant state.
        boolean mutate = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        if (d == null) {
            return null;
        } else if (tint == null) {
            if (mutate)
                d.mutate();
        } else {
            // With a tint list given, the wrapped and mutated drawable is returned instead of the
            // input, and the mode is set only when one is passed.
            d = DrawableCompat.wrap(d).mutate();
            if (tintMode != null)
                DrawableCompat.setTintMode(d, tintMode);
        }
        return d;
    }

    /**
     * Returns the other argument when either one is null, and null when both are.
     */
    public static Drawable overlayDrawable(Drawable background, Drawable overlay) {
        if (background == null) {
            return overlay;
        }
        if (overlay == null) {
            return background;
        }

        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, overlay});
        int width;
        int height;
        // An intrinsic size of -1 means the overlay has none, so the overlay layer takes the
        // background's size.
        if (overlay.getIntrinsicWidth() == -1 || overlay.getIntrinsicHeight() == -1) {
            width = background.getIntrinsicWidth();
            height = background.getIntrinsicHeight();
        } else if (overlay.getIntrinsicWidth() <= background.getIntrinsicWidth()
                && overlay.getIntrinsicHeight() <= background.getIntrinsicHeight()) {
            width = overlay.getIntrinsicWidth();
            height = overlay.getIntrinsicHeight();
        } else {
            // Scale the overlay down to fit inside the background, keeping its aspect ratio.
            float overlayAspect = overlay.getIntrinsicWidth() / (float) overlay.getIntrinsicHeight();
            float backgroundAspect = background.getIntrinsicWidth() / (float) background
                    .getIntrinsicHeight();
            // Example: a 200x100 overlay (aspect 2.0) in a 100x100 background (aspect 1.0) gets
            // width 100 and height 100 / 2.0 = 50; a 100x200 overlay (aspect 0.5) gets height 100
            // and width 50.
            if (overlayAspect >= backgroundAspect) {
                width = background.getIntrinsicWidth();
                height = (int) (width / overlayAspect);
            } else {
                height = background.getIntrinsicHeight();
                width = (int) (height * overlayAspect);
            }
        }

        // From API 23 the layer is sized and centered directly. Before that, equal insets on
        // opposite sides give the same centering; for example, a 100x100 background with a 60x40
        // overlay gives insets of 20 and 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layerDrawable.setLayerSize(1, width, height);
            layerDrawable.setLayerGravity(1, Gravity.CENTER);
        } else {
            int paddingWidth = (background.getIntrinsicWidth() - width) / 2;
            int paddingHeight = (background.getIntrinsicHeight() - height) / 2;
            layerDrawable.setLayerInset(1, paddingWidth, paddingHeight, paddingWidth, paddingHeight);
        }

        return layerDrawable;
    }

    public static void setOutlinePath(Outline outline, Path path) {
        int currentVersion = Build.VERSION.SDK_INT;
        // From API 30 (R) any path is accepted. On API 29, if setConvexPath throws, the outline is
        // left as it was. Below that, only paths that report isConvex are applied.
        if (currentVersion >= Build.VERSION_CODES.R) {
            outline.setPath(path);
        } else if (currentVersion >= Build.VERSION_CODES.Q) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException ignored) {
            }
        } else if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        // The color follows the drawable's current state and falls back to transparent when the
        // tint list has no match. drawable must be non-null whenever both tint arguments are set.
        int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }
}
