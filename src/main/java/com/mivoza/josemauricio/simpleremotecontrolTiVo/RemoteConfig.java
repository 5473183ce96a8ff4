package com.mivoza.josemauricio.simpleremotecontrolTiVo;

/**
 * Holds one remote's connection and send settings. No setter checks its input, so every value
 * comes back exactly as it was set.
 */
public class RemoteConfig {

	private String  name;
	private int     volume;
	private String 	model;
	private String 	address;	
	private int 	timeout;
	private int     channel;
	private int     port;
	private int 	repeatCount;
	private int 	sendDelay;
	private String  label ;
	private ButtonMap profile;

	/**
	 * Returns the held object itself, so changes made through it also change this config.
	 */
	public ButtonMap getProfile() {
		return profile;
	}

	public void setChannel( int chan ) {
		channel = chan ;
	}

	public void setProfile(ButtonMap profile) {
		this.profile = profile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public int getPort() {
		return port;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getAddress() {
		return address;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setSendDelay(int sendDelay) {
		this.sendDelay = sendDelay;
	}

	public String getModel() {
		return model;
	}

	public int getRepeatCount() {
		return repeatCount;
	}

	public int getSendDelay() {
		return sendDelay;
	}

	public String getLabel() {
		return label;
	}
}
