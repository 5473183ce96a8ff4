// Stand-in for the IR service's byte decoder (outside code). The token is hidden data: this
// stand-in decodes nothing and gives no result.
package com.irservice.util.bytes;

public class ByteDecoder {

    public static byte[] decode(byte[] data) {
        return null;
    }
}
