/*
 * A plain mutable bean for one key row, with one getter and setter per column. Nothing is checked
 * or derived, so each field keeps its Java default of 0 or null until it is set.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

/**
 * One key row of a control: control code, function code, hex key, function name and the IR code
 * string.
 */
public class FunctionEntry {
    /**
     * No constructor is declared and equals is not overridden, so entries start empty, are filled
     * only through the setters and compare by identity.
     */
    private int controlCode;
    private int functionCode;
    private int hexCode;
    private String functionName;
    private String hexCodes;

    public int getControlCode() {
        return controlCode;
    }

    public void setControlCode(int controlCode) {
        this.controlCode = controlCode;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public int getHexCode() {
        return hexCode;
    }

    public void setHexCode(int hexCode) {
        this.hexCode = hexCode;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getHexCodes() {
        return hexCodes;
    }

    public void setHexCodes(String hexCodes) {
        this.hexCodes = hexCodes;
    }
}
