// Stand-in for the IR transmitter library's converter (outside code): gives a code in microsecond
// intervals, as ConsumerIrManager.transmit takes it.
package com.infrared.core.codes;

import android.util.Log;

import com.ads.helper.analytics.Tracker;

public class IrPatternConverter {
    private final Tracker tracker;

    public IrPatternConverter(Tracker tracker) {
        this.tracker = tracker;
    }

    public IrCode convert(IrCode code) {
        if (code.getType() == PatternType.Intervals) {
            return code;
        }
        int[] intervals = new int[code.getPattern().length];
        for (int i = 0; i < intervals.length; i++) {
            intervals[i] = (int) ((long) code.getPattern()[i] * 1000000L / code.getCarrier());
        }
        Log.d(tracker.getTag(), "converted " + intervals.length + " cycle counts at " + code.getCarrier() + " Hz");
        return new IrCode(PatternType.Intervals, code.getCarrier(), intervals);
    }
}
