/*
 * Has the same nine fields as AsapratioLcHeavypeak, isHeavy included, in a separate class for the
 * light peak. Values are write-only, and the primitives default to 0.
 */
package de.obrebex.pepXML;

public class AsapratioLcLightpeak {

	protected float area;
	protected float areaError;
	protected float background;
	protected String isHeavy;
	protected int leftValley;
	protected int rightValley;
	/**
	 * A byte, so values above 127 wrap when cast; for example, (byte) 130 becomes -126.
	 */
	protected byte status;
	protected float time;
	protected float timeWidth;

	public void setArea(float value) {
		this.area = value;
	}

	public void setAreaError(float value) {
		this.areaError = value;
	}

	public void setBackground(float value) {
		this.background = value;
	}

	public void setIsHeavy(String value) {
		this.isHeavy = value;
	}

	public void setLeftValley(int value) {
		this.leftValley = value;
	}

	public void setRightValley(int value) {
		this.rightValley = value;
	}

	public void setStatus(byte value) {
		this.status = value;
	}

	public void setTime(float value) {
		this.time = value;
	}

	public void setTimeWidth(float value) {
		this.timeWidth = value;
	}
}
