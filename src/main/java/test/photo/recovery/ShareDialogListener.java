/*
 * Click listener for a view inside a custom dialog. It opens RecoveryApp's share flow with the
 * share title and text from AppStrings, then closes the dialog itself, because a plain view click
 * does not dismiss a dialog.
 */
package test.photo.recovery;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ShareDialogListener implements View.OnClickListener {

    final RecoveryApp appState;
    final Context context;
    final Dialog dialog;

    ShareDialogListener(RecoveryApp appState, Context context, Dialog dialog) {

        this.appState = appState;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        appState.share(context, AppStrings.getInstance().shareTitle, AppStrings.getInstance().shareText);

        dialog.dismiss();

    }
}
