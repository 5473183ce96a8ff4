/*
 * Shows a dialog with two checkboxes bound to flags 7 and 6 of the shared UnlockState settings.
 * Each toggle updates its flag in memory and saves all three settings bits as one integer under
 * "byte_escova" in the app's private preferences, written with apply. The close button only
 * dismisses the dialog, because every change has already been stored.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import tv.remote.control.foralltvs.R;

public class GeneralConfigDialog {

	private CheckBox chk1 ;
	private CheckBox chk2 ;	
	/**
	 * Static, so it points at the settings fetched by the most recent showConfigDialog call.
	 */
	private static UnlockState config = null ;
	private SharedPreferences.Editor prefsEditor;

	public void showConfigDialog( final Activity activity ) {
		String PPREFS = "tv.remote.control.foralltvs";
		final SharedPreferences mPrefs = activity.getSharedPreferences(PPREFS,Activity.MODE_PRIVATE );	
		prefsEditor = mPrefs.edit();
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside( false );
		dialog.setContentView( R.layout.config_geral );
		chk1 = (CheckBox) dialog.findViewById( R.id.checkBox);
		chk2 = (CheckBox) dialog.findViewById( R.id.checkBox2);	
		config = AppState.getInstance( activity.getApplicationContext()).getSettings();
		chk1.setText( activity.getString(R.string.e_config_geral_text01) );
		chk2.setText( activity.getString(R.string.e_config_geral_text02) );		
		chk1.setChecked(config.getFlags()[7]);
		chk2.setChecked(config.getFlags()[6]);
		chk1.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean flag) {
				// Stored value: bit 1 = first box, bit 2 = second box, bit 4 = flag 5
				int v = 0;
				// isChecked already reflects the new state when this listener runs.
				if( chk1.isChecked() ) v = 1 ;
				if( chk2.isChecked() ) v += 2 ;
				// Flag 5 has no box here but is carried into the stored value so that saving keeps
				// it; for example, first box checked, second unchecked and flag 5 set gives 1 + 4
				// = 5.
				if( config.getFlags()[5] ) v += 4 ;	
				config.getFlags()[7] = flag;
				prefsEditor.putInt( "byte_escova", v);
				prefsEditor.apply(); 
			}
		} );
		chk2.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean flag) {
				// Uses the same encoding as the first listener, so either box writes the complete
				// value.
				int v = 0;
				if( chk1.isChecked() ) v = 1 ;
				if( chk2.isChecked() ) v += 2 ;
				if( config.getFlags()[5] ) v += 4 ;	
				config.getFlags()[6] = flag;
				prefsEditor.putInt( "byte_escova", v);
				prefsEditor.apply(); 
			}
		} );
		Button button = (Button) dialog.findViewById(R.id.setup_close);
		button.setText( activity.getString(R.string.e_geral_text02) );			
		button.setOnClickListener(new View.OnClickListener() {
	 		@Override
			public void onClick(View view) {
	 			dialog.dismiss();
	 		}
	    });
		dialog.show();
	}
}
