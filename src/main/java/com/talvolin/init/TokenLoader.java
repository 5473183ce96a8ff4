package com.talvolin.init;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * loads the token file from the jar resources
 */
class TokenLoader {
	private static boolean debug = false;
	private byte[] token = null;
	private com.irservice.util.token.TokenDecoder decoder = null;

	/**
	 * initialize token loader
	 */
	public TokenLoader() {
		decoder = new com.irservice.util.token.TokenDecoder();
		InputStream is = openResource();
		if(is != null) {
			parseToken(is);
		}else if(debug) {
			Log.d("Initializer", "Problem with resources to initialize additional functionalities (e.g. learning) of IR blaster.");
		}
	}

	/**
	 * utility method to parse data of a resource token
	 * @param in stream of token's resources
	 */
	private void parseToken(InputStream in){
		if(debug) {
			Log.d("Initializer", "parseToken start");
		}
		byte[] tk = null;
		try {
			tk = new byte[in.available()];
			in.read(tk);
			in.close();
			tk = com.irservice.util.bytes.ByteDecoder.decode(tk);
		}catch(IOException ex)
		{
			ex.printStackTrace();
			if(debug) {
				Log.d("Initializer", "parseToken fail");
			}
		}
		// Only a non-empty result replaces the null token.
		if(tk != null && tk.length > 0) {
			token = tk;
		}else{
			if(debug) {
				Log.w("Initializer", "Token of additional functionalities had initialization problem.");
			}
		}
		if(debug) {
			Log.d("Initializer", "parseToken OK");
		}
	}

	/**
	 * get the decoded token
	 * @return Token to be used
	 */
	public String getToken() {
		return (token != null) ? decoder.decode(token) : null;
	}

	/**
	 * utility method to open token stream
	 * @return stream of token resources
	 */
	protected InputStream openResource() {
		// The thread's context loader is preferred; this class's own loader is used only when it is null.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = TokenLoader.class.getClassLoader();
		}
		return loader.getResourceAsStream("assets/util");
	}
}
