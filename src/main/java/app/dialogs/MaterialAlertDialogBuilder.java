/*
 * Builds alert dialogs whose window shows a Material surface set in from the screen edges instead
 * of the plain dialog background. The constructor first wraps the caller's context in the dialog
 * style and in any materialAlertDialogTheme. It then reads the four insets, makes a shape drawable
 * filled with colorSurface and, on Android P and later, applies dialogCornerRadius. create() wraps
 * that drawable in an InsetDrawable with the stored insets. It also sets the drawable's elevation
 * from the decor view and installs a touch listener, so background or backgroundInsets changed
 * after construction still take effect if changed before create().
 */
package app.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.beckytech.kitaabagadaakutaa7ffaa.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.InsetDialogOnTouchListener;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Builder whose window background is the drawable background, inset by the margins held in
 * backgroundInsets.
 */
public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {

    /**
     * Holds physical left, top, right and bottom margins in pixels, since start and end have
     * already been resolved against the layout direction.
     */
    public final Rect backgroundInsets;
    /**
     * Public and replaceable before create(); whatever drawable sits here is what create() insets
     * and sets as the window background.
     */
    public Drawable background;

    /**
     * The superclass receives the themed context plus the resolved theme id, which is 0 when
     * materialAlertDialogTheme is not set.
     */
    public MaterialAlertDialogBuilder(Context context) {
        super(createThemedContext(context), resolveDialogTheme(context));
        // Attributes read from this context see the style overlay and the dialog theme, not the
        // caller's raw theme.
        Context themedContext = getContext();
        Resources.Theme theme = themedContext.getTheme();
        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext, null, R.styleable.MaterialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // The start, top, end and bottom insets each fall back to the dimension resource beside it.
        int backgroundInsetStart =
                attributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetStart, themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int backgroundInsetTop =
                attributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetTop, themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int backgroundInsetEnd =
                attributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetEnd, themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int backgroundInsetBottom =
                attributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetBottom, themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Every inset has been read by now; the array must not be touched after recycling.
        attributes.recycle();
        // Swap start and end insets for right-to-left layouts
        if (themedContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int i = backgroundInsetEnd;
            backgroundInsetEnd = backgroundInsetStart;
            backgroundInsetStart = i;
        }
        // Example: start 24 and end 16 in a right-to-left layout become left 16 and right 24, so
        // the wider margin stays on the start side.
        this.backgroundInsets = new Rect(backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);
        // The class name is only used to label the error raised when the theme cannot resolve
        // colorSurface.
        int backgroundColor = MaterialColors.getColor(
                themedContext, R.attr.colorSurface, MaterialAlertDialogBuilder.class.getCanonicalName());
        MaterialShapeDrawable shapedBackground =
                new MaterialShapeDrawable(themedContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Turns on elevation overlay support so the elevation set in create() can tint the fill
        // when the theme enables overlays.
        shapedBackground.initializeElevationOverlay(themedContext);
        shapedBackground.setFillColor(ColorStateList.valueOf(backgroundColor));
        // dialogCornerRadius exists only from API 28, so older devices keep the shape from the
        // dialog style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            // The value is computed before its type is checked; for a non-dimension type it is
            // discarded by the test below.
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // Any other type or a negative radius keeps the default shape.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dimension >= 0.0f) {
                shapedBackground.setShapeAppearanceModel(shapedBackground.getShapeAppearanceModel().withCornerSize(dimension));
            }
        }
        this.background = shapedBackground;
    }

    @Override
    public AlertDialog create() {
        // The superclass applies every builder setting first, so the window exists before its
        // background is replaced.
        AlertDialog alertDialog = super.create();
        Window window = alertDialog.getWindow();
        View decorView = window.getDecorView();
        // background is public and not final, so it may hold another Drawable; only this type
        // gets the decor view value.
        if (this.background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) this.background).setElevation(ViewCompat.getElevation(decorView));
        }
        // The inset margins stay outside the visible surface, so the dialog appears set in from
        // the window edges.
        window.setBackgroundDrawable(
                new InsetDrawable(this.background, this.backgroundInsets.left, this.backgroundInsets.top,
                        this.backgroundInsets.right, this.backgroundInsets.bottom));
        // Lets touches that land in the inset margin be treated as outside the visible dialog
        // rather than on it.
        decorView.setOnTouchListener(new InsetDialogOnTouchListener(alertDialog, this.backgroundInsets));
        return alertDialog;
    }

    /**
     * Returns the resource id stored in materialAlertDialogTheme, or 0 when the attribute does not
     * resolve.
     */
    private static int resolveDialogTheme(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        return value == null ? 0 : value.data;
    }

    /**
     * Called from the constructor before super, so it cannot use instance state and resolves the
     * dialog theme on its own.
     */
    private static Context createThemedContext(Context context) {
        int themeId = resolveDialogTheme(context);
        Context styledContext = ThemeEnforcement.createThemedContext(
                context,
                null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        // With a theme id of 0 no extra wrapper is added and only the style overlay applies.
        return themeId != 0 ? new ContextThemeWrapper(styledContext, themeId) : styledContext;
    }
}
