/*
 * Dialog button handler that cancels the dialog whose button was pressed.
 */
package com.melrotec.persona.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
