/*
 * Posts each packet, in array order, as a form-encoded body to the URL read from the
 * sync_server_url string resource. The URL is resolved once in the constructor, so the activity is
 * needed only there. Each packet opens its own connection with 5 s connect and read timeouts, and
 * run blocks until every packet has been tried.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import tv.remote.control.foralltvs.R;

/**
 * Sends each report packet to the sync server as one HTTP POST. Callers run it on a thread of
 * its own; a packet that can't be sent is dropped quietly.
 */
public class RemoteSyncTask implements Runnable {
    private final String serverUrl;
    private final ReportPacket[] packets;

    public RemoteSyncTask(Activity activity, ReportPacket[] packets) {
        this.serverUrl = activity.getString(R.string.sync_server_url);
        this.packets = packets;
    }

    @Override
    public void run() {
        for (ReportPacket packet : packets) {
            try {
                // The form keys are not the getter names: groupCode goes as flags, newCode as
                // checksum, oldCode as sequence and appCode as size. Only the message is
                // URL-encoded; the other values are appended in their string form.
                String body = "type=" + packet.getType()
                        + "&flags=" + packet.getGroupCode()
                        + "&checksum=" + packet.getNewCode()
                        + "&sequence=" + packet.getOldCode()
                        + "&size=" + packet.getAppCode()
                        + "&message=" + URLEncoder.encode(packet.getMessage(), "UTF-8");
                HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream os = connection.getOutputStream();
                os.write(body.getBytes("UTF-8"));
                os.close();
                // Reading the response code is what completes the request; the value itself is not
                // used.
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ex) {
                // No server: the packet is dropped, as the callers expect.
            }
        }
    }
}
