/*
 * Wraps a string value and converts it on demand to int, long, float or double. Each conversion
 * parses the string afresh on every call. A parse failure prints the stack trace, logs an error
 * and returns a fallback value instead of throwing.
 */
package de.obrebex.BaseLib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Variant {

    private String strValue = "";
    private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

    public Variant(String value) {
        this.strValue = value;
    }

    public String getStrValue() {
        return this.strValue;
    }

    /**
     * The fallback -1 is also a valid parsed value, so callers cannot tell the text "-1" from
     * unparsable text.
     */
    public int getIntValue() {
        try {
            return Integer.parseInt(this.strValue);
        } catch (NumberFormatException nfex) {
            nfex.printStackTrace(System.err);
            this.logger.error("Variant " + getStrValue() + " cannot be converted to int.");
            return -1;
        }
    }

    public long getLongValue() {
        try {
            return Long.parseLong(this.strValue);

        } catch (NumberFormatException nfex) {
            nfex.printStackTrace(System.err);
            this.logger.error("Variant " + getStrValue() + " cannot be converted to long.");
            return -1;
        }
    }

    public float getFloatValue() {
        try {
            return Float.parseFloat(this.strValue);
        } catch (NumberFormatException nfex) {
            nfex.printStackTrace(System.err);
            this.logger.error("Variant " + getStrValue() + " cannot be converted to double.");
            // Failure gives 0, which is likewise indistinguishable from a parsed "0";
            // getDoubleValue behaves the same way.
            return 0;
        }
    }

    public double getDoubleValue() {
        try {
            return Double.parseDouble(this.strValue);
        } catch (NumberFormatException nfex) {
            nfex.printStackTrace(System.err);
            this.logger.error("Variant " + getStrValue() + " cannot be converted to double.");
            return 0;
        }
    }
}
