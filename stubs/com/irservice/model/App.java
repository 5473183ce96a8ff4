// Stand-in for the IR service's app model (outside code): the fields that the SDK reads.
package com.irservice.model;

import java.util.List;

public class App {
    public int id;
    public String name;
    public String version;
    public String vendor;
    public int type;
    public String category;
    public String description;
    public List<Item> items;
}
