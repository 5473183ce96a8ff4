/*
 * Drives a multi-device infrared remote screen. There is one tab per configured device, and each
 * tab shows a panel chosen by the device's group code. Each panel button is wired to a listener
 * that looks up an IrCode in the selected device's profile at press time and passes it to
 * sendCommand. sendCommand converts the code with the pattern converter and sends it through the
 * ad helper on a worker thread. After the configuration activity returns, syncDevices reloads the
 * device list from AppState and setupTabs rebuilds the tabs. The listeners share currentTab, the
 * devices vector, the settings flags array, and the inputPanelOpen/buttonGrid/currentButtons trio
 * behind the pop-up key grid; onCreate must run initSettings before anything reads settings, and
 * loadDevices before setupTabs.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.helper.AdHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Vector;

import tv.remote.control.foralltvs.R;

/**
 * Also serves as the long-click listener for every device tab. setupTabs sets each tab view's id
 * to its device index, so onLongClick can map the pressed view back to an entry of devices.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnLongClickListener {
	/**
	 * Assigned by initSettings from AppState. The listeners, vibrate and sendCommand index its
	 * flags array directly, so every read depends on initSettings having reached this assignment.
	 */
	private static UnlockState settings = null;
	/**
	 * Position i holds the device behind tab i. Position 0 is the first tab, which the power,
	 * source, volume and mute listeners treat differently from the rest. Null until loadDevices
	 * gets a list.
	 */
	private Vector<RemoteConfig> devices = null;
	private TabHost tabHost;
	private AdView adView;
	private AdHelper adHelper;
	InterstitialAd interstitialAd = null;
	private Toolbar toolbar;
	/**
	 * Built in initSettings from the AppState tracker; sendCommand runs every IrCode through it
	 * before handing the result to the ad helper.
	 */
	private com.infrared.core.codes.IrPatternConverter translator;
	/**
	 * Points at the scroll view of whichever panel selectTab or showTvLayout last made visible;
	 * buildButtonGrid scrolls it to the bottom and showTvLayout to the top, both after layout.
	 */
	private static ScrollView scrollView;
	/**
	 * Set from the SAVE extra of a successful configuration result, or to 1 after a tab is
	 * deleted. onSyncDone reads it to choose the tab to open: 0 the last device, 1 the first, 2
	 * the one currently selected; any other value leaves the tabs untouched.
	 */
	private static int saveMode;
	/**
	 * Replaced on each buildButtonGrid call. Element k holds the command of the grid button whose
	 * view id is k, and buttonGridListener relies on that match to find the pressed key.
	 */
	private static Vector<KeyBinding> currentButtons;
	/**
	 * Grid container of the visible panel, reassigned whenever a panel is shown; the pop-up keys
	 * are added to it and cleared from it.
	 */
	private GridLayout buttonGrid = null;
	/**
	 * True while the pop-up key grid holds buttons. Each opener checks it before building so the
	 * grid is never filled twice, and drillListener or a tab change clear both the flag and the
	 * grid views.
	 */
	private boolean inputPanelOpen = false;
	private HomeKeyWatcher exitHandler;
	/**
	 * Index of the selected tab, which is also the index into devices used by every single-device
	 * listener.
	 */
	private int currentTab = 0;
	
	
	View.OnClickListener addTabListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{

			// Starts the configuration activity with cod_device 0 and request code 1, so its
			// result lands in onActivityResult and can trigger a device resync.
			Intent intent = new Intent(MainActivity.this, ConfiguraControle.class);
			intent.putExtra("cod_device", 0);
			startActivityForResult(intent, 1);

		}
	};

	View.OnClickListener powerOnListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{

			// On the first tab a power-on press goes to every device in tab order, not only to the
			// selected one.
			if(currentTab == 0)
			{

				// An exception thrown while handling any device ends the loop at that point, and
				// the devices after it receive no command.
				try
				{

					for(int i = 0; i < devices.size(); i++)
					{
						// A device with no dedicated power-on code falls back to its toggle code.
						if(devices.get(i).getProfile().getPowerOn() == null)
						{
							sendCommand(devices.get(i).getProfile().getPowerToggle());
						}
						else
						{
							sendCommand(devices.get(i).getProfile().getPowerOn());
						}
					}
				}
				catch(Exception e)
				{}


			}
			else
			{
				// Other tabs get no fallback: a null power-on code is dropped by sendCommand and
				// nothing is sent.
				sendCommand(devices.get(currentTab).getProfile().getPowerOn());
			}
		}
	};

	View.OnClickListener powerOffListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{

			// Same all-device rule as powerOnListener, with the toggle code standing in for a
			// missing power-off code.
			if(currentTab == 0)
			{

				try
				{
					for(int i = 0; i < devices.size(); i++)
					{
						if(devices.get(i).getProfile().getPowerOff() == null)
						{
							sendCommand(devices.get(i).getProfile().getPowerToggle());
						}
						else
						{
							sendCommand(devices.get(i).getProfile().getPowerOff());
						}
					}
				}
				catch(Exception e)
				{}

			}
			else
			{
				// Outside the first tab only the selected device is addressed, again without a
				// toggle fallback.
				sendCommand(devices.get(currentTab).getProfile().getPowerOff());
			}
		}
	};


	/**
	 * Bound to the power toggle button of every panel.
	 */
	View.OnClickListener powerToggleListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getPowerToggle());
		}
	};

	View.OnClickListener shortcutListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			// This and the single-command listeners below read the selected tab's profile at press
			// time, so one listener instance serves every panel it is bound to; a null code is
			// skipped inside sendCommand.
			sendCommand(devices.get(currentTab).getProfile().getShortcut());
		}
	};

	View.OnClickListener guideListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getGuide());
		}
	};

	View.OnClickListener listListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getList());
		}
	};

	View.OnClickListener infoListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getInfo());
		}
	};

	View.OnClickListener exitListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getExit());
		}
	};

	View.OnClickListener menuListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getMenu());
		}
	};


	View.OnClickListener upListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getCursorUp());
		}
	};

	View.OnClickListener rightListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getCursorRight());
		}
	};

	View.OnClickListener downListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getCursorDown());
		}
	};

	View.OnClickListener leftListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getCursorLeft());
		}
	};

	View.OnClickListener enterListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getCursorEnter());
		}
	};

	View.OnClickListener channelUpListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getChannelUp());
		}
	};

	View.OnClickListener channelDownListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getChannelDown());
		}
	};
	
	
	View.OnClickListener previousChannelListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getPreviousChannel());
		}
	};

	
	View.OnClickListener sourceListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{

			if(currentTab == 0)
			{
				// On the first tab the first device's own input-scroll code is used, unless flag 5
				// is set (flipped by toggleEditMode) or that code is missing. In those cases the
				// press is routed to the linked device.
				if(!settings.getFlags()[5] && devices.get(0).getProfile().getInputScroll() != null)
				{
					sendCommand(devices.get(currentTab).getProfile().getInputScroll());
				}
				else
				{
					// A linked id of 0 or below means no device is linked, and the user is offered
					// the device list through confirmReset.
					if(settings.getLinkedDeviceId() > 0)
					{
						// The linked device is found by matching control codes, not tab positions,
						// and the first match wins.
						for(int i = 0; i < devices.size(); i++)
						{
							if(devices.get(i).getControlCode() == settings.getLinkedDeviceId())
							{
								// Instead of sending a code, the linked device's input keys open
								// in the pop-up grid, filtered by isKnownInput because the pattern
								// is non-null.
								if(!inputPanelOpen)
								{
									inputPanelOpen = true;
									buildButtonGrid(devices.get(i).getProfile().getKeyBindings(), "INPUT");
								}
								break;
							}
						}
					}
					else
					{
						confirmReset(true);
					}
				}
			}
			else
			{
				// Other tabs send their own input-scroll code without any linking.
				sendCommand(devices.get(currentTab).getProfile().getInputScroll());
			}
		}
	};

	
	View.OnClickListener volumeUpListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{

			if(currentTab == 0)
			{
				// Example: with flag 5 off and a first device that has a volume-up code, that code
				// is sent. With flag 5 on and a linked id matching the device at tab 2, tab 2's
				// volume-up code is sent even though tab 0 is selected.
				if(!settings.getFlags()[5] && devices.get(0).getProfile().getVolumeUp() != null)
				{
					sendCommand(devices.get(currentTab).getProfile().getVolumeUp());
				}
				else
				{
					if(settings.getLinkedDeviceId() > 0)
					{
						for(int i = 0; i < devices.size(); i++)
						{
							if(devices.get(i).getControlCode() == settings.getLinkedDeviceId())
							{
								sendCommand(devices.get(i).getProfile().getVolumeUp());
								break;
							}
						}
					}
					else
					{
						confirmReset(true);
					}
				}
			}
			else
			{
				sendCommand(devices.get(currentTab).getProfile().getVolumeUp());
			}
		}
	};

	View.OnClickListener volumeDownListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			if(currentTab == 0)
			{
				// Routing matches volumeUpListener: the first device's own code, else the linked
				// device's code, else the device-list prompt.
				if(!settings.getFlags()[5] && devices.get(0).getProfile().getVolumeDown() != null)
				{
					sendCommand(devices.get(currentTab).getProfile().getVolumeDown());
				}
				else
				{
					if(settings.getLinkedDeviceId() > 0)
					{
						for(int i = 0; i < devices.size(); i++)
						{
							if(devices.get(i).getControlCode() == settings.getLinkedDeviceId())
							{
								sendCommand(devices.get(i).getProfile().getVolumeDown());
								break;
							}
						}
					}
					else
					{
						confirmReset(true);
					}
				}
			}
			else
			{
				sendCommand(devices.get(currentTab).getProfile().getVolumeDown());
			}
		}
	};

	/**
	 * Same first-tab routing as volumeUpListener.
	 */
	View.OnClickListener muteListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			if(currentTab == 0)
			{
				if(!settings.getFlags()[5] && devices.get(0).getProfile().getMute() != null)
				{
					sendCommand(devices.get(currentTab).getProfile().getMute());
				}
				else
				{
					if(settings.getLinkedDeviceId() > 0)
					{
						for(int i = 0; i < devices.size(); i++)
						{
							if(devices.get(i).getControlCode() == settings.getLinkedDeviceId())
							{
								sendCommand(devices.get(i).getProfile().getMute());
								break;
							}
						}
					}
					else
					{
						confirmReset(true);
					}
				}
			}
			else
			{
				sendCommand(devices.get(currentTab).getProfile().getMute());
			}
		}
	};

	View.OnClickListener blueListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getFunctionBlue());
		}
	};

	View.OnClickListener greenListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getFunctionGreen());
		}
	};

	View.OnClickListener redListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getFunctionRed());
		}
	};

	View.OnClickListener yellowListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getFunctionYellow());
		}
	};

	View.OnClickListener playListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getPlay());
		}
	};

	View.OnClickListener pauseListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getPause());
		}
	};

	/**
	 * Sends the record command of the current device.
	 */
	View.OnClickListener recordListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getRecord());
		}
	};

	View.OnClickListener stopListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getStop());
		}
	};

	View.OnClickListener reverseListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getReverse());
		}
	};

	View.OnClickListener forwardListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getForward());
		}
	};

	View.OnClickListener digit1Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit1());
		}
	};

	View.OnClickListener digit2Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit2());
		}
	};

	View.OnClickListener digit3Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit3());
		}
	};

	View.OnClickListener digit4Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit4());
		}
	};

	View.OnClickListener digit5Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit5());
		}
	};

	View.OnClickListener digit6Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit6());
		}
	};

	/**
	 * Bound to the number1 button.
	 */
	View.OnClickListener digit7Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit7());
		}
	};

	View.OnClickListener digit8Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View view1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit8());
		}
	};

	View.OnClickListener digit9Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit9());
		}
	};

	/**
	 * Bound to the number2 button.
	 */
	View.OnClickListener digit0Listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			sendCommand(devices.get(currentTab).getProfile().getDigit0());
		}
	};

	View.OnClickListener drillListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{

			// Closes the pop-up grid by removing its views. currentButtons keeps its last contents
			// until the next build, but no grid buttons remain to be pressed.
			if(inputPanelOpen)
			{
				inputPanelOpen = false;
				buttonGrid.removeAllViews();

			}
		}
	};


	View.OnClickListener downPanelListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{

			// Opens every key binding of the current device, unfiltered, because a null pattern
			// makes buildButtonGrid skip isKnownInput.
			if(!inputPanelOpen)
			{
				inputPanelOpen = true;
				buildButtonGrid(devices.get(currentTab).getProfile().getKeyBindings(), null);
			}

		}
	};

	View.OnClickListener tempDownListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// The last temperature digit is kept in shared preferences under "temp" and limited to
			// 0..9; a press when it is already 0 sends nothing.
			SharedPreferences save = getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE);

			if(save.getInt("temp", 0) > 0)
			{
				// Example: a stored 5 becomes 4, the current device's digit-4 code is sent, and 4
				// is written back with commit, which writes synchronously.
				int temp = save.getInt("temp", 0) - 1;
				sendCommand(getKeyCommand(temp));
				SharedPreferences.Editor editor = getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE).edit();
				editor.putInt("temp", temp);
				editor.commit();
			}

		}
	};


	View.OnClickListener tempUpListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{

			SharedPreferences save = getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE);

			// The upper bound 9 is the largest digit getKeyCommand can map, so a press at 9 is
			// ignored.
			if(save.getInt("temp", 0) < 9)
			{
				// Example: a stored 0, which is also the default when nothing is stored, becomes
				// 1, sends the digit-1 code and saves 1.
				int temp = save.getInt("temp", 0) + 1;
				sendCommand(getKeyCommand(temp));
				SharedPreferences.Editor editor = getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE).edit();
				editor.putInt("temp", temp);
				editor.commit();
			}

		}
	};
	View.OnClickListener buttonGridListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View p1)
		{
			// The view id equals the position in currentButtons because buildButtonGrid assigns
			// ids 0, 1, 2 and so on in the same order it adds keys.
			if(currentButtons != null)
				sendCommand(currentButtons.get(p1.getId()).getCommand());
		}
	};

	View.OnClickListener gameButtonListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{

			// For the shoulder buttons the tag stays empty unless the brand code is 1177. The
			// search below then matches only a binding whose name is empty.
			String tag = "";

			switch(v.getId())
			{

				case R.id.game_imageButton4:
					if(devices.get(currentTab).getBrandCode() == 1177)
					{
						tag = "L1";
					}
					break;

				case R.id.game_imageButton5:
					if(devices.get(currentTab).getBrandCode() == 1177)
					{
						tag = "R2";
					}
					break;

				case R.id.game_button25:
					if(devices.get(currentTab).getBrandCode() == 1177)
					{
						tag = "R1";
					}
					break;

				case R.id.game_button22:
					if(devices.get(currentTab).getBrandCode() == 1177)
					{
						tag = "L2";
					}
					break;

				case R.id.game_imageButton30:
					if(devices.get(currentTab).getBrandCode() == 1177)
					{
						tag = "R3";
					}
					break;

				case R.id.game_imageButton3:
					if(devices.get(currentTab).getBrandCode() == 1177)
					{
						tag = "L3";
					}
					break;

				case R.id.game_button20:
					tag = "X";
					break;

				case R.id.game_button26:
					// Brand code 1177 names the face buttons CIRCLE, SQUARE and TRIANGLE, other
					// brands A, Y and B. The tag must equal a key binding name exactly.
					tag = devices.get(currentTab).getBrandCode() == 1177 ? "CIRCLE" : "A";
					break;

				case R.id.game_button24:
					tag = devices.get(currentTab).getBrandCode() == 1177 ? "SQUARE" : "Y";
					break;

				case R.id.game_button21:
					tag = devices.get(currentTab).getBrandCode() == 1177 ? "TRIANGLE" : "B";
					break;
			}

			// Linear search over the current device's key bindings. The first binding whose name
			// equals the tag is sent, and nothing is sent when none match or the list is null.
			if(devices.get(currentTab).getProfile().getKeyBindings() != null)
			{
				for(int i = 0; i < devices.get(currentTab).getProfile().getKeyBindings().size(); i++)
				{

					if(devices.get(currentTab).getProfile().getKeyBindings().get(i).getName().equals(tag))
					{
						sendCommand(devices.get(currentTab).getProfile().getKeyBindings().get(i).getCommand());
						break;
					}
				}
			}


		}
	};
	View.OnLongClickListener sourceLongListener = new View.OnLongClickListener()
	{

		@Override
		public boolean onLongClick(View p1)
		{
			// On the first tab a long press flips flag 5 instead, which changes whether
			// sourceListener and the volume and mute listeners use the first device or the linked
			// one.
			if(currentTab == 0)
			{
				toggleEditMode();
			}
			else
			{
				// On other tabs it opens the device's input keys in the pop-up grid, unless the
				// grid is already open.
				if(!inputPanelOpen)
				{
					inputPanelOpen = true;
					buildButtonGrid(devices.get(currentTab).getProfile().getKeyBindings(), "INPUT");
				}
			}

			// Returning true consumes the long press, so no ordinary click follows it.
			return true;

		}
	};

	View.OnLongClickListener toggleEditLongListener = new View.OnLongClickListener()
	{
		@Override
		public boolean onLongClick(View p1)
		{
			toggleEditMode();
			return true;
		}
	};

	View.OnLongClickListener deviceMenuLongListener = new View.OnLongClickListener()
	{

		@Override
		public boolean onLongClick(View p1)
		{
			// Finds the first device with group code 1. A value of -1 means none was found, and
			// both the second menu label and the cod_device extra depend on it.
			int deviceId = -1;

			for(int i = 0; i < devices.size(); i++)
			{

				if(devices.get(i).getGroupCode() == 1)
				{
					deviceId = devices.get(i).getControlCode();
					break;
				}
			}
			// Five entries, but only the first four have cases below, so choosing the last one
			// just closes the dialog.
			CharSequence[] options = new CharSequence[]{getString(R.string.e_mainactivity20), deviceId > -1 ? getString(R.string.e_mainactivity21) : getString(R.string.e_vinculaTv_text04), getString(R.string.e_config_controle_text20), getString(R.string.e_mainactivity13), "Close"};
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

			builder.setTitle(getString(R.string.e_mainactivity19));
			// Copied into a final local so the anonymous dialog listener can read it.
			final int tvDeviceId = deviceId;
			builder.setItems(options, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int item)
				{
					switch(item)
					{
						case 0:
							Intent intent = new Intent(MainActivity.this, ConfiguraControle.class);
							// Edits the first tab's device and passes group code 2 along.
							intent.putExtra("cod_device", devices.get(0).getControlCode());
							intent.putExtra("cod_grupo", 2);
							startActivityForResult(intent, 1);
							break;

						case 1:
							Intent intent2 = new Intent(MainActivity.this, ConfiguraControle.class);
							intent2.putExtra("cod_grupo", 1);
							intent2.putExtra("cod_marca", 1);

							// When no group-1 device exists, cod_device 0 is sent instead of a
							// device's control code.
							if(tvDeviceId > -1)
							{
								intent2.putExtra("cod_device", tvDeviceId);
							}
							else
							{
								intent2.putExtra("cod_device", 0);
							}

							startActivityForResult(intent2, 1);
							break;

						case 2:
							new UpdateDialog().showUpdateDialog(MainActivity.this);
							break;

						case 3:
							new GeneralConfigDialog().showConfigDialog(MainActivity.this);
							break;
					}
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
			return true;
		}
	};

	private void buildButtonGrid(Vector<KeyBinding> buttons, String pattern)
	{
		// Replaces currentButtons but does not clear buttonGrid. Callers rely on inputPanelOpen so
		// that a second set of buttons is never stacked onto the first.
		currentButtons = new Vector<>();
		// Restarts at 0 on every build so each button's view id matches its position in
		// currentButtons.
		int id = 0;

		for(int i = 0; i < buttons.size(); i++)
		{
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.leftMargin = 30;
			params.bottomMargin = 30;

			// Only whether pattern is null matters here: any non-null value filters names through
			// isKnownInput, and null shows every binding.
			if((pattern == null) || isKnownInput(buttons.get(i).getName()))
			{
				// A fresh KeyBinding carries the new button and the copied command, so this method
				// does not change the device's own binding objects.
				KeyBinding key = new KeyBinding();
				key.setButton(new Button(this));
				key.getButton().setLayoutParams(params);
				key.getButton().setId(id++);
				key.getButton().setMaxWidth(40);
				key.getButton().setMaxHeight(40);
				key.getButton().setSingleLine();

				// Example: "INPUT HDMI 1" has 12 characters and gets text size 8; "INPUT TV" has 8
				// and gets size 10.
				if(buttons.get(i).getName().length() > 11)
				{
					key.getButton().setTextSize(8);
				}
				else
				{
					key.getButton().setTextSize(10);
				}

				key.getButton().setText(buttons.get(i).getName());
				key.getButton().setBackgroundResource(R.drawable.round_button_grid);
				key.getButton().setOnClickListener(buttonGridListener);
				buttonGrid.addView(key.getButton());
				key.setCommand(buttons.get(i).getCommand());
				currentButtons.add(key);
			}
		}

		// The scroll waits for the next global layout so the new buttons have been measured. The
		// listener removes itself first so later layouts don't keep jumping to the bottom, and
		// post runs the scroll after the layout pass.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{

			@Override
			public void onGlobalLayout()
			{
				scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				scrollView.post(new Runnable()
				{

					@Override
					public void run()
					{
						scrollView.fullScroll(ScrollView.FOCUS_DOWN);
					}
				});
			}
		});
	}

	private void confirmReset(boolean isWarn)
	{
		// With isWarn set, a yes/no dialog comes before the device list and "no" does nothing.
		// Without it, the device list opens at once.
		if(isWarn)
		{
			new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.e_mainactivity17)).setMessage(getString(R.string.e_mainactivity16))
			  .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
			  {

				  public void onClick(DialogInterface dialog, int which)
				  {
					  DeviceListDialogHelper d = new DeviceListDialogHelper();
					  d.showDeviceListDialog(MainActivity.this);
				  }
			  }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
			  {

				  public void onClick(DialogInterface dialog, int which)
				  {
				  }
			  }).show();
		}

		else
		{
			DeviceListDialogHelper d = new DeviceListDialogHelper();
			d.showDeviceListDialog(MainActivity.this);
		}
	}

	private boolean isKnownInput(String name)
	{
		// Exact, case-sensitive match against the fall-through cases below. Every listed name,
		// including the few without an INPUT prefix such as NETFLIX and PIP, reaches the single
		// break and returns true; anything else returns false. A null name makes the String switch
		// throw a NullPointerException.
		boolean known = true;

		switch(name)
		{
			case "INPUT HDMI":

			case "INPUT HDMI 1":

			case "INPUT HDMI 2":

			case "INPUT HDMI 3":

			case "INPUT HDMI 4":

			case "INPUT HDMI 5":

			case "INPUT VGA":

			case "INPUT PC_RGB":

			case "INPUT ANTENNA":

			case "INPUT USB":

			case "INPUT PC":

			case "INPUT S VIDEO":

			case "INPUT S VIDEO 1":

			case "INPUT S VIDEO 2":

			case "INPUT DVI":

			case "INPUT COMPONENT 1":

			case "INPUT COMPONENT 2":

			case "INPUT RGB PC":

			case "INPUT TV":

			case "INPUT VIDEO":

			case "INPUT VIDEO 1":

			case "INPUT VIDEO 2":

			case "INPUT VIDEO 3":

			case "INPUT VIDEO 4":

			case "INPUT TUNER":

			case "INPUT LINE IN":

			case "INPUT SAT_CATV":

			case "INPUT GAME":

			case "INPUT BD_DVD":

			case "INPUT OPTICAL":

			case "INPUT BLUETOOTH":

			case "INPUT HOME MEDIA":

			case "INPUT AUX":

			case "INPUT AUX 1":

			case "INPUT AUX 2":

			case "INPUT BD":

			case "INPUT BLU RAY":

			case "INPUT BLUERAY":

			case "INPUT DVR":

			case "INPUT TAPE":

			case "INPUT PHONO":

			case "INPUT LINE 1":

			case "INPUT LINE 2":

			case "INPUT LINE 3":

			case "INPUT DOCK":

			case "NETFLIX":

			case "INPUT SCROLL":

			case "PIP":

			case "INPUT FM":

			case "INPUT AM":

			case "INPUT CD":

			case "INPUT DVD":

			case "INPUT IPOD":

			case "INPUT USB 1":

			case "INPUT USB 2":

			case "INPUT USB 3":

			case "INPUT CDR":

			case "INPUT AV":

			case "INPUT AV 1":

			case "INPUT AV 2":

			case "INPUT AV 3":

			case "INPUT AV 4":

			case "INPUT STB":

			case "INPUT TV_STB":

			case "INPUT ANALOG":

			case "INPUT HDMI SCROLL":

			case "INPUT DISC":

			case "INPUT STREAM":
				break;
			default:
				known = false;
				break;
		}

		return known;
	}

	private void selectTab(int index)
	{
		//se estiver mudando de aba abre a nova
		if(currentTab != index)
		{

			// Assigning before the panel is chosen matters: the listeners bound below read
			// currentTab when pressed, and the game case reads it for the brand check.
			currentTab = index;
		}
		// All four panel containers are hidden first so that only the one chosen in the switch
		// below ends up visible. The switch is skipped for the "+" tab, whose index equals
		// devices.size(), so no panel is made visible for it.
		findViewById(R.id.tab1).setVisibility(View.GONE);

		findViewById(R.id.tab2).setVisibility(View.GONE);

		findViewById(R.id.tab3).setVisibility(View.GONE);

		findViewById(R.id.tab4).setVisibility(View.GONE);

		// Every tab is repainted white with black text before the selected one is highlighted in
		// grey.
		for(int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
		{
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
			((TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.parseColor("#000000"));
		}

		// muda cor de fundo da aba selecionada
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#606060"));
		// The selected title is orange on the first tab and white on any other.
		TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);

		if(currentTab == 0)
		{
			tv.setTextColor(Color.parseColor("#FF8C00"));
		}
		else
		{
			tv.setTextColor(Color.parseColor("#ffffff"));
		}

		// Changing tabs drops an open pop-up grid, since its keys belong to the previously shown
		// device.
		if(inputPanelOpen)
		{
			inputPanelOpen = false;
			buttonGrid.removeAllViews();
		}

		if(index < devices.size())
		{

			Button src;

			// Group codes 1, 2, 3, 4, 6 and 7 share the tab1 panel through showTvLayout and differ
			// only in their title and the label of button20. Codes 18, 10 and 14 each have their
			// own panel and wiring, and any other code sets nothing, leaving every panel hidden.
			switch(devices.get(index).getGroupCode())
			{

				case 1:
					toolbar.setTitle("TV - " + devices.get(index).getName());
					showTvLayout();
					src = (Button) findViewById(R.id.button20);
					// Brand 1177 changes the button20 label only for group codes 1 and 4.
					if(devices.get(index).getBrandCode() == 1177)
					{
						src.setText(getString(R.string.e_teclas_text23));
					}
					else
					{
						src.setText(getString(R.string.e_teclas_text03));
					}
					break;

				case 2:
					toolbar.setTitle("STB - " + devices.get(index).getName());
					showTvLayout();
					src = (Button) findViewById(R.id.button20);
					src.setText(getString(R.string.e_teclas_text03));
					break;

				case 6:
					toolbar.setTitle("HOME TEATHER - " + devices.get(index).getName());
					showTvLayout();
					src = (Button) findViewById(R.id.button20);
					src.setText(getString(R.string.e_teclas_text03));
					break;

				case 3:
					toolbar.setTitle("DVD - " + devices.get(index).getName());
					showTvLayout();
					src = (Button) findViewById(R.id.button20);
					src.setText(getString(R.string.e_teclas_text03));
					break;

				case 4:
					toolbar.setTitle("BLUE RAY - " + devices.get(index).getName());
					showTvLayout();
					src = (Button) findViewById(R.id.button20);
					if(devices.get(index).getBrandCode() == 1177)
					{
						src.setText(getString(R.string.e_teclas_text23));
					}
					else
					{
						src.setText(getString(R.string.e_teclas_text03));
					}
					break;

				case 7:
					toolbar.setTitle("PROJECTOR - " + devices.get(index).getName());
					showTvLayout();
					src = (Button) findViewById(R.id.button20);
					src.setText(getString(R.string.e_teclas_text03));
					break;

				case 18:
					findViewById(R.id.tab2).setVisibility(View.VISIBLE);
					// The climate panel reuses generic listeners. For example, tempup and tempdown
					// step through the digit codes via the temperature listeners, the fan buttons
					// send the volume codes, and timer, swing and mode send the shortcut, guide
					// and menu codes.
					buttonGrid = (GridLayout) findViewById(R.id.climate_layoutcuston);
					scrollView = (ScrollView) findViewById(R.id.climate_myscroll);
					toolbar.setTitle("CLIMATE CONTROL - " + devices.get(index).getName());
					findViewById(R.id.climate_timer).setOnClickListener(shortcutListener);
					findViewById(R.id.climate_swing).setOnClickListener(guideListener);
					findViewById(R.id.climate_mode).setOnClickListener(menuListener);
					findViewById(R.id.climate_sleep).setOnClickListener(infoListener);
					findViewById(R.id.climate_turbo).setOnClickListener(exitListener);
					findViewById(R.id.climate_speed).setOnClickListener(listListener);
					findViewById(R.id.power_climate).setOnClickListener(powerToggleListener);
					findViewById(R.id.tempup).setOnClickListener(tempUpListener);
					findViewById(R.id.tempdown).setOnClickListener(tempDownListener);
					findViewById(R.id.fanup).setOnClickListener(volumeUpListener);
					findViewById(R.id.fandown).setOnClickListener(volumeDownListener);
					findViewById(R.id.climate_drill).setOnClickListener(drillListener);
					findViewById(R.id.climate_down).setOnClickListener(downPanelListener);
					break;

				case 10:
					findViewById(R.id.tab3).setVisibility(View.VISIBLE);
					toolbar.setTitle("GAME - " + devices.get(index).getName());
					buttonGrid = (GridLayout) findViewById(R.id.game_layoutcuston);
					scrollView = (ScrollView) findViewById(R.id.game_myscroll);
					findViewById(R.id.game_power_on).setOnClickListener(powerOnListener);
					findViewById(R.id.game_power_off).setOnClickListener(powerOffListener);
					findViewById(R.id.game_imageButton9).setOnClickListener(powerToggleListener);//powerToggle
					findViewById(R.id.game_source).setOnClickListener(sourceListener);//source
					findViewById(R.id.game_imageButton4).setOnClickListener(gameButtonListener);//L1
					findViewById(R.id.game_button22).setOnClickListener(gameButtonListener);//L2
					findViewById(R.id.game_imageButton3).setOnClickListener(gameButtonListener);//L3
					findViewById(R.id.game_button25).setOnClickListener(gameButtonListener);//R1
					findViewById(R.id.game_imageButton5).setOnClickListener(gameButtonListener);//R2
					findViewById(R.id.game_imageButton30).setOnClickListener(gameButtonListener);//R3
					findViewById(R.id.game_button20).setOnClickListener(gameButtonListener);//X
					Button btn = (Button) findViewById(R.id.game_button26);
					Button btn2 = (Button) findViewById(R.id.game_button24);
					Button btn3 = (Button) findViewById(R.id.game_button21);

					// currentTab equals index at this point, because it was assigned at the top of
					// selectTab.
					if(devices.get(currentTab).getBrandCode() == 1177)
					{
						// Symbol glyphs for brand 1177, whose presses gameButtonListener tags
						// CIRCLE, SQUARE and TRIANGLE; other brands show the letters A, Y and B.
						btn.setText("\u25CB");
						btn.setTextColor(Color.parseColor("#cc0000"));
						btn2.setText("\u25A0");
						btn2.setTextColor(Color.parseColor("#cc0066"));
						btn3.setText("\u25B2");
						btn3.setTextColor(Color.parseColor("#00cc00"));
					}
					else
					{
						btn.setText("A");
						btn.setTextColor(Color.parseColor("#00cc00"));
						btn2.setText("Y");
						btn2.setTextColor(Color.parseColor("#ff0000"));
						btn3.setText("B");
						btn3.setTextColor(Color.parseColor("#cc0000"));
					}

					findViewById(R.id.game_button26).setOnClickListener(gameButtonListener);//A
					findViewById(R.id.game_button24).setOnClickListener(gameButtonListener);//Y
					findViewById(R.id.game_button21).setOnClickListener(gameButtonListener);//B

					findViewById(R.id.game_imageButton40).setOnClickListener(menuListener);
					findViewById(R.id.game_imageButton50).setOnClickListener(exitListener);
					findViewById(R.id.game_imagemButton60).setOnClickListener(shortcutListener);
					findViewById(R.id.game_imageButton62).setOnClickListener(guideListener);
					findViewById(R.id.game_imageButton61).setOnClickListener(infoListener);
					findViewById(R.id.game_up).setOnClickListener(upListener);
					findViewById(R.id.game_rigth).setOnClickListener(rightListener);
					findViewById(R.id.game_down).setOnClickListener(downListener);
					findViewById(R.id.game_left).setOnClickListener(leftListener);
					findViewById(R.id.game_enter).setOnClickListener(enterListener);
					findViewById(R.id.game_button18).setOnClickListener(channelUpListener);
					findViewById(R.id.game_button19).setOnClickListener(channelDownListener);
					findViewById(R.id.game_button23).setOnClickListener(volumeUpListener);
					findViewById(R.id.game_button27).setOnClickListener(volumeDownListener);
					findViewById(R.id.game_blue).setOnClickListener(blueListener);
					findViewById(R.id.game_green).setOnClickListener(greenListener);
					findViewById(R.id.game_button8).setOnClickListener(redListener);
					findViewById(R.id.game_button9).setOnClickListener(yellowListener);
					findViewById(R.id.game_play).setOnClickListener(playListener);
					findViewById(R.id.game_pause).setOnClickListener(pauseListener);
					findViewById(R.id.game_stop).setOnClickListener(stopListener);
					findViewById(R.id.game_rf).setOnClickListener(recordListener);
					findViewById(R.id.game_button13).setOnClickListener(reverseListener);
					findViewById(R.id.game_button14).setOnClickListener(forwardListener);
					findViewById(R.id.game_button5).setOnClickListener(digit1Listener);
					findViewById(R.id.game_button6).setOnClickListener(digit2Listener);
					findViewById(R.id.game_button7).setOnClickListener(digit3Listener);
					findViewById(R.id.game_button4).setOnClickListener(digit4Listener);
					findViewById(R.id.game_button2).setOnClickListener(digit5Listener);
					findViewById(R.id.game_button3).setOnClickListener(digit6Listener);
					findViewById(R.id.game_number1).setOnClickListener(digit7Listener);
					findViewById(R.id.game_button10).setOnClickListener(digit8Listener);
					findViewById(R.id.game_button).setOnClickListener(digit9Listener);
					findViewById(R.id.game_number2).setOnClickListener(digit0Listener);
					findViewById(R.id.game_button12).setOnClickListener(drillListener);
					findViewById(R.id.game_button11).setOnClickListener(downPanelListener);

					findViewById(R.id.game_button15).setOnClickListener(previousChannelListener);
					findViewById(R.id.game_button17).setOnClickListener(muteListener);
					
					// Long presses mirror the tab1 panel. Source behaves as sourceLongListener,
					// the button21 key opens the device menu, and volume and mute flip flag 5.
					findViewById(R.id.game_source).setOnLongClickListener(sourceLongListener);
					findViewById(R.id.game_button21).setOnLongClickListener(deviceMenuLongListener);
					findViewById(R.id.game_button23).setOnLongClickListener(toggleEditLongListener);
					findViewById(R.id.game_button27).setOnLongClickListener(toggleEditLongListener);
					findViewById(R.id.game_button17).setOnLongClickListener(toggleEditLongListener);

					break;

				case 14:
					findViewById(R.id.tab4).setVisibility(View.VISIBLE);
					buttonGrid = (GridLayout) findViewById(R.id.switch_layoutcuston);
					scrollView = (ScrollView) findViewById(R.id.switch_myscroll);
					toolbar.setTitle("SWITCHER - " + devices.get(index).getName());
					findViewById(R.id.switch_power_toggle).setOnClickListener(powerToggleListener);//power toggle
					// The switcher's four HDMI buttons send the digit-1 to digit-4 codes of the
					// selected device.
					findViewById(R.id.switch_hdmi1).setOnClickListener(digit1Listener);
					findViewById(R.id.switch_hdmi2).setOnClickListener(digit2Listener);
					findViewById(R.id.switch_hdmi3).setOnClickListener(digit3Listener);
					findViewById(R.id.switch_hdmi4).setOnClickListener(digit4Listener);
					findViewById(R.id.switch_drill).setOnClickListener(drillListener);
					findViewById(R.id.switch_down).setOnClickListener(downPanelListener);
					break;
			}
		}
	}

	private void setupTabs(int selectedTab)
	{

		try
		{
			//se não estiver vazio remove as abas antigas
			if(tabHost != null)
			{
				// When tabs already exist, the chosen index is saved and the activity restarts
				// itself without animation, so the next onCreate rebuilds from the saved
				// "courentTable" value. The code below still runs on this finishing instance.
				tabHost.removeAllViews();
				saveCurrentTab(selectedTab);
				// reinicia a activity
				Intent mIntent = getIntent();
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				startActivity(mIntent);
			}
			tabHost = (TabHost) findViewById(R.id.tabhost);
			tabHost.setup();

			if(devices != null)
			{
				TabHost.TabSpec spec;
				int i;

				for(i = 0; i < devices.size(); i++)
				{
					spec = tabHost.newTabSpec(devices.get(i).getName());
					// tabIdForType picks the same container that selectTab will later make visible
					// for this group code.
					spec.setContent(tabIdForType(devices.get(i).getGroupCode()));
					spec.setIndicator(devices.get(i).getName());
					tabHost.addTab(spec);
					// The tab view id is set to the device index, which onLongClick uses to find
					// the device.
					tabHost.getTabWidget().getChildAt(i).setId(i);
					tabHost.getTabWidget().getChildAt(i).setOnLongClickListener(this);
				}

				// The trailing "+" tab reuses tab4 as its content. It gets addTabListener as a
				// click listener instead of the long-press menu, and its id is devices.size().
				spec = tabHost.newTabSpec("+");
				spec.setContent(R.id.tab4);
				spec.setIndicator("+");
				tabHost.addTab(spec);

				tabHost.getTabWidget().getChildAt(i).setId(i);
				tabHost.getTabWidget().getChildAt(i).setOnClickListener(addTabListener);

				// Every later tab change reselects the panel and may show the interstitial once.
				tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
				{

					@Override
					public void onTabChanged(String tabId)
					{
						selectTab(tabHost.getCurrentTab());
						showAdIfAllowed();
					}
				});
				tabHost.setCurrentTab(selectedTab);
				// Called directly because the first addTab already made tab 0 current, so
				// setCurrentTab(0) fires no change event and the listener above would not run.
				selectTab(selectedTab);
			}
		}
		catch(Exception e)
		{}

	}

	private int tabIdForType(int type)
	{
		// Group 10 maps to tab3, 18 to tab2 and 14 to tab4; every other code uses tab1, matching
		// the panels selectTab shows.
		int id = R.id.tab1;

		switch(type)
		{
			case 10:
				id = R.id.tab3;
				break;

			case 18:
				id = R.id.tab2;
				break;

			case 14:
				id = R.id.tab4;
				break;
		}

		return id;
	}
	private void saveCurrentTab(int tab)
	{

		// An index outside the device range, such as the "+" tab at devices.size(), is not saved,
		// and the previous "courentTable" value stays.
		if(devices != null && tab >= 0 && tab < devices.size())
		{
			SharedPreferences.Editor editor = getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE).edit();
			editor.putInt("courentTable", tab);
			editor.commit();
		}
	}

	// converte o valor da temperatura (0 a 9) na tecla numérica correspondente
	private com.infrared.core.codes.IrCode getKeyCommand(int temp)
	{

		com.infrared.core.codes.IrCode c;

		switch(temp)
		{

			case 0:
				c = (devices.get(currentTab).getProfile().getDigit0());
				break;
			case 1:
				c = (devices.get(currentTab).getProfile().getDigit1());
				break;
			case 2:
				c = (devices.get(currentTab).getProfile().getDigit2());
				break;
			case 3:
				c = (devices.get(currentTab).getProfile().getDigit3());
				break;
			case 4:
				c = (devices.get(currentTab).getProfile().getDigit4());
				break;
			case 5:
				c = (devices.get(currentTab).getProfile().getDigit5());
				break;
			case 6:
				c = (devices.get(currentTab).getProfile().getDigit6());
				break;
			case 7:
				c = (devices.get(currentTab).getProfile().getDigit7());
				break;
			case 8:
				c = (devices.get(currentTab).getProfile().getDigit8());
				break;
			case 9:
				c = (devices.get(currentTab).getProfile().getDigit9());
				break;

			// Values outside 0..9 return null, which sendCommand ignores.
			default:
				c = null;
		}

		return c;

	}

	private void showTvLayout()
	{

		// Used by every tab1 group. Because listeners read currentTab at press time, the same
		// bindings serve each device shown on this panel.
		findViewById(R.id.tab1).setVisibility(View.VISIBLE);
		buttonGrid = (GridLayout) findViewById(R.id.layoutcuston);
		scrollView = (ScrollView) findViewById(R.id.myscroll);
		findViewById(R.id.power_on).setOnClickListener(powerOnListener);
		findViewById(R.id.power_off).setOnClickListener(powerOffListener);
		findViewById(R.id.button20).setOnClickListener(shortcutListener);
		findViewById(R.id.button24).setOnClickListener(guideListener);
		findViewById(R.id.button21).setOnClickListener(menuListener);
		findViewById(R.id.button22).setOnClickListener(infoListener);
		findViewById(R.id.button26).setOnClickListener(exitListener);
		findViewById(R.id.button25).setOnClickListener(listListener);
		findViewById(R.id.up).setOnClickListener(upListener);
		findViewById(R.id.rigth).setOnClickListener(rightListener);
		findViewById(R.id.down).setOnClickListener(downListener);
		findViewById(R.id.left).setOnClickListener(leftListener);
		findViewById(R.id.enter).setOnClickListener(enterListener);
		findViewById(R.id.button18).setOnClickListener(channelUpListener);
		findViewById(R.id.button19).setOnClickListener(channelDownListener);
		findViewById(R.id.button23).setOnClickListener(volumeUpListener);
		findViewById(R.id.button27).setOnClickListener(volumeDownListener);
		findViewById(R.id.blue).setOnClickListener(blueListener);
		findViewById(R.id.green).setOnClickListener(greenListener);
		findViewById(R.id.button8).setOnClickListener(redListener);
		findViewById(R.id.button9).setOnClickListener(yellowListener);
		findViewById(R.id.play).setOnClickListener(playListener);
		findViewById(R.id.pause).setOnClickListener(pauseListener);
		findViewById(R.id.stop).setOnClickListener(stopListener);
		findViewById(R.id.rf).setOnClickListener(recordListener);
		findViewById(R.id.button13).setOnClickListener(reverseListener);
		findViewById(R.id.button14).setOnClickListener(forwardListener);
		findViewById(R.id.button5).setOnClickListener(digit1Listener);
		findViewById(R.id.button6).setOnClickListener(digit2Listener);
		findViewById(R.id.button7).setOnClickListener(digit3Listener);
		findViewById(R.id.button4).setOnClickListener(digit4Listener);
		findViewById(R.id.button2).setOnClickListener(digit5Listener);
		findViewById(R.id.button3).setOnClickListener(digit6Listener);
		findViewById(R.id.number1).setOnClickListener(digit7Listener);
		findViewById(R.id.button10).setOnClickListener(digit8Listener);
		findViewById(R.id.button).setOnClickListener(digit9Listener);
		findViewById(R.id.number2).setOnClickListener(digit0Listener);
		findViewById(R.id.button12).setOnClickListener(drillListener);
		findViewById(R.id.button11).setOnClickListener(downPanelListener);
		findViewById(R.id.button15).setOnClickListener(previousChannelListener);
		findViewById(R.id.button17).setOnClickListener(muteListener);
		findViewById(R.id.source).setOnClickListener(sourceListener);
		findViewById(R.id.imageButton9).setOnClickListener(powerToggleListener);//power toggle
		
		findViewById(R.id.source).setOnLongClickListener(sourceLongListener);
		findViewById(R.id.button21).setOnLongClickListener(deviceMenuLongListener);
		findViewById(R.id.button23).setOnLongClickListener(toggleEditLongListener);
		findViewById(R.id.button27).setOnLongClickListener(toggleEditLongListener);
		findViewById(R.id.button17).setOnLongClickListener(toggleEditLongListener);
		// Unlike buildButtonGrid, this scrolls to the top once the freshly shown panel has been
		// laid out.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{

			@Override
			public void onGlobalLayout()
			{
				scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				scrollView.post(new Runnable()
				{

					@Override
					public void run()
					{
						scrollView.fullScroll(ScrollView.FOCUS_UP);
					}
				});
			}
		});
	}

	private void loadDevices()
	{
		AppState app = AppState.getInstance(getApplicationContext());
		devices = app.getControls();

		// A null list shows a toast and finishes the activity. Callers keep running after this,
		// and setupTabs then builds no tabs because devices is null.
		if(devices == null)
		{
			Toast.makeText(MainActivity.this, getString(R.string.e_sincronize_text09), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	private void showAdIfAllowed()
	{
		// After one showing, element 4 of the flags array is set, so later tab changes skip the
		// ad; onCreate also skips creating it while that flag is set.
		if(!settings.getFlags()[4] && interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
			settings.getFlags()[4] = true;
		}
	}

	private void syncDevices()
	{
		// Reloads the device list on a background thread behind a progress dialog that outside
		// touches do not dismiss, then rebuilds the tabs on the UI thread.
		AsyncTask tasks = new AsyncTask()
		{

			ProgressDialog pdialog = new ProgressDialog(MainActivity.this);

			// Plain-named helpers; the overrides below forward to them because the raw AsyncTask
			// works with Object types.
			protected Void syncInBackground(Void... arg0)
			{
				try
				{
					AppState app = AppState.getInstance(getApplicationContext());
					// Nulls the stored controls before calling getControls again. Any exception is
					// caught here, and the post step still runs.
					app.setControls(null);
					app.getControls();
				}
				catch(Exception e)
				{}

				return null;
			}

			protected void onSyncDone(Void result)
			{
				loadDevices();
				if(!isFinishing())
				{
					// Tabs are rebuilt only while the progress dialog is still showing, so a
					// dialog cancelled with the back key skips the rebuild.
					if(pdialog.isShowing())
					{
						pdialog.dismiss();

						if(saveMode == 0)
						{
							// Example: after a save reporting SAVE 0 with three devices,
							// setupTabs(2) opens the last tab.
							setupTabs(devices.size() - 1);
						}
						else if(saveMode == 1)
						{
							setupTabs(0);
						}
						else if(saveMode == 2)
						{
							setupTabs(tabHost.getCurrentTab());
						}
					}
				}
			}

			@Override
			protected Object doInBackground(Object[] params)
			{
				return syncInBackground((Void[]) params);
			}

			@Override
			protected void onPostExecute(Object result)
			{
				onSyncDone((Void) result);
			}

			@Override
			protected void onPreExecute()
			{
				pdialog.setMessage(getString(R.string.e_geral_text08));
				pdialog.setCanceledOnTouchOutside(false);
				pdialog.show();
			}
		};
		tasks.execute(new Void[0]);
	}

	private void initSettings()
	{

		try
		{
			// Any exception stops the remaining assignments here, and the catch below leaves
			// nothing logged.
			AppState state = AppState.getInstance(getApplicationContext());

			//parametros salvos
			settings = state.getSettings();
			adHelper = state.getAdHelper();

			// Flag 1 brings up an informational dialog each time the activity is created.
			if(settings.getFlags()[1])
			{
				new AlertDialog.Builder(this).setTitle(getString(R.string.e_geral_text04)).setMessage(getString(R.string.e_geral_text07)).setNeutralButton("Close", null).show();
			}

			translator = new com.infrared.core.codes.IrPatternConverter(state.getTracker());

		}
		catch(Exception e)
		{}
	}

	private void toggleEditMode()
	{
		// Flips flag 5. The only feedback is a 50 ms buzz, and only when vibration flag 7 is on.
		if(settings.getFlags()[5])
		{
			settings.getFlags()[5] = false;
		}
		else
		{
			settings.getFlags()[5] = true;
		}

		vibrate(50);
	}

	private void rateReminder()
	{
		try
		{
			SharedPreferences save = getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE);

			// Counts launches in "contador" while "status" is 0. Example: launches one to six
			// raise it from 0 to 6; from the seventh on, with the count at 6, the rating dialog
			// appears whenever a network is connected, and the count is no longer raised.
			if(save.getInt("status", 0) == 0)
			{
				int count = save.getInt("contador", 0);

				if(count >= 6)
				{
					ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
					boolean isConnected = ((activeNetwork != null) && activeNetwork.isConnected());

					if(isConnected)
					{
						showRatingDialog();
					}
				}
				else
				{
					SharedPreferences.Editor editor = getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE).edit();
					editor.putInt("contador", count + 1);
					editor.commit();
				}
			}
		}
		catch(Exception e)
		{}
	}

	private void showRatingDialog()
	{
		// The shared editor lets both buttons write to the same preferences, and each button
		// dismisses the dialog itself.
		final Dialog dialog = new Dialog(this);
		final SharedPreferences save = MainActivity.this.getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE);
		final SharedPreferences.Editor editor = save.edit();

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.qualificacao);
		((TextView) dialog.findViewById(R.id.text_dialog)).setText(getString(R.string.e_mainactivity14));
		Button yes = (Button) dialog.findViewById(R.id.qualificar_yes);
		Button no = (Button) dialog.findViewById(R.id.qualificar_no);
		yes.setText(getString(R.string.e_teclas_text49));
		no.setText(getString(R.string.e_teclas_text50));

		yes.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String appPackageName = getPackageName();

				try
				{
					// On success, status 1 ends the reminders and the counter goes back to 0. If
					// starting the store activity throws, status stays 0 and the counter is
					// untouched, so the next launch with a network asks again.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
					editor.putInt("status", 1);
					editor.putInt("contador", 0);
				}
				catch(Exception e1)
				{
					editor.putInt("status", 0);
				}
				finally
				{
					// apply in finally writes whichever branch ran, asynchronously.
					editor.apply();
				}
				dialog.dismiss();
			}
		});


		no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Resetting to 0 means six more launches before rateReminder shows the dialog
				// again.
				editor.putInt("contador", 0);//zero o contardor
				editor.apply();
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	protected void sendCommand(final com.infrared.core.codes.IrCode c)
	{
		//apenas envia se não estiver vazio
		if(c != null)
		{
			// A new thread per press keeps conversion and transmission off the UI thread; vibrate
			// also runs on that thread after the send.
			Thread t = new Thread()
			{

				@Override
				public void run()
				{
					adHelper.send(translator.convert(c));
					vibrate(30);
				}

			};
			t.start();
		}

		//mostras dialog de instruções iniciais
		if(settings.getFlags()[0])
		{
			// Checked on every call, even when c is null, so any button press can open the initial
			// instructions dialog for the first device while flag 0 is set.
			InitialDialogHelper helper = new InitialDialogHelper();
			helper.showInitialDialog(MainActivity.this, devices.get(0).getControlCode());
		}
	}

	public void showToast(final String msg)
	{
		// Callable from any thread: the toast is posted to the UI thread and skipped once the
		// activity is finishing.
		if(!isFinishing())
		{
			runOnUiThread(new Runnable()
			{

				@Override
				public void run()
				{
					Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
				}

			});
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		if(id == R.id.nav_controle)
		{
			Intent intent = new Intent(MainActivity.this, ConfiguraControle.class);
			intent.putExtra("cod_device", 0);
			startActivityForResult(intent, 1);

		}
		else if(id == R.id.nav_setup)
		{
			new GeneralConfigDialog().showConfigDialog(MainActivity.this);

		}
		else if(id == R.id.nav_update)
		{
			new UpdateDialog().showUpdateDialog(MainActivity.this);
		}
		else if(id == R.id.nav_info)
		{
			new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage(getString(R.string.e_info_text02)).setNeutralButton(getString(R.string.e_geral_text02), null).show();

		}
		else if(id == R.id.nav_pro)
		{
			try
			{
				// Tries the store app link first; if no activity handles it, the web store page
				// opens instead.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tv.remote.control.foralltvs")));
			}
			catch(ActivityNotFoundException anfe)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=tv.remote.control.foralltvs")));
			}
		}
		else if(id == R.id.nav_share)
		{
			String appPackageName = getPackageName();
			// Define message
			String message = "https://play.google.com/store/apps/details?id=" + appPackageName;
			// Create the intent.
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			// Set the MIME type
			shareIntent.setType("text/plain");
			// Add the message
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
			MainActivity.this.startActivity(Intent.createChooser(shareIntent, MainActivity.this.getString(R.string.app_name)));
		}

		// Every item, matched or not, closes the drawer and is reported as handled.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	protected void vibrate(int time)
	{

		// Flag 7 gates all haptic feedback; time is in milliseconds.
		if(settings.getFlags()[7])
		{
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(time);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 1 is used by every launch of the configuration activity in this class.
		if(requestCode == 1)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				// SAVE is stored before syncing because onSyncDone picks the tab from it. On
				// RESULT_OK, data must carry extras.
				saveMode = data.getExtras().getInt("SAVE");
				syncDevices();


			}
			else if(resultCode == Activity.RESULT_FIRST_USER)
			{
				// With RESULT_FIRST_USER, SAVE 3 reports the group's latest control date in a background thread,
				// and SAVE 5 opens feedback.
				if(data.getExtras().getInt("SAVE") == 3)
				{
					String updateDate = new RemoteDao().getControlDate(MainActivity.this, data.getExtras().getInt("COD_GROUP"));

					if(updateDate != null)
					{
						// Type and both codes are zeroed, so only the group code and the date
						// string carry information to RemoteSyncTask.
						ReportPacket remoteObj = new ReportPacket();
						remoteObj.setType(0);
						remoteObj.setOldCode(0);
						remoteObj.setNewCode(0);
						remoteObj.setGroupCode(data.getExtras().getInt("COD_GROUP"));
						remoteObj.setMessage(updateDate);

						Thread t = new Thread(new RemoteSyncTask(MainActivity.this, new ReportPacket[]{remoteObj}));
						t.start();
					}
				}
				else if(data.getExtras().getInt("SAVE") == 5)
				{
					FeedbackDialog d = new FeedbackDialog();
					d.showFeedbackDialog(MainActivity.this);
				}
			}
		}

	}

	@Override
	public void onBackPressed()
	{
		// Back never leaves directly: the activity finishes only through the positive button of
		// this confirm dialog.
		new AlertDialog.Builder(this).setMessage(getString(R.string.e_mainactivity24)).setPositiveButton(getString(R.string.e_geral_text09), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				finish();
			}
		}).setNegativeButton(getString(R.string.e_geral_text03), null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Must run before every settings.getFlags() call below and in the listeners.
		initSettings();
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		  .build();
		adView.loadAd(adRequest);


		if(settings.getFlags()[6])
		{
			// Flag 6 keeps the screen on while this window is visible.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		rateReminder();
		loadDevices();
		// Restores the last saved tab index, 0 by default. tabHost is still null here, so
		// setupTabs builds directly without restarting.
		setupTabs(MainActivity.this.getSharedPreferences("tv.remote.control.foralltvs", MODE_PRIVATE).getInt("courentTable", 0));

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
		  this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// The interstitial is created only while flag 4 is unset; showAdIfAllowed checks for null
		// before using it.
		if(!settings.getFlags()[4])
		{
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
		
		exitHandler = new HomeKeyWatcher(this);
		// When the watcher reports onDone, the activity finishes; onFail is ignored.
		exitHandler.setListener(new RemoteCallback()
		{

			@Override
			public void onDone()
			{
				finish();
			}

			@Override
			public void onFail()
			{

			}

		});
		exitHandler.register();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		// Item ids 1, 2, 3, 5 and 6 are the cases handled in onOptionsItemSelected; the group ids
		// are not read elsewhere in this class.
		menu.add(2, 1, 1, getString(R.string.e_mainactivity10));
		menu.add(3, 2, 2, getString(R.string.e_mainactivity11));
		menu.add(4, 3, 3, getString(R.string.e_mainactivity12));
		menu.add(6, 5, 5, getString(R.string.e_config_controle_text20));
		menu.add(7, 6, 6, getString(R.string.e_mainactivity13));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Persists the selected tab so the next launch reopens it; saveCurrentTab drops
		// out-of-range indices such as the "+" tab.
		saveCurrentTab(currentTab);

		if(adHelper != null)
		{
			adHelper.stop();
		}

		if(exitHandler != null)
		{
			exitHandler.unregister();
		}
		
		finish();
	}

	@Override
	public boolean onLongClick(final View view)
	{
		// The view id is the device index set in setupTabs. A device whose system id is 0 gets no
		// menu, and returning false leaves the long press unconsumed.
		final int index = view.getId();
		final int systemId = devices.get(index).getSystemId();

		if(systemId != 0)
		{
			// The third entry reads as "remove" on later tabs and as "reset" on the first tab,
			// matching the two branches of case 2.
			CharSequence[] options = new CharSequence[]{getString(R.string.e_mainactivity05), getString(R.string.e_mainactivity06), (index > 0) ? getString(R.string.e_mainactivity07) : getString(R.string.e_mainactivity17), getString(R.string.e_geral_text02)};
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

			builder.setTitle(getString(R.string.e_mainactivity04));
			builder.setItems(options, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int item)
				{
					switch(item)
					{
						//editar parâmetros
						case 0:
							Intent intent = new Intent(MainActivity.this, ConfiguraControle.class);
							intent.putExtra("cod_device", devices.get(index).getControlCode());

							// Only the first tab passes its group code to the configuration
							// activity.
							if(index == 0)
							{
								intent.putExtra("cod_grupo", devices.get(index).getGroupCode());
							}

							startActivityForResult(intent, 1);
							break;

						//renomear aba
						case 1:
							AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
							final EditText text = new EditText(MainActivity.this);
							alert.setMessage(getString(R.string.e_mainactivity08));
							alert.setTitle(getString(R.string.e_mainactivity06));
							alert.setView(text);

							text.setText(devices.get(index).getName());
							alert.setPositiveButton(MainActivity.this.getString(R.string.e_geral_text05), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{
									RemoteDao dao = new RemoteDao();
									ContentValues values = new ContentValues();
									String edit = text.getText().toString();
									// The new name goes into the in-memory device and into the
									// funcao_nome column of the controle row whose cod_controle
									// matches; the update count is not acted on.
									devices.get(index).setName(edit);
									values.put("funcao_nome", edit);
									String[] args = new String[]{devices.get(index).getControlCode() + ""};

									if(dao.update(getApplicationContext(), "controle", values, "cod_controle=?", args) > 0)
									{
									}
								}
							});

							alert.setNegativeButton(MainActivity.this.getString(R.string.e_geral_text03), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{}
							});

							alert.show();
							break;

						//remover aba
						case 2:
							//na primeira aba dispara o reset
							if(index > 0)
							{
								// Confirming deletes the sistema_atual row by system id, then
								// resyncs with saveMode 1 so the first tab opens afterwards.
								new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.e_mainactivity07)).setMessage(getString(R.string.e_mainactivity09))
								  .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
								  {
									  public void onClick(DialogInterface dialog, int which)
									  {
										  RemoteDao dao = new RemoteDao();

										  if(dao.delete(MainActivity.this, "sistema_atual", systemId))
										  {
											  saveMode = 1;
											  syncDevices();
											  dialog.dismiss();
										  }
									  }
								  }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
								  {
									  public void onClick(DialogInterface dialog, int which)
									  {
									  }
								  }).show();
							}
							else
							{
								confirmReset(true);
							}
							break;
					}
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}

		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The cases match the ids added in onCreateOptionsMenu, and every path returns the
		// superclass result.
		switch(item.getItemId())
		{

			case 1:
				showRatingDialog();
				break;

			case 2:
				PdfOpener pdf = new PdfOpener();
				pdf.openInformationPdf(MainActivity.this);
				break;

			case 3:
				FeedbackDialog f = new FeedbackDialog();
				f.showFeedbackDialog(MainActivity.this);
				break;

			case 6:
				new GeneralConfigDialog().showConfigDialog(MainActivity.this);
				break;
				
			case 5:
				new UpdateDialog().showUpdateDialog(MainActivity.this);
				break;	

		}

		return super.onOptionsItemSelected(item);

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The ad view pauses with the activity; onResume restarts it and resumes the ad helper
		// when one was obtained.
		adView.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		adView.resume();

		if(adHelper != null)
		{
			adHelper.resume();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}
}
