/*
 * Dialog button callback for the disclaimer screen: on click it opens Activity_Main and finishes
 * Activity_LogoDisclaimer, so Back from the main screen does not return to the disclaimer.
 */
package test.photo.recovery;

import android.content.DialogInterface;
import android.content.Intent;

final class LogoDisclaimerClickListener implements DialogInterface.OnClickListener {
    final Activity_LogoDisclaimer activity;

    LogoDisclaimerClickListener(final Activity_LogoDisclaimer activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.startActivity(new Intent(activity, Activity_Main.class));
        activity.finish();
    }
}
