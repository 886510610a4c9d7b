package app.ui;

import android.widget.Toast;

import com.beckytech.kitaabagadaakutaa7ffaa.MainActivity;
import com.beckytech.kitaabagadaakutaa7ffaa.R;

import h3.o_2;

public final class RateCompleteListener implements h3.a_2 {
    public final MainActivity activity;

    public RateCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(o_2 result) {
        // The result is ignored, so the rate item is hidden and the toast shown whatever the
        // outcome.
        activity.navigationView.getMenu().findItem(R.id.rate_now).setVisible(false);
        Toast toast = Toast.makeText(activity, "Rating is complete!", Toast.LENGTH_SHORT);
        toast.show();
    }
}
