/*
 * Holds a linked device id and a flag array. getFlags returns the array itself, so Splash writing
 * index 4 changes this state.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

public class UnlockState {
	private int linkedDeviceId;
	 
	private boolean[] flags;

	public int getLinkedDeviceId() 
	{
		return linkedDeviceId;
	}

	public void setLinkedDeviceId(int linkedDeviceId) 
	{
		this.linkedDeviceId = linkedDeviceId;
	}

	public void setFlags(boolean[] flags) 
	{
		this.flags = flags;
	}

	public boolean[] getFlags() 
	{
		return flags;
	}
}
