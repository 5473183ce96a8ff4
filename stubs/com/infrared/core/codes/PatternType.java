// Stand-in for the IR transmitter library's pattern kind (outside code): counts of carrier cycles,
// or microsecond intervals.
package com.infrared.core.codes;

public enum PatternType {
    Cycles,
    Intervals
}
