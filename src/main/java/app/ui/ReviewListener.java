package app.ui;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.R;
import com.google.android.play.core.review.ReviewInfo;

import h3.o_2;

import i0.x;

/**
 * Mode only affects b(); a() always treats target as a View.
 */
public final class ReviewListener implements h3.a_2, l0.d {
    public final int mode;
    public final Object target;

    public boolean a(
            l0.e_2 contentInfoHolder,
            int flags,
            Bundle opts
    ) {
        View targetView = (View) target;
        // Flag 1: the input method granted read permission on the content
        if (Build.VERSION.SDK_INT >= 25
                && (flags & 1) != 0) {

            // Permission is requested before the content is read; if the request throws, the
            // content is refused by returning false.
            try {
                contentInfoHolder.a.a();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo =
                    (InputContentInfo) contentInfoHolder.a.d();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // Copied so the caller's Bundle is not modified when the content info is added.
                opts = new Bundle(opts);
            }
            opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData data = new ClipData(contentInfoHolder.a.c(), new ClipData.Item(contentInfoHolder.a.e()));
        i0.c_2.b_2 payloadBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            payloadBuilder = new i0.c_2.a_2(data, 2);
        } else {
            payloadBuilder = new i0.c_2.c_3(data, 2);
        }
        payloadBuilder.b(contentInfoHolder.a.b());
        payloadBuilder.a(opts);
        return x.q(targetView, payloadBuilder.build()) == null;
    }

    @Override
    public void b(o_2 result) {
        switch (mode) {
            case 0:
                ((MainActivity) target).navigationView.getMenu().findItem(R.id.rate_now).setVisible(false);
                break;
            default:
                MainActivity ctx = (MainActivity) target;
                // On success only the ReviewInfo is stored; the failure toast is skipped.
                if (result.c()) {
                    ctx.reviewInfo = (ReviewInfo) result.b();
                    return;
                }
                Toast toast = Toast.makeText(ctx, "Review fail to start!", Toast.LENGTH_SHORT);
                toast.show();
                break;
        }
    }

    public ReviewListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }
}
