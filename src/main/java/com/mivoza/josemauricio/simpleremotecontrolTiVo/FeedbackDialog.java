/*
 * Shows a modal feedback form with a category spinner, an email field and a message field. When
 * the send button is tapped it checks the fields and packs them into one ReportPacket. A valid
 * submission is passed to RemoteSyncTask on a new background thread and the dialog closes. An
 * invalid one shows a toast and leaves the dialog open. The spinner listener stores the chosen
 * category in selectedType, and the button listener reads it.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import tv.remote.control.foralltvs.R;

public class FeedbackDialog {
	/**
	 * Holds the spinner position as a decimal string and stays null until the spinner reports a
	 * selection.
	 */
	private String selectedType = null ;
	/**
	 * The same packet object is overwritten by every successful send from this instance.
	 */
	private ReportPacket report = new ReportPacket();

	private void showToast( Activity activity , String msg ) {
		Toast toast = Toast.makeText( activity,msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	public final static boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			// Uses Android's built-in email pattern, and the whole text must match, so leading or
			// trailing spaces fail.
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	public void showFeedbackDialog( final Activity activity ) {
		final Dialog dialog = new Dialog( activity );
		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		dialog.setCanceledOnTouchOutside( false );
		dialog.setContentView( R.layout.feedback );
		final String[] items = new String[]{ activity.getString( R.string.e_feedback_text01 ),activity.getString( R.string.e_feedback_text02 ),activity.getString( R.string.e_feedback_text03 ),  };
		TextView tv = (TextView) dialog.findViewById( R.id.feedback_textView3 );
		tv.setText( activity.getString( R.string.e_feedback_text04 ) );
		tv = (TextView) dialog.findViewById( R.id.feedback_textView4 );
		tv.setText( activity.getString( R.string.e_feedback_text05 ) );
		tv = (TextView) dialog.findViewById( R.id.feedback_textView5 );
		tv.setText( activity.getString( R.string.e_feedback_text06 ) );	
		Spinner spinner2 = (Spinner) dialog.findViewById(R.id.spinner4);
		final ArrayAdapter adapter = new ArrayAdapter( activity, android.R.layout.simple_spinner_dropdown_item, items );
		spinner2.setAdapter(adapter);
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	@Override
	    	public void onNothingSelected( AdapterView<?> adapter ) {
	    	}

	    	@Override
	    	public void onItemSelected( AdapterView<?> adapter, View v, int i, long lng) {
	    		// Position i becomes a string, for example "2" for the third item, and is embedded
	    		// in the message below.
	    		selectedType = "" + i;
	    	}
	    });
		Button button = dialog.findViewById(R.id.button25);
		button.setText( activity.getString( R.string.e_feedback_text07 ));
		button.setOnClickListener(new View.OnClickListener() {
	 		@Override
			public void onClick(View view) {
 				EditText ed1 = (EditText) dialog.findViewById( R.id.editText1);	
 				EditText ed2 = (EditText) dialog.findViewById( R.id.editText24);
 				// The checks run in order (category, then email, then message length), and the
 				// first one that fails picks the toast.
 				if( selectedType != null ) {
                    if( isValidEmail( ed1.getText().toString() ) ) {
                        // The message needs at least 9 characters, so an 8-character text is
                        // rejected.
                        if( ed2.getText().toString().length() > 8 ) {
                  	 
                  	         report.setType( 32 );
                             report.setMessage(
                      		     "~" + selectedType +
                      		     "*" + ed1.getText().toString() +
                      		     "*600000000" +
                      		     "-" + Locale.getDefault().getDisplayLanguage() +
                      		     "-" + Build.MANUFACTURER +
                      		     "-" + Build.MODEL +
                                 "~" +
                                 ed2.getText().toString()
                             );
	                         final ReportPacket[] packets = {report};
	                  	     // The send runs off the UI thread, and the dialog dismisses without
	                  	     // waiting for it to finish.
	                  	     Thread thread = new Thread( new RemoteSyncTask( activity, packets ) );
	                  	     thread.start();
		 		             dialog.dismiss();
                        } else {
                      	    showToast( activity, activity.getString( R.string.e_feedback_text09 ));
                        }
                    } else {
                  	    showToast( activity, activity.getString( R.string.e_feedback_text08 ));
                    }
                } else {
                	showToast( activity, activity.getString( R.string.e_feedback_text10 ));
                }
	 		}
	    });
		dialog.show();
	}
}
