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
 * Builder whose window background is drawable c, inset by the margins held in d.
 */
public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {

    public final Rect d;
    public Drawable c;

    public MaterialAlertDialogBuilder(Context context) {
        // The themed context must exist before super() runs, so both helpers are static and
        // resolve the theme from the original context.
        super(createThemedContext(context), resolveDialogTheme(context));
        Context context2 = getContext();
        Resources.Theme theme = context2.getTheme();
        TypedArray obtainStyledAttributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context2, null, R.styleable.MaterialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // The start, top, end and bottom insets each fall back to the dimension resource beside it.
        int dimensionPixelSize =
                obtainStyledAttributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetStart, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 =
                obtainStyledAttributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetTop, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 =
                obtainStyledAttributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetEnd, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 =
                obtainStyledAttributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetBottom, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        obtainStyledAttributes.recycle();
        // Swap start and end insets for right-to-left layouts
        if (context2.getResources().getConfiguration().getLayoutDirection() == 1) {
            // With start 24 and end 16 in a right-to-left layout, left becomes 16 and right 24.
            int i = dimensionPixelSize3;
            dimensionPixelSize3 = dimensionPixelSize;
            dimensionPixelSize = i;
        }
        this.d = new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        int backgroundColor = MaterialColors.getColor(
                context2, R.attr.colorSurface, MaterialAlertDialogBuilder.class.getCanonicalName());
        MaterialShapeDrawable shapedBackground =
                new MaterialShapeDrawable(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        shapedBackground.initializeElevationOverlay(context2);
        shapedBackground.setFillColor(ColorStateList.valueOf(backgroundColor));
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION; any other type or a negative radius keeps the
            // default shape.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                shapedBackground.setShapeAppearanceModel(shapedBackground.getShapeAppearanceModel().withCornerSize(dimension));
            }
        }
        this.c = shapedBackground;
    }

    @Override
    public AlertDialog create() {
        AlertDialog a2 = super.create();
        Window window = a2.getWindow();
        View decorView = window.getDecorView();
        Drawable shapedBackground = this.c;
        // c is public and not final, so it may hold another Drawable; only this type gets the
        // decor view value.
        if (shapedBackground instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) shapedBackground).setElevation(ViewCompat.getElevation(decorView));
        }
        window.setBackgroundDrawable(
                new InsetDrawable(this.c, this.d.left, this.d.top, this.d.right, this.d.bottom));
        decorView.setOnTouchListener(new InsetDialogOnTouchListener(a2, this.d));
        return a2;
    }

    private static int resolveDialogTheme(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        return value == null ? 0 : value.data;
    }

    private static Context createThemedContext(Context context) {
        int themeId = resolveDialogTheme(context);
        Context styledContext = ThemeEnforcement.createThemedContext(
                context,
                null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        // A zero id, including when no theme attribute resolves, keeps the styled context without
        // wrapping it.
        return themeId != 0 ? new ContextThemeWrapper(styledContext, themeId) : styledContext;
    }
}
