/*
 * Does two unrelated jobs. As a commit-content listener it takes rich content sent by a keyboard,
 * such as an image URI. It obtains read permission when the keyboard grants it and hands the
 * content to the target view's receive-content handling. As a task listener, mode 0 hides the
 * "rate now" item on any outcome. Any other mode stores the ReviewInfo on success or shows a toast
 * on failure.
 */
package app.ui;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Mode only affects onComplete(); onCommitContent() always treats target as a View.
 */
public final class ReviewListener implements OnCompleteListener, InputConnectionCompat.OnCommitContentListener {
    public final int mode;
    public final Object target;

    @Override
    public boolean onCommitContent(
            InputContentInfoCompat contentInfoHolder,
            int flags,
            Bundle opts
    ) {
        // Cast up front, so a non-View target fails even when permission handling is skipped.
        View targetView = (View) target;
        // From API 25, this flag means the keyboard granted temporary read access that must be
        // requested before the URI can be opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {

            try {
                contentInfoHolder.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning false tells the keyboard the content was not accepted.
                return false;
            }
            // The platform object is put in the extras so the receiver can reach it later.
            InputContentInfo inputContentInfo =
                    (InputContentInfo) contentInfoHolder.unwrap();
            // Copied rather than modified, so the caller's bundle is left unchanged.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // One clip item carries the content URI, and the description carries its MIME types.
        ClipData data = new ClipData(contentInfoHolder.getDescription(), new ClipData.Item(contentInfoHolder.getContentUri()));
        // The builder picks the platform's ContentInfo from SDK 31 on, a compat copy before it.
        ContentInfoCompat.Builder payloadBuilder = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
        payloadBuilder.setLinkUri(contentInfoHolder.getLinkUri());
        payloadBuilder.setExtras(opts);
        // performReceiveContent returns whatever was not consumed, so null means the view took
        // everything and the commit succeeded.
        return ViewCompat.performReceiveContent(targetView, payloadBuilder.build()) == null;
    }

    @Override
    public void onComplete(Task result) {
        switch (mode) {
            case 0:
                ((MainActivity) target).navigationView.getMenu().findItem(R.id.rate_now).setVisible(false);
                break;
            default:
                MainActivity ctx = (MainActivity) target;
                if (result.isSuccessful()) {
                    // Kept on the activity for a later launch of the review flow; the success path
                    // returns without a toast.
                    ctx.reviewInfo = (ReviewInfo) result.getResult();
                    return;
                }
                Toast.makeText(ctx, "Review fail to start!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public ReviewListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
