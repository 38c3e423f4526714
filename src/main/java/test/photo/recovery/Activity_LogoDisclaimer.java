/*
 * Launcher activity that shows a non-cancelable disclaimer dialog when created, and registers
 * itself as the app's current activity and context each time it resumes.
 */
package test.photo.recovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * The launcher: shows the disclaimer, whose OK opens the main screen.
 */
public final class Activity_LogoDisclaimer extends Activity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.disclaimer)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new LogoDisclaimerClickListener(this))
                .show();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // RecoveryApp builds its dialogs on currentActivity, so this must point at the screen in
        // front.
        RecoveryApp.getInstance().currentActivity = this;
        RecoveryApp.getInstance().context = this;
    }
}
