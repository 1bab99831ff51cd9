// Stand-in for the host server's logging API (not available here): a category writes its records
// to the java.util.logging Logger of the same name.
package com.sap.tc.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class Category {
	private static final Map<String, Category> categories = new ConcurrentHashMap<>();

	private final Logger logger;

	private Category(String name) {
		logger = Logger.getLogger(name);
	}

	public static Category getCategory(String name) {
		return categories.computeIfAbsent(name, Category::new);
	}

	public void logT(int severity, Location loc, String msg) {
		logger.logp(Severity.toLevel(severity), loc == null ? null : loc.logger.getName(), null, msg);
	}
}
