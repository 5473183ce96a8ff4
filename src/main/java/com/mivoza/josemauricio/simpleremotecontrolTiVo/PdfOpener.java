package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfOpener {
	
	private void copyStream( InputStream input, OutputStream output ) throws IOException {
	    // Copies in 1 KB chunks until read returns -1 at end of stream.
	    byte[] buffer = new byte[1024];
	    int bytesRead;
	    while ((bytesRead = input.read(buffer)) != -1) {
	        output.write(buffer, 0, bytesRead);
	    }
	}

	/**
	 * Copies the bundled PDF to Downloads/Pdfs and asks a viewer app to open it. If the copy fails
	 * or no app can handle it, InfoDialog is shown instead.
	 */
	public void openInformationPdf( Activity activity ) {
		AssetManager assetManager = activity.getAssets();
		String path = 
				Environment.getExternalStoragePublicDirectory(
	            Environment.DIRECTORY_DOWNLOADS ) 
				+ File.separator + "Pdfs" ;	    
		File pdf_folder = new File( path );
		// The result is ignored; an existing folder is fine.
		pdf_folder.mkdirs();
	    String loc = activity.getResources().getConfiguration().locale.getDisplayLanguage() ;
	    String fileName = "information_xf.pdf" ;
	    // Only a display language of exactly "português", ignoring case, picks the Portuguese
	    // file. That name depends on the default locale's language.
	    if(  loc.equalsIgnoreCase("português" ) ) fileName = "informacao_xf.pdf";
	    File targetLocation = new File( pdf_folder, fileName );      
	    // When the copy fails, InfoDialog is shown instead of the viewer. Both streams are closed
	    // either way.
	    try (InputStream ins = assetManager.open( fileName );
	    	OutputStream os = new BufferedOutputStream( new FileOutputStream( targetLocation ) )) {
	    	copyStream( ins, os );
	    } catch( Exception ex ) {
	    	new InfoDialog().showInfoDialog( activity );
	    	return;
	    }
	    try {
	    	Intent intent = new Intent(Intent.ACTION_VIEW);
	    	// Rebuilds the same path as targetLocation; the two must stay in step.
	    	intent.setDataAndType(Uri.parse("file://"+ Environment.getExternalStoragePublicDirectory(
	            Environment.DIRECTORY_DOWNLOADS ) 
				+ File.separator + "Pdfs/" + fileName ), "application/pdf");
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	activity.startActivity(intent);     
	    } catch (ActivityNotFoundException e) {
            new InfoDialog().showInfoDialog( activity );
	    }
	}
}
