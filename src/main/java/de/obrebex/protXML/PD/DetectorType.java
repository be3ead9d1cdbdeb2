/*
 * Maps detector kinds to short codes 0 to 6 and parses a decimal string back to a constant. Any
 * number outside 1 to 6, including 0, yields UNKNOWN.
 */
package de.obrebex.protXML.PD;

public enum DetectorType {

	UNKNOWN((short) 0),

	ION_TRAP((short) 1),

	FOURIER_TRANSFORM((short) 2),

	TIME_OF_FLIGHT((short) 3),

	SINGLE_QUAD((short) 4),

	TRIPLE_QUAD((short) 5),

	SECTOR_FIELD((short) 6);
	
	

	private final short detectorType;

	private DetectorType(short detectorType) {
		this.detectorType = detectorType;
	}

	public short getDetectorTypeCode() {
		return detectorType;
	}

	public static DetectorType fromStringValue(String valStr) {
		DetectorType detectorType = null;

		// Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, so
		// only numeric strings reach the switch; "7" or "-1" fall to default.
		switch (Integer.parseInt(valStr)) {
			case 1:
				detectorType = ION_TRAP;
				break;
			case 2:
				detectorType = FOURIER_TRANSFORM;
				break;
			case 3:
				detectorType = TIME_OF_FLIGHT;
				break;
			case 4:
				detectorType = SINGLE_QUAD;
				break;
			case 5:
				detectorType = TRIPLE_QUAD;
				break;
			case 6:
				detectorType = SECTOR_FIELD;
				break;
			default:
				detectorType = UNKNOWN;
		}
		return detectorType;

	}

}
