/*
 * Lists every configured device except the first and stores the picked one's control code as the
 * linked device. The code is kept in the in-memory settings and also in shared preferences under
 * tv_vinculada, so it survives a restart.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Vector;

import tv.remote.control.foralltvs.R;

/**
 * Lists the configured devices after the first. The one picked becomes the linked device that the
 * first tab's volume, mute and source keys go to.
 */
public class DeviceListDialogHelper {

    public void showDeviceListDialog(final Activity activity) {
        final AppState state = AppState.getInstance(activity.getApplicationContext());
        final Vector<RemoteConfig> devices = state.getControls();
        // The array is one shorter than the list because index 0 is skipped, so a single device
        // gives an empty list. The caller needs at least one device: with none, the size would be
        // -1 and the array creation would throw.
        CharSequence[] names = new CharSequence[devices.size() - 1];

        for (int i = 1; i < devices.size(); i++)
            names[i - 1] = devices.get(i).getName();

        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.e_mainactivity17))
                .setItems(names, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Dialog positions are shifted by one against the list: item 0 is
                        // devices.get(1).
                        int linked = devices.get(item + 1).getControlCode();
                        state.getSettings().setLinkedDeviceId(linked);
                        activity.getSharedPreferences("tv.remote.control.foralltvs", Context.MODE_PRIVATE).edit()
                                .putInt("tv_vinculada", linked).commit();
                    }
                }).show();
    }
}
