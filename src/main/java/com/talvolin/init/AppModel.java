/*
 * An immutable holder of one app as the SDK reports it, whose constructor copies each argument
 * into a public final field. The items list is stored by reference, not copied.
 */
package com.talvolin.init;

import java.util.List;

/**
 * The SDK's model of an app of the IR service.
 */
public class AppModel {
	public final int id;
	public final String name;
	public final String version;
	public final String vendor;
	public final int type;
	public final String category;
	public final String description;
	public final List<ItemModel> items;

	public AppModel(int id, String name, String version, String vendor, int type, String category, String description, List<ItemModel> items) {
		this.id = id;
		this.name = name;
		this.version = version;
		this.vendor = vendor;
		this.type = type;
		this.category = category;
		this.description = description;
		this.items = items;
	}
}
