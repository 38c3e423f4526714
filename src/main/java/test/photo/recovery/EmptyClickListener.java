/*
 * Click callback for RecoveryScreen dialogs whose button does nothing beyond the dismissal an
 * AlertDialog performs by itself.
 */
package test.photo.recovery;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    final RecoveryScreen screen;

    EmptyClickListener(final RecoveryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
