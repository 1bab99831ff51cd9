package com.sap.exception.remote;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Makes a root cause fit to travel with a SAPRemoteException by Java serialization.
 */
public class CauseFactory {

	/**
	 * Returns the cause as it is where it can be serialized; else an Exception with its text and
	 * stack trace, whose own cause is made fit the same way.
	 */
	public Throwable getCause(Throwable cause) {
		if (cause == null) {
			return null;
		}
		// A trial write to a stream that discards its bytes tests whether the cause serializes,
		// together with its own causes.
		try (ObjectOutputStream out = new ObjectOutputStream(OutputStream.nullOutputStream())) {
			out.writeObject(cause);
			return cause;
		} catch (IOException e) {
			// Rebuilds the chain level by level, so a deeper cause that does serialize travels as
			// it is.
			Exception replacement = new Exception(cause.toString(), getCause(cause.getCause()));
			replacement.setStackTrace(cause.getStackTrace());
			return replacement;
		}
	}
}
