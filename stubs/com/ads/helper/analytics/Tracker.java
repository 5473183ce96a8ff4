// Stand-in for the IR transmitter library's tracker (outside code): the tag that the transmitter
// and the pattern converter log under.
package com.ads.helper.analytics;

public class Tracker {
    private final String tag;

    public Tracker(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
