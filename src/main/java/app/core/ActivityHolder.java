/*
 * Holds one MainActivity reference, set once at construction and exposed through a public final
 * field.
 */
package app.core;

import com.telvorix.alledor.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
