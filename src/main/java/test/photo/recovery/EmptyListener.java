/*
 * Does nothing on click; VideoRecoveryFragment uses it for the storage dialog's dismiss button,
 * which AlertDialog closes on its own.
 */
package test.photo.recovery;

import android.content.DialogInterface;

final class EmptyListener implements DialogInterface.OnClickListener {
    final VideoRecoveryFragment fragment;

    EmptyListener(final VideoRecoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
