package com.mivoza.josemauricio.simpleremotecontrolTiVo;

public class UnlockState {
	private int level;
	 
	private boolean[] flags;

	public int getLevel() 
	{
		return level;
	}

	public void setLevel(int level) 
	{
		this.level = level;
	}

	/**
	 * The array is stored as given. Splash writes index 4 through getFlags().
	 */
	public void setFlags(boolean[] flags) 
	{
		this.flags = flags;
	}

	public boolean[] getFlags() 
	{
		return flags;
	}
}
