// Stand-in for the IR service's token decoder (outside code). The token is hidden data: this
// stand-in decodes nothing and gives no result.
package com.irservice.util.token;

public class TokenDecoder {

    public String decode(byte[] token) {
        return null;
    }
}
