/*
 * Gathers separator and punctuation strings used to build and split text, in a class that cannot
 * be instantiated.
 */
package de.obrebex.BaseLib.constants;

import java.io.File;

/**
 * String constants shared by all packages.
 */
public final class MyConstants
{
    // SAX hands on line ends as LF, and text split on newline expects one line per entry.
    public static final String newline = "\n";
    /**
     * Taken from the running platform, so it is "/" on Unix-like systems and "\" on Windows,
     * unlike newline, which is fixed.
     */
    public static final String fileSeparator = File.separator;

    public static final String STR_BLANK = " ";
    public static final String STR_COLON = ":";
    public static final String STR_EQUAL = "=";
    public static final String STR_GREATER = ">";
    public static final String STR_HOCHKOMMA = "'";
    public static final String STR_HYPHEN = "-";
    public static final String STR_PARENTHESIS_OPEN = "(";
    public static final String STR_PARENTHESIS_CLOSE = ")";
    public static final String STR_PERCENT = "%";
    /**
     * Same text as STR_VLINE; as a String.split or replaceAll argument it must be quoted, because
     * a bare bar is regex alternation.
     */
    public static final String STR_PIPE = "|";
    /**
     * A bare "." passed to String.split matches any character, so it must be quoted there too.
     */
    public static final String STR_POINT = ".";
    public static final String STR_SEMICOLON = ";";
    public static final String STR_SLASH = "/";
    public static final String STR_SQUARE_BRACKET_OPEN = "[";
    public static final String STR_SQUARE_BRACKET_CLOSE = "]";
    public static final String STR_TAB = "\t";
    public static final String STR_UNDERSCORE = "_";
    public static final String STR_VLINE = "|";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private MyConstants()
    {
    }
}
