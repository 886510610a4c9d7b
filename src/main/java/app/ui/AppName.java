package app.ui;

import com.beckytech.kitaabagadaakutaa7ffaa.R;

/**
 * Holds the id's decimal digits, not the app's display name.
 */
public final class AppName {
    /** The resource id of the app name, written as text. */
    public static final String appName = String.valueOf(R.string.app_name);
}
