/*
 * An immutable holder for one item: four public final fields that only the constructor sets.
 */
package com.talvolin.init;

/**
 * The SDK's model of an item of an app of the IR service.
 */
public class ItemModel {
	public final int id;
	public final String name;
	public final String code;
	public final int type;

	public ItemModel(int id, String name, String code, int type) {
		this.id = id;
		this.name = name;
		this.code = code;
		this.type = type;
	}
}
