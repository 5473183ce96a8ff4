package com.mivoza.josemauricio.simpleremotecontrolTiVo;

/**
 * Carries one report to RemoteSyncTask. Fields that are never set stay 0, or null for message.
 */
public class ReportPacket {

    private int     size;
    private int     flags;
    private int     sequence;
    private int     checksum;
    private int     type ;
    /**
     * Public, so code can change it directly without going through setMessage.
     */
    public String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public String getMessage() {
        return message ;
    }
}
