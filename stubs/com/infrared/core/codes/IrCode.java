// Stand-in for the IR transmitter library's code (outside code): a carrier and an on/off pattern.
package com.infrared.core.codes;

public class IrCode {
    private final PatternType type;
    private final int carrier;
    private final int[] pattern;

    public IrCode(PatternType type, int carrier, int[] pattern) {
        this.type = type;
        this.carrier = carrier;
        this.pattern = pattern;
    }

    public PatternType getType() {
        return type;
    }

    public int getCarrier() {
        return carrier;
    }

    public int[] getPattern() {
        return pattern;
    }
}
