/*
 * Shows a dialog that lists only the control groups with at least one row in the marca table, and
 * lets the user pick one. On confirm, it reads that group's stored date and sends it in a report
 * packet on a new thread. It then shows the interstitial ad if it has loaded, and closes. The
 * update button stays disabled until a row is chosen, and the clicked position indexes deviceList,
 * which is filled in step with the adapter.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.Vector;

import tv.remote.control.foralltvs.R;

public class UpdateDialog {
	private RemoteDao store = new RemoteDao();
	private ChannelInfo[] devices;
	private Vector<ChannelInfo> deviceList;
	private int selectedIndex;
	private Button updateButton;
	
	com.google.android.gms.ads.InterstitialAd interstitialAd = null;
	public void showUpdateDialog(final Activity activity)
	{
		final Dialog dialog = new Dialog(activity);
		dialog.setCanceledOnTouchOutside(false);		
		dialog.setContentView(R.layout.atualizacao);						
		
		try 
		{
			interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
		    interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		    interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());	    
		    interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
		    	@Override
		    	public void onAdClosed(){
		    	}
		    });
			// pega os os grupos controles
			devices = store.listGroups(activity);			
			deviceList = new Vector<ChannelInfo>();
			
			ListView updateList = (ListView)dialog.findViewById(R.id.update_list);
			updateButton = (Button)dialog.findViewById(R.id.update_list_button);
			// findViewById called on the button returns the button itself, so this disables it
			// until onItemClick enables it again.
			updateButton.findViewById(R.id.update_list_button).setClickable(false);
			updateButton.findViewById(R.id.update_list_button).setEnabled(false);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice);			
			updateList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
			updateList.setAdapter(adapter);
			
			String[] columnsMarca = {"cod_grupo"};
			for(int i = 0; i < devices.length; i++)
			{
				String[] whereArgsMarca = {devices[i].getNumber() + ""};
				boolean result = store.exists(activity, "marca", "cod_grupo=?", whereArgsMarca, columnsMarca);
				if(result == true)
				{				
					// add item na lista
					adapter.add(devices[i].getTitle().equals("STB") ? "Set Top Box" : devices[i].getTitle());
					// deviceList is filled in the same order as the adapter, so a list position
					// picks the right group. For example, with group A having no brands and group
					// B having some, row 0 is B.
					deviceList.add(devices[i]);
				}
			}
		
			updateList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				{
					// The click handler below reads this index when the user confirms.
					selectedIndex = position;
					// habilta o carregar
					updateButton.setText(activity.getString(R.string.e_teclas_text48));
					updateButton.findViewById(R.id.update_list_button).setClickable(true);
					updateButton.findViewById(R.id.update_list_button).setEnabled(true);
				}			
			});
			
			updateButton.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// pega a data para atualizar
					String updateDate = store.getControlDate(activity, deviceList.get(selectedIndex).getNumber());
					// A null date sends nothing and leaves the dialog open.
					if(updateDate != null)
					{
						// constroi o pacote com o numero do equipamento e a data
						ReportPacket packet = new ReportPacket();
						packet.setType(0); 
						packet.setNewCode(0);
						packet.setOldCode(0);
						packet.setGroupCode(deviceList.get(selectedIndex).getNumber());
						packet.setMessage(updateDate);
						// executa a sincronizaçăo
						new Thread(new RemoteSyncTask(activity, new ReportPacket[]{packet})).start();
						if (interstitialAd != null && interstitialAd.isLoaded())
				    	{	
				    		interstitialAd.show();
				    	}
						dialog.dismiss();
					}
				}			
			});					
		} 
		catch(Exception e) 
		{
			
		}
		// This line is reached even when setup threw, because the catch block is empty.
		dialog.show();
	}
}
