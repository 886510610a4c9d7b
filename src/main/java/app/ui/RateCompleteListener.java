/*
 * Hides the "rate now" drawer item and shows a toast once the rating task finishes, whether or not
 * the task succeeded.
 */
package app.ui;

import android.widget.Toast;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RateCompleteListener implements OnCompleteListener {
    public final MainActivity activity;

    public RateCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task result) {
        // The task result is never checked, so a failed flow also hides the item.
        activity.navigationView.getMenu().findItem(R.id.rate_now).setVisible(false);
        Toast.makeText(activity, "Rating is complete!", Toast.LENGTH_SHORT).show();
    }
}
