/*
 * Describes one remote-control setup as a mutable bean: its name, brand, group and control codes,
 * repeat count, system id, date text and ButtonMap profile. No field is validated and references
 * are stored as given, so getProfile returns the same ButtonMap object that was passed to
 * setProfile.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

public class RemoteConfig {

	private String  name;
	private int     brandCode;
	private String 	date;
	private String 	brandName;	
	private int 	controlCode;
	/**
	 * id has a setter but no getter, so outside code can write it but cannot read it back.
	 */
	private int     id;
	private int     groupCode;
	/**
	 * Stored as given with no range check, so zero or negative counts pass through unchanged.
	 */
	private int 	repeatCount;
	private int 	systemId;
	private String  groupName ;
	private ButtonMap profile;

	public ButtonMap getProfile() {
		return profile;
	}

	public void setId( int id ) {
		this.id = id ;
	}

	public void setProfile(ButtonMap profile) {
		this.profile = profile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(int brandCode) {
		this.brandCode = brandCode;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getName() {
		return name;
	}

	public void setGroupCode(int groupCode) {
		this.groupCode = groupCode;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getGroupCode() {
		return groupCode;
	}

	public void setControlCode(int controlCode) {
		this.controlCode = controlCode;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

	public int getControlCode() {
		return controlCode;
	}

	public void setSystemId(int systemId) {
		this.systemId = systemId;
	}

	public String getDate() {
		return date;
	}

	public int getRepeatCount() {
		return repeatCount;
	}

	public int getSystemId() {
		return systemId;
	}

	public String getGroupName() {
		return groupName;
	}
}
