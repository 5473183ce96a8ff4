/*
 * Carries one report to be sent: a type, a message and four integer codes, each with a getter and
 * setter. The feedback dialog sets only the type and message, so the four codes stay at 0.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

public class ReportPacket {

    private int     appCode;
    private int     groupCode;
    private int     oldCode;
    private int     newCode;
    private int     type ;
    /**
     * Public, so code can read or write it directly as well as through setMessage and getMessage.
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

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public int getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(int groupCode) {
        this.groupCode = groupCode;
    }

    public int getOldCode() {
        return oldCode;
    }

    public void setOldCode(int oldCode) {
        this.oldCode = oldCode;
    }

    public int getNewCode() {
        return newCode;
    }

    public void setNewCode(int newCode) {
        this.newCode = newCode;
    }

    public String getMessage() {
        return message ;
    }
}
