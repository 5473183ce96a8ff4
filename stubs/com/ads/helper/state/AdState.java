// Stand-in for the IR transmitter library's state (outside code): Undefined where the device has
// no IR emitter, Ready where it has one.
package com.ads.helper.state;

public enum AdState {
    Undefined,
    Obsolete,
    Ready
}
