package com.raldevia.shankh;

/**
 * Kept by the splash screen; the more-apps answer is parsed there with org.json.
 */
public class JSONParser {
}
