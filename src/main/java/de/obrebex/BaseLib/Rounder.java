package de.obrebex.BaseLib;

import java.text.DecimalFormat;

public class Rounder
{
	/**
	 * Each pattern allows up to N decimals and drops trailing zeros, so df_dbl_2 turns 1.5 into
	 * "1.5" and 1.456 into "1.46" with HALF_EVEN rounding.
	 */
	private static final DecimalFormat df_dbl_0	= new DecimalFormat("#0");
	private static final DecimalFormat df_dbl_1	= new DecimalFormat("#0.#");
	private static final DecimalFormat df_dbl_2	= new DecimalFormat("#0.##");
	private static final DecimalFormat df_dbl_3	= new DecimalFormat("#0.###");
	private static final DecimalFormat df_dbl_4	= new DecimalFormat("#0.####");
	private static final DecimalFormat df_dbl_5	= new DecimalFormat("#0.#####");
	private static final DecimalFormat df_dbl_6	= new DecimalFormat("#0.######");
	private static final DecimalFormat df_dbl_7	= new DecimalFormat("#0.#######");
	private static final DecimalFormat df_dbl_8	= new DecimalFormat("#0.########");
	private static final DecimalFormat df_dbl_9	= new DecimalFormat("#0.#########");
	private static final DecimalFormat df_dbl_10= new DecimalFormat("#0.##########");
	private static final DecimalFormat df_dbl_11= new DecimalFormat("#0.###########");
	private static final DecimalFormat df_dbl_12= new DecimalFormat("#0.############");
	private static final DecimalFormat df_dbl_13= new DecimalFormat("#0.#############");
	private static final DecimalFormat df_dbl_14= new DecimalFormat("#0.##############");

	/**
	 * Constants up to 15 exist, but roundDbl handles only 0 to 14 and roundFlt only 0 to 6; other
	 * values return the input unrounded.
	 */
	public static final int SIGNIFICANT_DIGITS_0	= 0;
	public static final int SIGNIFICANT_DIGITS_1	= 1;
	public static final int SIGNIFICANT_DIGITS_2	= 2;
	public static final int SIGNIFICANT_DIGITS_3	= 3;
	public static final int SIGNIFICANT_DIGITS_4	= 4;
	public static final int SIGNIFICANT_DIGITS_5	= 5;
	public static final int SIGNIFICANT_DIGITS_6	= 6;
	public static final int SIGNIFICANT_DIGITS_7	= 7;
	public static final int SIGNIFICANT_DIGITS_8	= 8;
	public static final int SIGNIFICANT_DIGITS_9	= 9;
	public static final int SIGNIFICANT_DIGITS_10	= 10;
	public static final int SIGNIFICANT_DIGITS_11	= 11;
	public static final int SIGNIFICANT_DIGITS_12	= 12;
	public static final int SIGNIFICANT_DIGITS_13	= 13;
	public static final int SIGNIFICANT_DIGITS_14	= 14;
	public static final int SIGNIFICANT_DIGITS_15	= 15;


	public static Float roundFlt( float fltValue ) {
		// default is 6.d
		return roundFlt( fltValue, SIGNIFICANT_DIGITS_6 );
	}

	public static Float roundFlt( float fltValue, int digits ) {
		switch ( digits ) {
			case 0:	// no digits after the point
				// DecimalFormat uses the default locale, which may write ',' as the decimal
				// separator; valueOf accepts only '.'. Grouping is off in these patterns, so no
				// other comma appears.
				return Float.valueOf( df_dbl_0.format( fltValue ).replace( ',', '.' ));

			case 1:	// 1 digit after the point
				return Float.valueOf( df_dbl_1.format( fltValue ).replace( ',', '.' ));

			case 2:	// 2 digits after the point
				return Float.valueOf( df_dbl_2.format( fltValue ).replace( ',', '.' ));

			case 3:	// 3 digits after the point
				return Float.valueOf( df_dbl_3.format( fltValue ).replace( ',', '.' ));

			case 4:	// 4 digits after the point
				return Float.valueOf( df_dbl_4.format( fltValue ).replace( ',', '.' ));

			case 5:	// 5 digits after the point
				return Float.valueOf( df_dbl_5.format( fltValue ).replace( ',', '.' ));

			case 6:	// 6 digits after the point
				return Float.valueOf( df_dbl_6.format( fltValue ).replace( ',', '.' ));

			// Negative values and values above 6 leave the number unrounded.
			default:	// return the non-rounded value
				return fltValue;
		}
	}


	/**
	 * Round a double value. Character ',' is replaced with '.',
	 * because floats have a '.' by default and the DOUBLE converter
	 * do not work with ','.
	 * @param dblValue Value to round.
	 * @return Value rounded.
	 */
	public static Double roundDbl( double dblValue ) {
		// default is 8.d
		return roundDbl( dblValue, SIGNIFICANT_DIGITS_8 );
	}

	public static Double roundDbl( double dblValue, int digits ) {
		switch ( digits ) {
			case 0:	// no digits after the point
				return Double.valueOf(df_dbl_0.format(dblValue).replace(',', '.'));

			case 1:	// 1 digit after the point
				return Double.valueOf(df_dbl_1.format(dblValue).replace(',', '.'));

			case 2:	// 2 digits after the point
				return Double.valueOf(df_dbl_2.format(dblValue).replace(',', '.'));

			case 3:	// 3 digits after the point
				return Double.valueOf(df_dbl_3.format(dblValue).replace(',', '.'));

			case 4:	// 4 digits after the point
				return Double.valueOf(df_dbl_4.format(dblValue).replace(',', '.'));

			case 5:	// 5 digits after the point
				return Double.valueOf(df_dbl_5.format(dblValue).replace(',', '.'));

			case 6:	// 6 digits after the point
				return Double.valueOf(df_dbl_6.format(dblValue).replace(',', '.'));

			case 7:	// 7 digits after the point
				return Double.valueOf(df_dbl_7.format(dblValue).replace(',', '.'));

			case 8:	// 8 digits after the point
				return Double.valueOf(df_dbl_8.format(dblValue).replace(',', '.'));

			case 9:	// 9 digits after the point
				return Double.valueOf(df_dbl_9.format(dblValue).replace(',', '.'));

			case 10:	// 10 digits after the point
				return Double.valueOf(df_dbl_10.format(dblValue).replace(',', '.'));

			case 11:	// 11 digits after the point
				return Double.valueOf(df_dbl_11.format(dblValue).replace(',', '.'));

			case 12:	// 12 digits after the point
				return Double.valueOf(df_dbl_12.format(dblValue).replace(',', '.'));

			case 13:	// 13 digits after the point
				return Double.valueOf(df_dbl_13.format(dblValue).replace(',', '.'));

			case 14:	// 14 digits after the point
				return Double.valueOf(df_dbl_14.format(dblValue).replace(',', '.'));

			// Negative values and values above 14 leave the number unrounded.
			default:	// return the non-rounded value
				return dblValue;
		}
	}
}
