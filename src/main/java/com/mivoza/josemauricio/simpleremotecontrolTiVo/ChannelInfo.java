/*
 * Holds a channel's number and title as a plain mutable pair; nothing is validated, so the title
 * stays null until setTitle is called.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

public class ChannelInfo {
    private int    number;
    private String  title;

    public int getNumber() {
       return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
