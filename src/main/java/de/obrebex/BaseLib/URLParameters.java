/*
 * Parses the query part of a URL string into a key-to-value map once, at construction, and answers
 * lookups from that map. A key that is absent yields an empty string.
 */
package de.obrebex.BaseLib;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLParameters {

    protected final Logger logger = LoggerFactory.getLogger(this.getClass().getName());
    private final HashMap<String, String> paramMap = new HashMap<String, String>();
    private final String urlString;

    public URLParameters(String urlStr) {
        this.urlString = urlStr;
        this.parseParametersFromStringIntoMap();
    }

    private void parseParametersFromStringIntoMap() {

        int pos = this.urlString.indexOf('?');
        String splitStr = "";
        boolean bParamsPresent = false;
        // Without a '?', pos is -1, so the whole string is treated as the query.
        String urlParamStr = this.urlString.substring(pos + 1);

        // key=value pairs are separated by '&'
        if (urlParamStr.indexOf('=') > -1) {
            splitStr = String.valueOf('&');
            bParamsPresent = true;
        } else if (urlParamStr.indexOf('&') > -1) {
            splitStr = String.valueOf('&');
            bParamsPresent = true;
        }

        if (bParamsPresent) {

            // For "p?a=1&b=x=y&c", a maps to 1, and b maps to "x=y" because only the first '='
            // splits. c is dropped because it has no '='. A repeated key keeps its last value.
            String[] parts = urlParamStr.split(splitStr);
            for (int i = 0; i < parts.length; ++i) {
                int equalSignPos = parts[i].indexOf('=');
                if (equalSignPos > -1) {
                    String keyStr = parts[i].substring(0, equalSignPos);
                    String valueStr = parts[i].substring(equalSignPos + 1);
                    this.paramMap.put(keyStr, valueStr);
                }
            }
        }
    }

    public String getURLString() {
        return this.urlString;
    }

    public String getParam(String paramName) {
        if (this.paramMap.containsKey(paramName)) {
            return this.paramMap.get(paramName);
        }
        this.logger.trace("Parameter {} not found in paramMap", paramName);
        // The same empty string is returned for a key that is present with an empty value, so
        // callers cannot tell the two cases apart.
        return "";
    }
}
