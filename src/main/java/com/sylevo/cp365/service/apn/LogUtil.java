/*
 * Builds log tags by prefixing a class's simple name with Androidpn_.
 */
package com.sylevo.cp365.service.apn;

/**
 * Log util.
 */
public class LogUtil {

	public static String makeLogTag(Class cls) {
		return "Androidpn_" + cls.getSimpleName();
	}
	
}
