// Stand-in for the IR service's item model (outside code): the fields that the SDK reads.
package com.irservice.model;

public class Item {
    public int id;
    public String name;
    public String code;
    public int type;
}
