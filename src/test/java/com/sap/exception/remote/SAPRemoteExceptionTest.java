/*
 * Checks that a SAPRemoteException whose cause cannot be serialized still survives serialization.
 * Its cause is swapped for an Exception carrying the original's toString and stack trace, while
 * the serializable exception beneath is kept as it is.
 */
package com.sap.exception.remote;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sap.RoundTrip;
import com.sap.exception.standard.SAPUnsupportedOperationException;
import com.sap.exception.standard.StandardResourceAccessor;
import com.sap.tc.logging.Location;
import java.io.IOException;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class SAPRemoteExceptionTest {

    static class Unserializable extends Exception {
        /**
         * A plain Object field cannot be serialized, so writing this exception fails and the cause
         * is replaced.
         */
        final Object lock = new Object();

        Unserializable(String message, Throwable cause) {
            super(message, cause);
        }
    }

    @Test
    void causeThatCannotBeSerializedTravelsAsItsText() throws Exception {
        Location loc = Location.getLocation("test.remote");
        // Keeps the logging constructor's trace record off the console.
        Logger.getLogger("test.remote").setUseParentHandlers(false);
        IOException disk = new IOException("disk");
        Unserializable cause = new Unserializable("lost", disk);

        SAPRemoteException e = new SAPRemoteException(loc, StandardResourceAccessor.getInstance(),
                SAPUnsupportedOperationException.UNSUPPORTED_OPERATION_1, new Object[] {"resize"}, cause);
        SAPRemoteException copy = RoundTrip.of(e);

        assertEquals("The operation resize is not supported.", copy.getMessage());
        assertEquals(cause.toString(), copy.getCause().getMessage());
        assertArrayEquals(cause.getStackTrace(), copy.getCause().getStackTrace());
        assertEquals("disk", copy.getCause().getCause().getMessage());
        // Before serialization the replacement's own cause is already the original IOException,
        // and a serializable cause passed directly is kept as given.
        assertSame(disk, e.getCause().getCause());
        assertSame(disk, new SAPRemoteException(loc, disk).getCause());
    }
}
