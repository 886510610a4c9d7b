package f2;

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

import i.c_2;

import i0.x;

import k2.r_2;

import r2.f_2;

import z2.x0_2;

/**
 * Builder whose window background is drawable c, inset by the margins held in d.
 */
public final class b_2 extends androidx.appcompat.app.b_2.a_2 {

    public final Rect d;
    public Drawable c;

    public b_2(Context context) {
        // The themed context must exist before super() runs, so both helpers are static and
        // resolve the theme from the original context.
        super(createThemedContext(context), resolveDialogTheme(context));
        Context context2 = this.a.a;
        Resources.Theme theme = context2.getTheme();
        TypedArray obtainStyledAttributes =
                r_2.d(
                        context2, null, x0_2.s, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Indexes 2, 3, 1 and 0 are read as start, top, end and bottom; each falls back to the
        // dimension resource beside it.
        int dimensionPixelSize =
                obtainStyledAttributes.getDimensionPixelSize(
                        2, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 =
                obtainStyledAttributes.getDimensionPixelSize(
                        3, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 =
                obtainStyledAttributes.getDimensionPixelSize(
                        1, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 =
                obtainStyledAttributes.getDimensionPixelSize(
                        0, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        obtainStyledAttributes.recycle();
        // Swap start and end insets for right-to-left layouts
        if (context2.getResources().getConfiguration().getLayoutDirection() == 1) {
            // With start 24 and end 16 in a right-to-left layout, left becomes 16 and right 24.
            int i = dimensionPixelSize3;
            dimensionPixelSize3 = dimensionPixelSize;
            dimensionPixelSize = i;
        }
        this.d = new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        int backgroundColor = x0_2.w(
                context2, b_2.class.getCanonicalName());
        f_2 shapedBackground =
                new f_2(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        shapedBackground.m(context2);
        shapedBackground.p(ColorStateList.valueOf(backgroundColor));
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(this.a.a.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION; any other type or a negative radius keeps the
            // default shape.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                shapedBackground.setShapeAppearanceModel(shapedBackground.b.a.e(dimension));
            }
        }
        this.c = shapedBackground;
    }

    @Override
    public androidx.appcompat.app.b_2 a() {
        androidx.appcompat.app.b_2 a2 = super.a();
        Window window = a2.getWindow();
        View decorView = window.getDecorView();
        Drawable shapedBackground = this.c;
        // c is public and not final, so it may hold another Drawable; only this type gets the
        // decor view value.
        if (shapedBackground instanceof f_2) {
            ((f_2) shapedBackground).o(x.i_2.i(decorView));
        }
        window.setBackgroundDrawable(
                new InsetDrawable(this.c, this.d.left, this.d.top, this.d.right, this.d.bottom));
        decorView.setOnTouchListener(new a_2(a2, this.d));
        return a2;
    }

    private static int resolveDialogTheme(Context context) {
        TypedValue value = o2.b_2.a(context, R.attr.materialAlertDialogTheme);
        return value == null ? 0 : value.data;
    }

    private static Context createThemedContext(Context context) {
        int themeId = resolveDialogTheme(context);
        Context styledContext = x2.a_2.a(
                context,
                null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        // A zero id, including when no theme attribute resolves, keeps the styled context without
        // wrapping it.
        return themeId != 0 ? new c_2(styledContext, themeId) : styledContext;
    }
}
