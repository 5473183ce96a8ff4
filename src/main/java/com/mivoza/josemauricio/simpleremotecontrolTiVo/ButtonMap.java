package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import java.util.Vector;

/**
 * Holds one command per named key. Every key starts null and has a plain getter and setter with no
 * check on the value.
 */
public class ButtonMap {
	private com.c.a.c.c keyA = null;
	private com.c.a.c.c keyB = null;
	private com.c.a.c.c keyC = null;
	private com.c.a.c.c keyD = null;
	private com.c.a.c.c keyE = null;
	private com.c.a.c.c keyF = null;
	private com.c.a.c.c keyG = null;
	private com.c.a.c.c keyH = null;
	private com.c.a.c.c keyI = null;
	private com.c.a.c.c keyJ = null;	
	private com.c.a.c.c keyK = null;
	private com.c.a.c.c keyL = null;
	private com.c.a.c.c keyM = null;
	private com.c.a.c.c keyN = null;
	private com.c.a.c.c keyO = null;
	private com.c.a.c.c keyP = null;
	private com.c.a.c.c keyQ = null;
	private com.c.a.c.c keyR = null;
	private com.c.a.c.c keyS = null;
	private com.c.a.c.c keyT = null;
	private com.c.a.c.c keyU = null;
	private com.c.a.c.c keyV = null;
	private com.c.a.c.c keyW = null;
	private com.c.a.c.c keyX = null;
	private com.c.a.c.c keyY = null;
	private com.c.a.c.c keyZ = null;	
	/**
	 * The upper-case keys run from A to O only.
	 */
	private com.c.a.c.c keyUpperA = null;
	private com.c.a.c.c keyUpperB = null;
	private com.c.a.c.c keyUpperC = null;
	private com.c.a.c.c keyUpperD = null;
	private com.c.a.c.c keyUpperE = null;
	private com.c.a.c.c keyUpperF = null;
	private com.c.a.c.c keyUpperG = null;
	private com.c.a.c.c keyUpperH = null;
	private com.c.a.c.c keyUpperI = null;
	private com.c.a.c.c keyUpperJ = null;
	private com.c.a.c.c keyUpperK = null;
	private com.c.a.c.c keyUpperL = null;
	private com.c.a.c.c keyUpperM = null;
	private com.c.a.c.c keyUpperN = null;
	private com.c.a.c.c keyUpperO = null;
	
	/**
	 * Created once. The getter returns this same Vector, so callers add and remove bindings on it
	 * directly.
	 */
	private Vector<KeyBinding> keyBindings = new Vector<KeyBinding>();
	
	public com.c.a.c.c getKeyUpperC() {
		return keyUpperC;
	}
	public void setKeyUpperC(com.c.a.c.c keyUpperC) {
		this.keyUpperC = keyUpperC;
	}
	public com.c.a.c.c getKeyUpperD() {
		return keyUpperD;
	}
	public void setKeyUpperD(com.c.a.c.c keyUpperD) {
		this.keyUpperD = keyUpperD;
	}
	public com.c.a.c.c getKeyUpperE() {
		return keyUpperE;
	}
	public void setKeyUpperE(com.c.a.c.c keyUpperE) {
		this.keyUpperE = keyUpperE;
	}
	public com.c.a.c.c getKeyUpperF() {
		return keyUpperF;
	}
	public void setKeyUpperF(com.c.a.c.c keyUpperF) {
		this.keyUpperF = keyUpperF;
	}
	public com.c.a.c.c getKeyUpperH() {
		return keyUpperH;
	}
	public void setKeyUpperH(com.c.a.c.c keyUpperH) {
		this.keyUpperH = keyUpperH;
	}
	public com.c.a.c.c getKeyUpperI() {
		return keyUpperI;
	}
	public void setKeyUpperI(com.c.a.c.c keyUpperI) {
		this.keyUpperI = keyUpperI;
	}
	public com.c.a.c.c getKeyUpperG() {
		return keyUpperG;
	}
	public void setKeyUpperG(com.c.a.c.c keyUpperG) {
		this.keyUpperG = keyUpperG;
	}
	public com.c.a.c.c getKeyUpperK() {
		return keyUpperK;
	}
	public void setKeyUpperK(com.c.a.c.c keyUpperK) {
		this.keyUpperK = keyUpperK;
	}
	public com.c.a.c.c getKeyUpperJ() {
		return keyUpperJ;
	}
	public void setKeyUpperJ(com.c.a.c.c keyUpperJ) {
		this.keyUpperJ = keyUpperJ;
	}
	public com.c.a.c.c getKeyUpperL() {
		return keyUpperL;
	}
	public void setKeyUpperL(com.c.a.c.c keyUpperL) {
		this.keyUpperL = keyUpperL;
	}
	public com.c.a.c.c getKeyUpperM() {
		return keyUpperM;
	}
	public void setKeyUpperM(com.c.a.c.c keyUpperM) {
		this.keyUpperM = keyUpperM;
	}
	public com.c.a.c.c getKeyUpperN() {
		return keyUpperN;
	}
	public void setKeyUpperN(com.c.a.c.c keyUpperN) {
		this.keyUpperN = keyUpperN;
	}
	public com.c.a.c.c getKeyUpperO() {
		return keyUpperO;
	}
	public void setKeyUpperO(com.c.a.c.c keyUpperO) {
		this.keyUpperO = keyUpperO;
	}
	public com.c.a.c.c getKeyR() {
		return keyR;
	}
	public void setKeyR(com.c.a.c.c keyR) {
		this.keyR = keyR;
	}
	public com.c.a.c.c getKeyD() {
		return keyD;
	}
	public void setKeyD(com.c.a.c.c keyD) {
		this.keyD = keyD;
	}
	public Vector<KeyBinding> getKeyBindings() {
		return keyBindings;
	}
	public com.c.a.c.c getKeyA() {
		return keyA;
	}
	public void setKeyA(com.c.a.c.c keyA) {
		this.keyA = keyA;
	}
	public com.c.a.c.c getKeyB() {
		return keyB;
	}
	public void setKeyB(com.c.a.c.c keyB) {
		this.keyB = keyB;
	}
	public com.c.a.c.c getKeyC() {
		return keyC;
	}
	public void setKeyC(com.c.a.c.c keyC) {
		this.keyC = keyC;
	}
	public com.c.a.c.c getKeyE() {
		return keyE;
	}
	public void setKeyE(com.c.a.c.c keyE) {
		this.keyE = keyE;
	}
	public com.c.a.c.c getKeyF() {
		return keyF;
	}
	public void setKeyF(com.c.a.c.c keyF) {
		this.keyF = keyF;
	}
	public com.c.a.c.c getKeyG() {
		return keyG;
	}
	public void setKeyG(com.c.a.c.c keyG) {
		this.keyG = keyG;
	}
	public com.c.a.c.c getKeyH() {
		return keyH;
	}
	public void setKeyH(com.c.a.c.c keyH) {
		this.keyH = keyH;
	}
	public com.c.a.c.c getKeyI() {
		return keyI;
	}
	public void setKeyI(com.c.a.c.c keyI) {
		this.keyI = keyI;
	}
	public com.c.a.c.c getKeyK() {
		return keyK;
	}
	public void setKeyK(com.c.a.c.c keyK) {
		this.keyK = keyK;
	}
	public com.c.a.c.c getKeyJ() {
		return keyJ;
	}
	public void setKeyJ(com.c.a.c.c keyJ) {
		this.keyJ = keyJ;
	}
	public com.c.a.c.c getKeyL() {
		return keyL;
	}
	public void setKeyL(com.c.a.c.c keyL) {
		this.keyL = keyL;
	}
	public com.c.a.c.c getKeyO() {
		return keyO;
	}
	public void setKeyO(com.c.a.c.c keyO) {
		this.keyO = keyO;
	}
	public com.c.a.c.c getKeyM() {
		return keyM;
	}
	public void setKeyM(com.c.a.c.c keyM) {
		this.keyM = keyM;
	}
	public com.c.a.c.c getKeyN() {
		return keyN;
	}
	public void setKeyN(com.c.a.c.c keyN) {
		this.keyN = keyN;
	}
	public com.c.a.c.c getKeyP() {
		return keyP;
	}
	public void setKeyP(com.c.a.c.c keyP) {
		this.keyP = keyP;
	}
	public com.c.a.c.c getKeyQ() {
		return keyQ;
	}
	public void setKeyQ(com.c.a.c.c keyQ) {
		this.keyQ = keyQ;
	}
	public com.c.a.c.c getKeyS() {
		return keyS;
	}
	public void setKeyS(com.c.a.c.c keyS) {
		this.keyS = keyS;
	}
	public com.c.a.c.c getKeyT() {
		return keyT;
	}
	public void setKeyT(com.c.a.c.c keyT) {
		this.keyT = keyT;
	}
	public com.c.a.c.c getKeyU() {
		return keyU;
	}
	public void setKeyU(com.c.a.c.c keyU) {
		this.keyU = keyU;
	}
	public com.c.a.c.c getKeyV() {
		return keyV;
	}
	public void setKeyV(com.c.a.c.c keyV) {
		this.keyV = keyV;
	}
	public com.c.a.c.c getKeyW() {
		return keyW;
	}
	public void setKeyW(com.c.a.c.c keyW) {
		this.keyW = keyW;
	}
	public com.c.a.c.c getKeyX() {
		return keyX;
	}
	public void setKeyX(com.c.a.c.c keyX) {
		this.keyX = keyX;
	}
	public com.c.a.c.c getKeyY() {
		return keyY;
	}
	public void setKeyY(com.c.a.c.c keyY) {
		this.keyY = keyY;
	}
	public com.c.a.c.c getKeyZ() {
		return keyZ;
	}
	public void setKeyZ(com.c.a.c.c keyZ) {
		this.keyZ = keyZ;
	}
	public com.c.a.c.c getKeyUpperA() {
		return keyUpperA;
	}
	public void setKeyUpperA(com.c.a.c.c keyUpperA) {
		this.keyUpperA = keyUpperA;
	}
	public com.c.a.c.c getKeyUpperB() {
		return keyUpperB;
	}
	public void setKeyUpperB(com.c.a.c.c keyUpperB) {
		this.keyUpperB = keyUpperB;
	}
	
	
}
