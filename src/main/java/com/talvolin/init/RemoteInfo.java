/*
 * A mutable holder with public fields and no constructor, so every field starts unset.
 */
package com.talvolin.init;

/**
 * The SDK's description of a remote: device type, brand and model.
 */
public class RemoteInfo {
	public int deviceType;
	public String brand;
	public String modelName;
}
