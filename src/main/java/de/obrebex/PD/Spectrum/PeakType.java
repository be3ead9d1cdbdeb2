package de.obrebex.PD.Spectrum;

/**
 * One peak (element Peak); the attributes X, Y, Z, SN and R are kept as the XML text.
 */
public class PeakType {

	/**
	 * Only X and Y can be read back; all five values stay text and are null if never set.
	 */
	protected String x;

	protected String y;

	protected String z;

	protected String sn;

	protected String r;

	public PeakType() {
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	public void setZ(String z) {
		this.z = z;
	}

	public void setSN(String sn) {
		this.sn = sn;
	}

	public void setR(String r) {
		this.r = r;
	}
}
