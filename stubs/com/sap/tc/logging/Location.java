// Stand-in for the host server's logging API (not available here): a location writes its trace
// to the java.util.logging Logger of the same name.
package com.sap.tc.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class Location {
	private static final Map<String, Location> locations = new ConcurrentHashMap<>();

	final Logger logger;

	private Location(String name) {
		logger = Logger.getLogger(name);
	}

	public static Location getLocation(String name) {
		return locations.computeIfAbsent(name, Location::new);
	}

	public void traceT(int severity, String msg) {
		traceT(severity, null, msg);
	}

	public void traceT(int severity, String subloc, String msg) {
		logger.logp(Severity.toLevel(severity), logger.getName(), subloc, msg);
	}
}
