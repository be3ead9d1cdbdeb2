package de.obrebex.BaseLib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes messages and progress counts to the default logger.
 */
public class MyLogger
{
    private static final Logger logger = LoggerFactory.getLogger(MyLogger.class);

    public static void writeLogMsg(String msg)
    {
        // Logged at INFO, so messages are dropped when INFO is off.
        logger.info(msg);
    }

    public static void writeProgress(int counter, int maxValue)
    {
        // The placeholders build the text only when INFO is enabled.
        logger.info("{} of {}", counter, maxValue);
    }
}
