/*
 * Builds and shows a cancelable alert with a title, a message and one button whose listener does
 * nothing, so pressing it only dismisses the dialog.
 */
package com.telsalor.dinamitemod;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

class DialogHelper {
    void showAlertDialog(Context context, String Title, String Text, String Button) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Cancelable, so the back key also closes it.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle(Title);
        alertDialogBuilder.setMessage(Text);
        alertDialogBuilder.setPositiveButton(Button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

}
