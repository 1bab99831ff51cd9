// Stand-in for the host server's logging API (not available here): the severities the library
// and its example use, handed on to java.util.logging by Category and Location.
package com.sap.tc.logging;

import java.util.logging.Level;

public final class Severity {
	public static final int WARNING = 400;
	public static final int ERROR = 500;

	private Severity() {
	}

	static Level toLevel(int severity) {
		if (severity >= ERROR) {
			return Level.SEVERE;
		}
		return severity >= WARNING ? Level.WARNING : Level.INFO;
	}
}
