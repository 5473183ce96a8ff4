/*
 * Shows a modal dialog with no title, a fixed resource text in a console field and a close button;
 * touches outside the dialog do not dismiss it.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import tv.remote.control.foralltvs.R;

public class InfoDialog {
	public void showInfoDialog( final Activity activity ) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
		// The back key can still cancel the dialog, because setCancelable is left at its default.
		dialog.setCanceledOnTouchOutside( false );
		dialog.setContentView( R.layout.info );
		EditText console = (EditText) dialog.findViewById(R.id.console);
		console.setText( activity.getString(R.string.e_info_text02) );
		Button button = (Button) dialog.findViewById(R.id.info_close);
		button.setText( activity.getString(R.string.e_teclas_text22) );		
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
