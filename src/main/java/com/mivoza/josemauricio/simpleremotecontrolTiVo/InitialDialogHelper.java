/*
 * Builds the first-run dialog. Both buttons call endFirstRun, which clears flag 0 of the shared
 * settings and persists primeira_vez as false. The negative button then starts ConfiguraControle
 * for result with request code 1, passing the given device id and the group code of the first
 * control.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import tv.remote.control.foralltvs.R;

/**
 * First-run help: after a key press it asks whether the device answered. Either answer ends the
 * first run; no also opens the key test for that device.
 */
public class InitialDialogHelper {

    public void showInitialDialog(final Activity activity, final int deviceId) {
        final AppState state = AppState.getInstance(activity.getApplicationContext());

        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.e_config_controle_text23))
                .setPositiveButton(activity.getString(R.string.e_teclas_text49), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        endFirstRun(activity, state);
                    }
                })
                .setNegativeButton(activity.getString(R.string.e_teclas_text50), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The first run is ended before the activity starts, so it stays ended
                        // even if the key test is left without saving.
                        endFirstRun(activity, state);
                        Intent intent = new Intent(activity, ConfiguraControle.class);
                        intent.putExtra("cod_device", deviceId);
                        // The group always comes from controls.get(0), whatever deviceId is, so
                        // the control list must not be empty.
                        intent.putExtra("cod_grupo", state.getControls().get(0).getGroupCode());
                        activity.startActivityForResult(intent, 1);
                    }
                }).show();
    }

    private void endFirstRun(Activity activity, AppState state) {
        // Writes straight into the array that getFlags returns, so every holder of the same
        // settings object sees the change. commit then writes the preference synchronously.
        state.getSettings().getFlags()[0] = false;
        activity.getSharedPreferences("tv.remote.control.foralltvs", Context.MODE_PRIVATE).edit()
                .putBoolean("primeira_vez", false).commit();
    }
}
