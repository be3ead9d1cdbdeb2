package de.obrebex.BaseLib;

/**
 * Isoelectric point calculation settings.
 */
public class PICalculator
{
    /**
     * The set of pK values a pI calculation uses.
     */
    public enum PKSet
    {
        /**
         * The only set, so every pI calculation uses it.
         */
        Consensus
    }
}
