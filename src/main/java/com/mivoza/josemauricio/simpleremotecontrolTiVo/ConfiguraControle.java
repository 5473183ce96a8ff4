/*
 * Walks the user through choosing an infrared control: first a device group, then a brand or the
 * whole group, then a test of candidate keys one by one until the device reacts. onCreate reads
 * the launching extras and either shows the group list or jumps straight to the brand list. The
 * brand button builds an SQL filter, lists the matching controls and hands them to a
 * ControlTester, which swaps in the test layout and loads keys on a background task. Answering yes
 * writes the control to the database and finishes; answering no advances to the next key and,
 * after the last, offers a choice dialog. The static unlockState flags are shared with the rest of
 * the app: index 4 marks that the interstitial was shown or closed, 6 shows the screen over the
 * lock screen, and 7 turns on vibration.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ads.helper.AdHelper;
import com.infrared.core.codes.IrCode;
import com.infrared.core.codes.IrPatternConverter;

import java.util.Vector;

import tv.remote.control.foralltvs.R;

public class ConfiguraControle extends AppCompatActivity {

	/**
	 * Comes from the cod_device extra; 0 makes saveSelection insert a new sistema_atual row, any
	 * other value updates the row whose codnew equals it.
	 */
	private int deviceCode;
	/**
	 * Static, so every instance and other screens see the same object; it is set only by loadState
	 * and stays null until that succeeds.
	 */
	private static UnlockState unlockState = null;
	private Button listButton;
	/**
	 * Position tapped in whichever list is showing; the group list and the brand list both reuse
	 * it, and in the brand list the value brands.length means the extra last row.
	 */
	private int selectedIndex;
	private Toolbar toolbar;
	private IrPatternConverter translator;
	public AdView adView;
	private AdHelper adHelper;
	InterstitialAd interstitial = null;

	/**
	 * Each ControlTester path that ends the screen calls this before finish(); the interstitial is
	 * shown only if it has finished loading, and the banner is destroyed either way.
	 */
	private void releaseAds() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
			unlockState.getFlags()[4] = true;
		}

		if (adView != null) {
			adView.destroy();
		}
	}

	/**
	 * Pulls the shared settings, ad helper and tracker from the AppState singleton; any exception
	 * ends the activity with finish() and leaves these fields unchanged.
	 */
	private void loadState() {
		try {
			AppState state = AppState.getInstance(getApplicationContext());
			unlockState = state.getSettings();
			adHelper = state.getAdHelper();
			translator = new IrPatternConverter(state.getTracker());
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * A null code is ignored. The worker thread only posts to the UI thread, so conversion,
	 * sending and the 20 ms vibration (when flag 7 is set) all run on the main thread.
	 */
	protected void applyControl(final IrCode result) {
		if (result != null) {
			Thread tester = new Thread() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							adHelper.send(translator.convert(result));

							if (unlockState.getFlags()[7])
								vibrate(20);
						}
					});
				}
			};
			tester.start();
		}
	}

	protected void vibrate(int time) {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(time);
	}

	/**
	 * A group code of 0 shows the group list; any other value skips it and opens that group's
	 * brands. Exceptions are swallowed, leaving whatever screen was already shown.
	 */
	protected void loadGroups(int groupCode) {
		RemoteDao dao = new RemoteDao();
		try {
			if (groupCode == 0) {
				ChannelInfo[] groups = dao.listGroups(this);
				final Vector<ChannelInfo> groupList = new Vector<ChannelInfo>();

				toolbar.setTitle(getString(R.string.e_config_controle_text01));
				ListView lv = (ListView) findViewById(R.id.config_list);
				listButton = (Button) findViewById(R.id.config_list_button);

				// The continue button stays disabled until a row is tapped, so selectedIndex is
				// valid when it is pressed.
				listButton.findViewById(R.id.config_list_button).setClickable(false);
				listButton.findViewById(R.id.config_list_button).setEnabled(false);

				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						this,
						android.R.layout.select_dialog_singlechoice);
				lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				lv.setAdapter(adapter);

				// A group is listed only if table marca has at least one row with its cod_grupo;
				// groupList is filled in the same order as the adapter so a list position maps
				// back to its group.
				String[] columns = new String[] { "cod_grupo" };
				for (int i = 0; i < groups.length; i++) {
					if (dao.exists(this, "marca", "cod_grupo=?", new String[] {
							"" + groups[i].getNumber() }, columns)) {
						// A group titled STB is displayed with its long name; groupList still
						// keeps the original entry.
						adapter.add((groups[i].getTitle().equals("STB")) ? "Set Top Box" : groups[i].getTitle());
						groupList.add(groups[i]);
					}
				}

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						selectedIndex = position;

						listButton.setText(getString(R.string.e_teclas_text48));
						listButton.findViewById(R.id.config_list_button).setClickable(true);
						listButton.findViewById(R.id.config_list_button).setEnabled(true);
						toolbar.setTitle(getString(R.string.e_config_controle_text04)
											+ " "+ adapter.getItem(selectedIndex));
					}
				});

				listButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Translates the tapped position into the group number, e.g. position 2
						// gives the third group that passed the marca check.
						loadBrands(groupList.get(selectedIndex).getNumber());
					}
				});
			}

			else {
				loadBrands(groupCode);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Lists the group's brands sorted by name, plus one extra row for testing every control of the
	 * group; the button then builds a filter, loads the controls and starts the key test.
	 */
	protected void loadBrands(final int groupCode) {
		final RemoteDao dao = new RemoteDao();
		try {
			final Brand[] brands = dao.listBrands(this, "cod_grupo=? ORDER BY marca_nome asc",
							   new String[] { "" + groupCode });
			toolbar.setTitle(getString(R.string.e_config_controle_text05));

			ListView lv = (ListView) findViewById(R.id.config_list);
			listButton = (Button) findViewById(R.id.config_list_button);
			listButton.setText(getString(R.string.e_teclas_text48));
			listButton.findViewById(R.id.config_list_button).setClickable(false);
			listButton.findViewById(R.id.config_list_button).setEnabled(false);

			// One slot longer than brands: with 3 brands the array has 4 entries and index 3 holds
			// the extra row's text.
			String[] brandNames = new String[brands.length + 1];

			for (int i = 0; i < brands.length; i++)
				brandNames[i] = brands[i].getMarcaNome();

			brandNames[brands.length] = getString(R.string.e_config_controle_text02);

			lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this,
					android.R.layout.select_dialog_singlechoice,
					brandNames) {

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View view = super.getView(position, convertView, parent);

					// Colours only the extra last row green so it stands apart from real brands;
					// the else branch is needed because list views recycle rows.
					if (position == brands.length) {
						((TextView) view).setTextColor(Color.GREEN);
					}

					else {
						((TextView) view).setTextColor(Color.WHITE);
					}

					return view;
				}
			};

			lv.setAdapter(adapter);

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					selectedIndex = position;

					listButton.setText(getString(R.string.e_teclas_text48));
					listButton.findViewById(R.id.config_list_button).setClickable(true);
					listButton.findViewById(R.id.config_list_button).setEnabled(true);

					// The extra row gets its own toolbar title; any other row shows the brand name
					// taken from the adapter.
					if (selectedIndex == brands.length) {
						toolbar.setTitle(getString(R.string.e_config_controle_text06));
					} else {
						toolbar.setTitle(getString(R.string.e_config_controle_text07) + " "
										+ adapter.getItem(selectedIndex));
					}
				}
			});

			listButton.setOnClickListener(new View.OnClickListener() {
				// Held between clicks only as scratch; each click sets both before querying.
				String filter;
				String[] filter2;

				public void onClick(View v) {
					// The last entry tests every control of the group
					if (selectedIndex == brands.length) {
						filter = "cod_grupo=?";
						filter2 = new String[] { ""	+ groupCode };
					}

					else {
						// The brand code picks the query: the listed special codes each match a
						// fixed set of brand codes, and any other code matches just itself within
						// the group.
						int code = brands[selectedIndex].getCodMarca();

						// Codes 8000 to 8005 stand for fixed sets of brands
						if (code == 8000) {
							filter = "cod_grupo=? AND "
									+ "(cod_marca=? OR cod_marca=? OR cod_marca=? OR "
									+ "cod_marca=? OR cod_marca=? OR cod_marca=? OR cod_marca=?) ORDER BY cod_marca asc";
							filter2 = new String[] {
									"" + groupCode, "457", "439", "1243",
									"1093", "696", "957", "1094" };
						}

						else if (code == 8001) {
							filter = "cod_grupo=? AND (cod_marca=? OR cod_marca=? OR cod_marca=? OR "
									+ "cod_marca=? OR cod_marca=? OR cod_marca=? OR cod_marca=?) ORDER BY cod_marca asc";
							filter2 = new String[] {"" + groupCode, "406", "1158",
									"984", "1098", "408", "1050", "957" };
						}

						else if (code == 8002) {
							filter = "cod_grupo=? AND "
									+ "(cod_marca=? OR cod_marca=? OR cod_marca=?)";
							filter2 = new String[] { "" + groupCode, "845",
									"117", "285" };
						}

						else if (code == 8003) {
							filter = "cod_grupo=? AND (cod_marca=? OR cod_marca=? OR "
									+ "cod_marca=? OR cod_marca=? OR cod_marca=? OR cod_marca=?)";
							filter2 = new String[] { "" + groupCode, "1275",
									"984", "285", "620", "1116", "957" };
						}

						else if (code == 8004) {
							filter = "cod_grupo=? AND (cod_marca=? OR cod_marca=? OR "
									+ "cod_marca=? OR cod_marca=? OR cod_marca=?)";
							filter2 = new String[] { "" + groupCode, "1400",
									"845", "285", "1116", "957" };
						}

						else if (code == 8005) {
							filter = "cod_grupo=? AND (cod_marca=? OR cod_marca=? OR "
									+ "cod_marca=? OR cod_marca=?)";
							filter2 = new String[] { "" + groupCode, "439",
									"873", "1243" };
						}

						else {
							// Default case: one group and one brand, e.g. group 1 and brand 500
							// give the arguments "1" and "500".
							filter = "cod_grupo=? AND cod_marca=?";
							filter2 = new String[] { "" + groupCode,
									"" + code };
						}
					}

					// The controls are read on the UI thread; building the ControlTester then
					// replaces the list layout with the test layout.
					final Vector<RemoteConfig> controls = dao.listControls(
							getApplicationContext(), filter, filter2);
					final ControlTester tester = new ControlTester(groupCode);

					// Loading the keys of every control can take a while, so setConfigs runs off
					// the main thread behind a progress dialog that cannot be dismissed by
					// touching outside.
					new AsyncTask<Void, Void, Void>() {
						ProgressDialog progress = new ProgressDialog(
								ConfiguraControle.this);

						@Override
						protected void onPreExecute() {
							progress.setMessage(getString(R.string.e_geral_text08));
							progress.setCanceledOnTouchOutside(false);
							progress.show();
						}

						@Override
						protected Void doInBackground(Void... params) {
							tester.setConfigs(controls);
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							// The dialog is dismissed only while the activity is still alive,
							// since the window may already be gone after finish().
							if (!isFinishing()) {
								if (progress.isShowing()) {
									progress.dismiss();
								}
							}
						}
					}.execute();
				}
			});

		} catch (Exception e) {
		}
	}

	/**
	 * Order matters here: loadState must run before unlockState flags are read, because the static
	 * field is set there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.config_devices_list);
		toolbar = (Toolbar) findViewById(R.id.toolbar2);
		setSupportActionBar(toolbar);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitial.loadAd(new AdRequest.Builder().build());
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				if (!unlockState.getFlags()[4]) {
					unlockState.getFlags()[4] = true;
				}
			}
		});

		loadState();

		if (unlockState.getFlags()[6]) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}

		// Missing extras throw inside the try and are ignored, leaving groupCode and deviceCode at
		// 0, so the group list is shown and a save inserts a new row.
		int groupCode = 0;
		try {
			deviceCode = getIntent().getExtras().getInt("cod_device");
			groupCode = getIntent().getExtras().getInt("cod_grupo");
		} catch (Exception e) {
		}

		loadGroups(groupCode);

		// Flag 4 is cleared on each creation; releaseAds and the interstitial's close listener set
		// it back to true.
		unlockState.getFlags()[4] = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Leaving the screen ends the activity, so a half-finished test is never resumed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adHelper != null) {
			adHelper.resume();
		}
	}

	/**
	 * Drives the key test on the activity's views. functions holds the candidate keys in order,
	 * functionIndex points at the one being offered, and awaitingAnswer is true between sending a
	 * key and the yes or no answer.
	 */
	public class ControlTester {
		private Vector<FunctionEntry> functions = null;
		private Vector<RemoteConfig> configs = null;
		private TextView instructionText;
		private Button yesButton, noButton, testButton, closeButton;
		private int functionIndex = 0;
		private int groupCode = 0;
		/**
		 * Function code used when querying keys; set from the group code in the constructor and
		 * possibly replaced by a fallback in setConfigs.
		 */
		private int deviceType = 0;
		private boolean awaitingAnswer = false;

		View.OnClickListener testListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Does nothing when no keys were loaded or every key has been used.
				if (functions != null && functionIndex < functions.size()) {
					try {
						// The key's hex codes are parsed together with the brand code of the
						// control that owns it, then sent through applyControl.
						applyControl(RemoteProfileBuilder.parseSignal(
									 functions.get(functionIndex).getHexCodes(),
									 findBrandCode()));

						// Finds the owning control's name for the progress title, e.g. the second
						// of five keys shows "(2/5) " followed by that name.
						for (int i = 0; i < configs.size(); i++) {
							if (configs.get(i).getControlCode() == functions.get(functionIndex).getControlCode()) {
								toolbar.setTitle("(" + (functionIndex + 1) + "/" + functions.size() + ") "
											 + configs.get(i).getName());
								break;
							}
						}

						((TextView) findViewById(R.id.config_textview))
								.setText(getString(R.string.e_config_controle_text23));
						closeButton.setText(getString(R.string.e_geral_text02));

						// Hides the test button and shows yes and no, so only an answer or close
						// is possible until the user responds.
						findViewById(R.id.qualificar_yes).setVisibility(View.VISIBLE);
						findViewById(R.id.qualificar_no).setVisibility(View.VISIBLE);
						findViewById(R.id.qualificar).setVisibility(View.GONE);
						awaitingAnswer = true;
					} catch (Exception e) {
					}
				}
			}
		};

		/**
		 * Pre-increments the index; with 3 keys, the third no makes it 3, equal to the size, so
		 * the choice dialog is shown instead of another key.
		 */
		View.OnClickListener noListener = new View.OnClickListener() {
			public void onClick(View v) {
				closeButton.setText(getString(R.string.e_geral_text02));
				TextView textView = (TextView) findViewById(R.id.config_textview);

				if (++functionIndex < functions.size()) {
					textView.setText(getString(R.string.e_config_controle_text24));
				}

				else {
					showChoiceDialog(configs);
					textView.setText(getString(R.string.e_config_controle_text24));
				}

				findViewById(R.id.qualificar_yes).setVisibility(View.GONE);
				findViewById(R.id.qualificar_no).setVisibility(View.GONE);
				findViewById(R.id.qualificar).setVisibility(View.VISIBLE);
			}
		};

		/**
		 * Saves the key currently at functionIndex, the one the user just confirmed, then ends the
		 * screen.
		 */
		View.OnClickListener yesListener = new View.OnClickListener() {
			public void onClick(View v) {
				closeButton.setText(getString(R.string.e_geral_text02));

				saveSelection(configs, functions, functionIndex);
				releaseAds();
				finish();
			}
		};

		/**
		 * While an answer is pending, close only cancels the question and brings back the test
		 * button; otherwise it ends the activity.
		 */
		View.OnClickListener closeListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (awaitingAnswer) {
					findViewById(R.id.qualificar_yes).setVisibility(View.GONE);
					findViewById(R.id.qualificar_no).setVisibility(View.GONE);
					findViewById(R.id.qualificar).setVisibility(View.VISIBLE);
					closeButton.setText(getString(R.string.e_geral_text02));

					awaitingAnswer = false;
				} else {
					releaseAds();
					finish();
				}
			}
		};

		/**
		 * Calls setContentView, so it must run on the UI thread; it also points the activity's
		 * toolbar field at the test layout's toolbar.
		 */
		ControlTester(int groupCode) {
			this.groupCode = groupCode;
			setContentView(R.layout.config_devices_teste);
			toolbar = (Toolbar) findViewById(R.id.toolbar3);
			setSupportActionBar(toolbar);

			instructionText = (TextView) findViewById(R.id.config_textview);
			yesButton = (Button) findViewById(R.id.qualificar_yes);
			noButton = (Button) findViewById(R.id.qualificar_no);
			testButton = (Button) findViewById(R.id.qualificar);
			closeButton = (Button) findViewById(R.id.config_close);

			yesButton.setText(getString(R.string.e_teclas_text49));
			noButton.setText(getString(R.string.e_teclas_text50));
			closeButton.setText(getString(R.string.e_geral_text02));

			yesButton.setVisibility(View.GONE);
			noButton.setVisibility(View.GONE);

			testButton.setOnClickListener(testListener);
			noButton.setOnClickListener(noListener);
			yesButton.setOnClickListener(yesListener);
			closeButton.setOnClickListener(closeListener);

			adView = (AdView) findViewById(R.id.adView_conf);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			// Each known group gets its own background, texts and function code: group 1 uses 43,
			// group 2 uses 3, and the other listed groups use 38. Any other group leaves
			// deviceType at 0, so setConfigs loads no keys.
			switch (groupCode) {

			case 1:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_tv);
				testButton.setText(getString(R.string.e_teclas_text52));
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " TV");
				instructionText.setText(getString(R.string.e_config_controle_text10));
				deviceType = 43;
				break;

			case 2:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_devices);
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " Set Top Box");
				testButton.setText(getString(R.string.e_teclas_text51));
				instructionText.setText(getString(R.string.e_config_controle_text09));
				deviceType = 3;
				break;

			case 3:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_devices);
				testButton.setText(getString(R.string.e_teclas_text53));
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " DVD");
				instructionText.setText(getString(R.string.e_config_controle_text16));
				deviceType = 38;
				break;

			case 4:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_devices);
				testButton.setText(getString(R.string.e_teclas_text53));
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " Blueray");
				instructionText.setText(getString(R.string.e_config_controle_text11));
				deviceType = 38;
				break;

			case 6:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_devices);
				testButton.setText(getString(R.string.e_teclas_text53));
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " Home Theater");
				instructionText.setText(getString(R.string.e_config_controle_text12));
				deviceType = 38;
				break;

			case 7:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_devices);
				testButton.setText(getString(R.string.e_teclas_text53));
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " Projector");
				instructionText.setText(getString(R.string.e_config_controle_text17));
				deviceType = 38;
				break;

			case 10:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_devices);
				testButton.setText(getString(R.string.e_teclas_text53));
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " Game");
				instructionText.setText(getString(R.string.e_config_controle_text14));
				deviceType = 38;
				break;

			case 14:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_devices);
				testButton.setText(getString(R.string.e_teclas_text53));
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " Switch HDMI");
				instructionText.setText(getString(R.string.e_config_controle_text15));
				deviceType = 38;
				break;

			case 18:
				findViewById(R.id.config_layout).setBackgroundResource(
						R.drawable.config_climate);
				testButton.setText(getString(R.string.e_teclas_text53));
				toolbar.setTitle(getString(R.string.e_config_controle_text08) + " Climate Control");
				instructionText.setText(getString(R.string.e_config_controle_text13));
				deviceType = 38;
				break;

			default:
				break;
			}
		}

		/**
		 * Brand code of the config whose control owns the current key. It is 0 when none matches or
		 * configs is unset.
		 */
		private int findBrandCode() {
			int brandCode = 0;

			if (configs != null) {
				for (int i = 0; i < configs.size(); i++) {
					if (configs.get(i).getControlCode() == functions.get(functionIndex).getControlCode()) {
						brandCode = configs.get(i).getBrandCode();
						break;
					}
				}
			}

			return brandCode;
		}

		/**
		 * Queries the keys of one function type for each config and concatenates them in config
		 * order; an exception returns the keys gathered so far, and the database is closed in the
		 * finally block either way.
		 */
		private Vector<FunctionEntry> loadFunctions(Vector<RemoteConfig> config,
				int functionType) {
			RemoteDao dao = new RemoteDao();
			// The manager is initialised on every call before a database is opened from it.
			DatabaseManager.initializeInstance(new DatabaseHelper(ConfiguraControle.this));
			DatabaseManager dm = DatabaseManager.getInstance();
			SQLiteDatabase db = dm.openDatabase();
			Vector<FunctionEntry> result = new Vector<FunctionEntry>();

			try {
				for (int i = 0; i < config.size(); i++) {
					Vector<FunctionEntry> functions = dao.listKeys(db, "cod_controle=? AND cod_funcao=?",
								  new String[] { "" + config.get(i).getControlCode(), "" + functionType });

					if (functions != null) {
						for (int j = 0; j < functions.size(); j++) {
							result.add(functions.get(j));
						}

						if (functions != null) {
							// Clearing the per-config vector after copying leaves the entries
							// themselves in result.
							functions.clear();
						}
					}
				}
			} catch (Exception e) {
				return result;
			} finally {
				dm.closeDatabase();
			}

			return result;
		}

		/**
		 * Replaces the configs, reloads functions and restarts at the first key. Fallbacks are 3
		 * to 28, 38 to 36 and 43 to 28; 28 and 36 have none.
		 */
		private void setConfigs(Vector<RemoteConfig> config) {
			configs = config;

			// When no key of the device's function is found, another function is tried
			switch (deviceType) {

			case 3:
				functions = loadFunctions(config, deviceType);

				if (functions.size() == 0) {
					// deviceType keeps the fallback value, so later calls from the choice dialog
					// load the keys of 28, not 3.
					deviceType = 28;
					functions = loadFunctions(config, 28);
				}

				break;

			case 38:
				functions = loadFunctions(config, deviceType);

				if (functions.size() == 0) {
					deviceType = 36;
					functions = loadFunctions(config, 36);
				}

				break;

			// Reached on later calls after a fallback changed deviceType, so the retry does not
			// fall back a second time.
			case 28:
			case 36:
				functions = loadFunctions(config, deviceType);
				break;

			case 43:
				functions = loadFunctions(config, deviceType);

				if (functions.size() == 0) {
					deviceType = 28;
					functions = loadFunctions(config, 28);
				}

				break;

			default:
				break;
			}

			functionIndex = 0;
		}

		/**
		 * Offers five choices once every key is rejected: retry the same controls, retry with
		 * every control of the group, or leave with result code 3, with result code 5, or with no
		 * result.
		 */
		public void showChoiceDialog(final Vector<RemoteConfig> config) {
			final CharSequence[] items = {
					getString(R.string.e_config_controle_text18),
					getString(R.string.e_config_controle_text19),
					getString(R.string.e_config_controle_text20),
					getString(R.string.e_config_controle_text21),
					getString(R.string.e_geral_text01) };

			AlertDialog.Builder builder = new AlertDialog.Builder(ConfiguraControle.this);

			builder.setTitle(getString(R.string.e_config_controle_text22));
			builder.setItems(items, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog,
									final int item) {

					switch (item) {

					case 0:
						// Runs on the UI thread with no progress dialog, restarting at the first
						// key of the same controls.
						setConfigs(config);
						break;

					case 1:
						// Widens the search to every control of the current group, loaded in the
						// background like the brand button does.
						RemoteDao dao = new RemoteDao();
						String[] filter = new String[] { "" + groupCode };
						final Vector<RemoteConfig> configs = dao.listControls(getApplicationContext(), 
										   "cod_grupo=?", filter);

						new AsyncTask<Void, Void, Void>() {
							ProgressDialog progress = new ProgressDialog(ConfiguraControle.this);

							@Override
							protected void onPreExecute() {
								progress.setMessage(getString(R.string.e_geral_text08));
								progress.setCanceledOnTouchOutside(false);
								progress.show();
							}

							@Override
							protected Void doInBackground(Void... params) {
								setConfigs(configs);
								return null;
							}

							@Override
							protected void onPostExecute(Void result) {
								if (!isFinishing()) {
									if (progress.isShowing()) {
										progress.dismiss();
									}
								}
							}
						}.execute();
						break;

					case 2:
						Intent dataEntry = new Intent();
						setResult(RESULT_FIRST_USER, dataEntry);
						dataEntry.putExtra("SAVE", 3);
						// Reads the group from the first config, so this choice expects at least
						// one control.
						dataEntry.putExtra("COD_GROUP", config.get(0).getGroupCode());
						releaseAds();
						finish();
						break;

					case 3:
						Intent data = new Intent();
						setResult(RESULT_FIRST_USER, data);
						data.putExtra("SAVE", 5);
						releaseAds();
						finish();
						break;

					// The last item and any unexpected index just close the screen.
					default:
						releaseAds();
						finish();
					}

				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}

		/**
		 * Saves only when the systems list exists and the owning control has a positive group
		 * code; otherwise no result is set. The app code comes from the first system row.
		 */
		public void saveSelection(Vector<RemoteConfig> configs,
				Vector<FunctionEntry> functions, int functionIndex) {

			RemoteDao dao = new RemoteDao();
			ContentValues values = new ContentValues();
			Intent intent = new Intent();
			int groupCode = 0;

			ReportPacket[] systemList = dao.listSystems(ConfiguraControle.this);

			if (systemList != null) {
				for (int i = 0; i < configs.size(); i++) {
					if (configs.get(i).getControlCode() == functions.get(functionIndex).getControlCode()) {
						groupCode = configs.get(i).getGroupCode();
						break;
					}
				}

				if (groupCode > 0) {
					values.put("codnew", functions.get(functionIndex).getControlCode());
					values.put("cod_grupo", groupCode);
					values.put("codapp", systemList[0].getAppCode());

					// deviceCode 0 inserts a new sistema_atual row and reports SAVE 0; any other
					// value updates the row whose codnew equals deviceCode and reports SAVE 2.
					if (deviceCode == 0) {
						dao.insert(ConfiguraControle.this, "sistema_atual",
								values);
						intent.putExtra("SAVE", 0);

						// Only when the caller passed a positive cod_marca is the sistema row with
						// id 1 also updated, and the control linked as the TV (pref tv_vinculada).
						if (getIntent().getIntExtra("cod_marca", 0) > 0) {
							ContentValues values2 = new ContentValues();
							values2.put("cod_marca", functions.get(functionIndex).getControlCode());

							String[] filter2 = new String[] { "1" };
							dao.update(ConfiguraControle.this, "sistema",
									values2, "id=?", filter2);
							unlockState.setLinkedDeviceId(functions.get(functionIndex).getControlCode());
							getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE).edit()
									.putInt("tv_vinculada", functions.get(functionIndex).getControlCode()).commit();
						}
					} else {
						String[] filter = new String[] { "" + deviceCode };
						dao.update(ConfiguraControle.this, "sistema_atual",
								values, "codnew=?", filter);
						intent.putExtra("SAVE", 2);
					}

					// RESULT_OK carries the SAVE code chosen above back to the caller.
					setResult(RESULT_OK, intent);
				}
			}
		}
	}
}
