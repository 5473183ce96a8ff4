package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import tv.remote.control.foralltvs.R;

/**
 * Splash screen that animates its views, then opens MainActivity from a one-second tick once an
 * exit condition holds.
 */
public class Splash extends android.support.v7.app.AppCompatActivity {
	com.google.android.gms.ads.InterstitialAd interstitial;
	private Handler handler = new Handler();
	private int secondsElapsed;
	private SharedPreferences prefs;
	private AppState manager;
	private static UnlockState unlockState = null;
	/**
	 * Runs once per second. With status 0 and contador at 6 or more it moves on at once. Otherwise
	 * it waits for interstitial.isLoaded() to be true or for more than 6 ticks.
	 */
	private final Runnable tickTask = new Runnable() {
		// metodo chamado em cada execusão do Handler
		public void run() {
			if (!isFinishing())
			{
				secondsElapsed++;
				if(prefs.getInt("status", 0)==0 && prefs.getInt("contador", 0)>=6){
					startActivity(new Intent(Splash.this, MainActivity.class));
					finish();
				}else
				if(interstitial.isLoaded()){
					startActivity(new Intent(Splash.this, MainActivity.class));
					interstitial.show();
					// Writing index 4 requires getFlags() to hold at least five entries.
					// unlockState is the static reference set in onCreate.
					unlockState.getFlags()[4] = true;
					finish();
				}else if(secondsElapsed > 6) {
					startActivity(new Intent(Splash.this, MainActivity.class));
					finish();
				}
			}
			// The task reposts itself even after finish(); only removeCallbacks in onDestroy stops
			// it.
			handler.postDelayed(this, 1000L);
		}
	};
	// Anima os views
	private void animateViews() 
	{
		ImageView imgLogo = (ImageView) findViewById(R.id.img_logo);
		ViewGroup container = (ViewGroup) findViewById(R.id.container);
				
		// move o logo para cima
		android.support.v4.view.ViewCompat.animate(imgLogo).translationY(-250.0F).setStartDelay(300L).setDuration(1000L).setInterpolator(new DecelerateInterpolator(1.2f)).start();
		// The value 500 + i * 300 grows by 300 per child: 500 for the first, 800 for the second,
		// 1100 for the third. Buttons take a different chain from other views.
		for (int i = 0; i < container.getChildCount(); i++) 
		{
			View view = container.getChildAt(i);
			(!(view instanceof Button)
					? android.support.v4.view.ViewCompat.animate(view).translationY(50.0F).alpha(1.0F).setStartDelay(500 + i * 300).setDuration(1000L)
					: android.support.v4.view.ViewCompat.animate(view).scaleY(1.0F).scaleX(1.0F).setStartDelay(500 + i * 300).setDuration(500L))
					.setInterpolator(new DecelerateInterpolator()).start();
		}
	}
	private void loadAd(){
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash2);
		prefs = this.getSharedPreferences("tv.remote.control.foralltvs",MODE_PRIVATE);
		this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
		manager = AppState.getInstance(getApplicationContext());
		// unlockState is static, so the tick task sees the settings from the latest onCreate.
		unlockState = manager.getSettings();
		
		//Inicializa a variável de contagem de segundos  
		secondsElapsed = 0;
		// Cria o interstitial.
	    interstitial = new com.google.android.gms.ads.InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    // Começa a carregar a propaganda
	    loadAd();
	    
	    interstitial.setAdListener(new com.google.android.gms.ads.AdListener(){
	    	@Override
	    	public void onAdClosed(){
	    	}
	    });
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Se no momento de destruiçăo do app esse runnable ainda está agendado pro hendler,
		// o agendamento é retirado pois agora já năo tem mais handler.
		if (handler != null) 
		{
			handler.removeCallbacks(tickTask); 
		}
	}
	@Override
	public void onStart() 
	{
		super.onStart();
	
		new AsyncTask<Void, Void, Void>() 
		{
			// Inicia a animação dos views
			@Override
			protected void onPreExecute() 
			{
				if (!isFinishing()) 
				{
					animateViews();
				}
			}
			
			@Override
			protected Void doInBackground(Void... params) 
			{
				// Verifica se o app já está sincronizado
				if (manager.getControls() == null) 
				{		
					// Clearing handler stops onPostExecute from starting the tick, so the dialog's
					// finish() is the only way out.
					handler = null;
					runOnUiThread(new Runnable() 
					{					
						public void run() 
						{
							new AlertDialog.Builder(Splash.this)
								.setMessage(getString(R.string.e_sincronize_text09)).setPositiveButton(
								getString(R.string.e_geral_text02), new DialogInterface.OnClickListener() 
								{
									public void onClick(DialogInterface dialog, int which) 
									{
										finish();
									}
								}).setOnCancelListener(new DialogInterface.OnCancelListener() 
								{
									public void onCancel(DialogInterface dialog) 
									{
										finish();
									}
								}).show();
						}
					});
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) 
			{
				// The tick starts only after the background check, and only if that check did not
				// clear handler. A tick still pending from an earlier start is dropped first.
				if (!isFinishing() && handler != null) 
				{
					handler.removeCallbacks(tickTask);
					handler.post(tickTask);
				}	
			}
		}.execute();
	}
}
