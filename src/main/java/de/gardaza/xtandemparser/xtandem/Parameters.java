package de.gardaza.xtandemparser.xtandem;

public class Parameters {


    /**
     * The fragment ion mass accuracy.
     */
    public static final double FRAGMENTIONMASSACCURACY = 0.5;

}
