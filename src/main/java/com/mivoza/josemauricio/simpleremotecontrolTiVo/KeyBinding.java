/*
 * Pairs an on-screen Button with the infrared code it should send and a display name. It is a
 * plain holder whose three fields stay null until set, and it is the element type of ButtonMap's
 * binding list.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.widget.Button;

public class KeyBinding 
{
	private Button button;
	private com.infrared.core.codes.IrCode command;
	private String name;

	public Button getButton() 
	{
		return button;
	}

	public void setButton(Button button) 
	{
		this.button = button;
	}
	
	public void setCommand(com.infrared.core.codes.IrCode command) 
	{
		this.command = command;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public com.infrared.core.codes.IrCode getCommand() 
	{
		return command;
	}

	public String getName() 
	{
		return name;
	}
}
