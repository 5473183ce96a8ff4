// Stand-in for the IR transmitter library (outside code, a device): it hands each code on to
// Android's own ConsumerIrManager.
package com.ads.helper;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;

import com.ads.helper.analytics.Tracker;
import com.ads.helper.state.AdState;
import com.infrared.core.codes.IrCode;

import java.util.Arrays;

public class AdHelper {
    private final Context context;
    private final Tracker tracker;
    private ConsumerIrManager irManager;
    private AdState adState;

    public AdHelper(Context context, Tracker tracker) {
        this.context = context;
        this.tracker = tracker;
        resume();
    }

    public AdState getAdState() {
        return adState;
    }

    public void setAdState(AdState adState) {
        this.adState = adState;
    }

    public void send(IrCode code) {
        Log.d(tracker.getTag(), "IR " + code.getCarrier() + " Hz " + Arrays.toString(code.getPattern()));
        if (adState == AdState.Ready) {
            irManager.transmit(code.getCarrier(), code.getPattern());
        }
    }

    public void resume() {
        irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        adState = (irManager != null && irManager.hasIrEmitter()) ? AdState.Ready : AdState.Undefined;
    }

    public void stop() {
        Log.d(tracker.getTag(), "IR stopped");
    }
}
