/*
 * Holds one infrared code for each button of a remote (power, menus, volume, channel, cursor,
 * colour keys, playback and the digits 0 to 9) as plain properties. It also holds a growable list
 * of KeyBinding objects, each pairing an on-screen Button with a code and a name. Every code
 * starts as null and stays null until its setter runs, so a null from a getter means no code was
 * stored for that button. The class does no lookup or validation: it only stores what callers set
 * and hands back the same references.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import java.util.Vector;

/**
 * A mutable holder with no constructor logic. Every field, including the binding list, belongs to
 * one instance, so two ButtonMaps never share codes or bindings.
 */
public class ButtonMap {
	/**
	 * There are three separate power slots: a toggle code and discrete on and off codes. Each is
	 * set and read on its own, so storing one never fills or clears another, and a null toggle
	 * does not fall back to powerOn or powerOff.
	 */
	private com.infrared.core.codes.IrCode powerToggle = null;
	private com.infrared.core.codes.IrCode powerOn = null;
	private com.infrared.core.codes.IrCode powerOff = null;
	private com.infrared.core.codes.IrCode shortcut = null;
	private com.infrared.core.codes.IrCode menu = null;
	private com.infrared.core.codes.IrCode info = null;
	private com.infrared.core.codes.IrCode guide = null;
	private com.infrared.core.codes.IrCode list = null;
	private com.infrared.core.codes.IrCode exit = null;
	/**
	 * Volume up and down are separate fields rather than one code with a direction. Both must be
	 * set for both directions to return a code; mute is likewise independent.
	 */
	private com.infrared.core.codes.IrCode volumeUp = null;	
	private com.infrared.core.codes.IrCode volumeDown = null;
	private com.infrared.core.codes.IrCode mute = null;
	/**
	 * channelUp, channelDown and previousChannel are independent. previousChannel is a code of its
	 * own and is not derived from the other two.
	 */
	private com.infrared.core.codes.IrCode channelUp = null;
	private com.infrared.core.codes.IrCode channelDown = null;
	private com.infrared.core.codes.IrCode previousChannel = null;
	/**
	 * inputScroll holds a single code. Nothing here keeps a list of inputs or a position within
	 * one.
	 */
	private com.infrared.core.codes.IrCode inputScroll = null;
	/**
	 * These are the four arrow codes plus cursorEnter as the confirm key, and each stays null
	 * until its setter is called.
	 */
	private com.infrared.core.codes.IrCode cursorUp = null;
	private com.infrared.core.codes.IrCode cursorDown = null;
	private com.infrared.core.codes.IrCode cursorLeft = null;
	private com.infrared.core.codes.IrCode cursorRight = null;
	private com.infrared.core.codes.IrCode cursorEnter = null;
	/**
	 * These are four colour function keys, each in its own field and reached only through the
	 * getter and setter pair named after its colour.
	 */
	private com.infrared.core.codes.IrCode functionBlue = null;
	private com.infrared.core.codes.IrCode functionGreen = null;
	private com.infrared.core.codes.IrCode functionRed = null;
	private com.infrared.core.codes.IrCode functionYellow = null;
	/**
	 * These are the transport codes for play, pause, stop, record, reverse and forward, with no
	 * link between them; for example, setting pause does not touch play.
	 */
	private com.infrared.core.codes.IrCode play = null;	
	private com.infrared.core.codes.IrCode pause = null;
	private com.infrared.core.codes.IrCode stop = null;
	private com.infrared.core.codes.IrCode record = null;
	private com.infrared.core.codes.IrCode reverse = null;
	private com.infrared.core.codes.IrCode forward = null;
	/**
	 * The ten digit codes are separate fields rather than an array. Turning a digit value such as
	 * 7 into its code means calling getDigit7 by name, because no accessor takes the digit as a
	 * number.
	 */
	private com.infrared.core.codes.IrCode digit0 = null;
	private com.infrared.core.codes.IrCode digit1 = null;
	private com.infrared.core.codes.IrCode digit2 = null;
	private com.infrared.core.codes.IrCode digit3 = null;
	private com.infrared.core.codes.IrCode digit4 = null;
	private com.infrared.core.codes.IrCode digit5 = null;
	private com.infrared.core.codes.IrCode digit6 = null;
	private com.infrared.core.codes.IrCode digit7 = null;
	private com.infrared.core.codes.IrCode digit8 = null;
	private com.infrared.core.codes.IrCode digit9 = null;
	
	/**
	 * The list is created with the instance and never replaced, since there is no setter. Callers
	 * change the bindings by mutating the Vector that getKeyBindings returns. Vector methods are
	 * synchronized, so a single add or get from different threads is consistent, but a
	 * check-then-act sequence still needs outside locking.
	 */
	private Vector<KeyBinding> keyBindings = new Vector<KeyBinding>();
	
	/**
	 * Each getter returns the stored reference as is, or null if it was never set. Each setter
	 * overwrites the slot, and passing null clears it.
	 */
	public com.infrared.core.codes.IrCode getRecord() {
		return record;
	}
	public void setRecord(com.infrared.core.codes.IrCode record) {
		this.record = record;
	}
	public com.infrared.core.codes.IrCode getReverse() {
		return reverse;
	}
	public void setReverse(com.infrared.core.codes.IrCode reverse) {
		this.reverse = reverse;
	}
	public com.infrared.core.codes.IrCode getForward() {
		return forward;
	}
	public void setForward(com.infrared.core.codes.IrCode forward) {
		this.forward = forward;
	}
	public com.infrared.core.codes.IrCode getDigit0() {
		return digit0;
	}
	public void setDigit0(com.infrared.core.codes.IrCode digit0) {
		this.digit0 = digit0;
	}
	public com.infrared.core.codes.IrCode getDigit2() {
		return digit2;
	}
	public void setDigit2(com.infrared.core.codes.IrCode digit2) {
		this.digit2 = digit2;
	}
	public com.infrared.core.codes.IrCode getDigit3() {
		return digit3;
	}
	public void setDigit3(com.infrared.core.codes.IrCode digit3) {
		this.digit3 = digit3;
	}
	public com.infrared.core.codes.IrCode getDigit1() {
		return digit1;
	}
	public void setDigit1(com.infrared.core.codes.IrCode digit1) {
		this.digit1 = digit1;
	}
	public com.infrared.core.codes.IrCode getDigit5() {
		return digit5;
	}
	public void setDigit5(com.infrared.core.codes.IrCode digit5) {
		this.digit5 = digit5;
	}
	public com.infrared.core.codes.IrCode getDigit4() {
		return digit4;
	}
	public void setDigit4(com.infrared.core.codes.IrCode digit4) {
		this.digit4 = digit4;
	}
	public com.infrared.core.codes.IrCode getDigit6() {
		return digit6;
	}
	public void setDigit6(com.infrared.core.codes.IrCode digit6) {
		this.digit6 = digit6;
	}
	public com.infrared.core.codes.IrCode getDigit7() {
		return digit7;
	}
	public void setDigit7(com.infrared.core.codes.IrCode digit7) {
		this.digit7 = digit7;
	}
	public com.infrared.core.codes.IrCode getDigit8() {
		return digit8;
	}
	public void setDigit8(com.infrared.core.codes.IrCode digit8) {
		this.digit8 = digit8;
	}
	public com.infrared.core.codes.IrCode getDigit9() {
		return digit9;
	}
	public void setDigit9(com.infrared.core.codes.IrCode digit9) {
		this.digit9 = digit9;
	}
	/**
	 * The accessors appear in a different order from the fields, but each pair reads and writes
	 * only its own field, so the order has no effect on behaviour.
	 */
	public com.infrared.core.codes.IrCode getCursorDown() {
		return cursorDown;
	}
	public void setCursorDown(com.infrared.core.codes.IrCode cursorDown) {
		this.cursorDown = cursorDown;
	}
	public com.infrared.core.codes.IrCode getShortcut() {
		return shortcut;
	}
	public void setShortcut(com.infrared.core.codes.IrCode shortcut) {
		this.shortcut = shortcut;
	}
	/**
	 * Returns the live Vector, not a copy. An element added through the result is seen by every
	 * later caller of this method on the same ButtonMap.
	 */
	public Vector<KeyBinding> getKeyBindings() {
		return keyBindings;
	}
	public com.infrared.core.codes.IrCode getPowerToggle() {
		return powerToggle;
	}
	public void setPowerToggle(com.infrared.core.codes.IrCode powerToggle) {
		this.powerToggle = powerToggle;
	}
	public com.infrared.core.codes.IrCode getPowerOn() {
		return powerOn;
	}
	public void setPowerOn(com.infrared.core.codes.IrCode powerOn) {
		this.powerOn = powerOn;
	}
	public com.infrared.core.codes.IrCode getPowerOff() {
		return powerOff;
	}
	public void setPowerOff(com.infrared.core.codes.IrCode powerOff) {
		this.powerOff = powerOff;
	}
	public com.infrared.core.codes.IrCode getMenu() {
		return menu;
	}
	public void setMenu(com.infrared.core.codes.IrCode menu) {
		this.menu = menu;
	}
	public com.infrared.core.codes.IrCode getInfo() {
		return info;
	}
	public void setInfo(com.infrared.core.codes.IrCode info) {
		this.info = info;
	}
	public com.infrared.core.codes.IrCode getGuide() {
		return guide;
	}
	public void setGuide(com.infrared.core.codes.IrCode guide) {
		this.guide = guide;
	}
	public com.infrared.core.codes.IrCode getList() {
		return list;
	}
	public void setList(com.infrared.core.codes.IrCode list) {
		this.list = list;
	}
	public com.infrared.core.codes.IrCode getExit() {
		return exit;
	}
	public void setExit(com.infrared.core.codes.IrCode exit) {
		this.exit = exit;
	}
	public com.infrared.core.codes.IrCode getVolumeDown() {
		return volumeDown;
	}
	public void setVolumeDown(com.infrared.core.codes.IrCode volumeDown) {
		this.volumeDown = volumeDown;
	}
	public com.infrared.core.codes.IrCode getVolumeUp() {
		return volumeUp;
	}
	public void setVolumeUp(com.infrared.core.codes.IrCode volumeUp) {
		this.volumeUp = volumeUp;
	}
	public com.infrared.core.codes.IrCode getMute() {
		return mute;
	}
	public void setMute(com.infrared.core.codes.IrCode mute) {
		this.mute = mute;
	}
	public com.infrared.core.codes.IrCode getPreviousChannel() {
		return previousChannel;
	}
	public void setPreviousChannel(com.infrared.core.codes.IrCode previousChannel) {
		this.previousChannel = previousChannel;
	}
	public com.infrared.core.codes.IrCode getChannelUp() {
		return channelUp;
	}
	public void setChannelUp(com.infrared.core.codes.IrCode channelUp) {
		this.channelUp = channelUp;
	}
	public com.infrared.core.codes.IrCode getChannelDown() {
		return channelDown;
	}
	public void setChannelDown(com.infrared.core.codes.IrCode channelDown) {
		this.channelDown = channelDown;
	}
	public com.infrared.core.codes.IrCode getInputScroll() {
		return inputScroll;
	}
	public void setInputScroll(com.infrared.core.codes.IrCode inputScroll) {
		this.inputScroll = inputScroll;
	}
	public com.infrared.core.codes.IrCode getCursorUp() {
		return cursorUp;
	}
	public void setCursorUp(com.infrared.core.codes.IrCode cursorUp) {
		this.cursorUp = cursorUp;
	}
	public com.infrared.core.codes.IrCode getCursorLeft() {
		return cursorLeft;
	}
	public void setCursorLeft(com.infrared.core.codes.IrCode cursorLeft) {
		this.cursorLeft = cursorLeft;
	}
	public com.infrared.core.codes.IrCode getCursorRight() {
		return cursorRight;
	}
	public void setCursorRight(com.infrared.core.codes.IrCode cursorRight) {
		this.cursorRight = cursorRight;
	}
	public com.infrared.core.codes.IrCode getCursorEnter() {
		return cursorEnter;
	}
	public void setCursorEnter(com.infrared.core.codes.IrCode cursorEnter) {
		this.cursorEnter = cursorEnter;
	}
	public com.infrared.core.codes.IrCode getFunctionBlue() {
		return functionBlue;
	}
	public void setFunctionBlue(com.infrared.core.codes.IrCode functionBlue) {
		this.functionBlue = functionBlue;
	}
	public com.infrared.core.codes.IrCode getFunctionGreen() {
		return functionGreen;
	}
	public void setFunctionGreen(com.infrared.core.codes.IrCode functionGreen) {
		this.functionGreen = functionGreen;
	}
	public com.infrared.core.codes.IrCode getFunctionRed() {
		return functionRed;
	}
	public void setFunctionRed(com.infrared.core.codes.IrCode functionRed) {
		this.functionRed = functionRed;
	}
	public com.infrared.core.codes.IrCode getFunctionYellow() {
		return functionYellow;
	}
	public void setFunctionYellow(com.infrared.core.codes.IrCode functionYellow) {
		this.functionYellow = functionYellow;
	}
	public com.infrared.core.codes.IrCode getPlay() {
		return play;
	}
	public void setPlay(com.infrared.core.codes.IrCode play) {
		this.play = play;
	}
	public com.infrared.core.codes.IrCode getPause() {
		return pause;
	}
	public void setPause(com.infrared.core.codes.IrCode pause) {
		this.pause = pause;
	}
	public com.infrared.core.codes.IrCode getStop() {
		return stop;
	}
	public void setStop(com.infrared.core.codes.IrCode stop) {
		// Like every setter here, this stores the reference itself, not a copy of the IrCode.
		this.stop = stop;
	}
	
	
}
