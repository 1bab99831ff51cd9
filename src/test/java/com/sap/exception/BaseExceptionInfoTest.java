/*
 * Tests the message, cause, stack trace, log and serialization behaviour of BaseException and
 * BaseRuntimeException, built from a test bundle whose greeting key gives an English and a German
 * text. Most tests build one exception and compare formatted strings exactly. Records replaces a
 * java.util.logging logger's output, so tests can count and inspect what log and trace write
 * through the logger of the same name as a Location or Category.
 */
package com.sap.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.RoundTrip;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class BaseExceptionInfoTest {

    static final ResourceAccessor ACCESSOR = new ResourceAccessor("com.sap.localization.TestBundle");
    static final Object[] ANN = {"Ann"};

    /** Keeps the records that a logger is handed, instead of printing them. */
    static class Records extends Handler {
        final List<LogRecord> list = new ArrayList<>();

        Records(String loggerName) {
            Logger logger = Logger.getLogger(loggerName);
            // Without this the records would also go to the parent loggers' handlers and show on
            // the console.
            logger.setUseParentHandlers(false);
            logger.addHandler(this);
        }

        public void publish(LogRecord record) {
            list.add(record);
        }

        public void flush() {
        }

        public void close() {
        }
    }

    @Test
    void messageFromAnAccessorInTwoLocales() {
        BaseException e = new BaseException(ACCESSOR, "greeting", ANN);

        assertEquals("Hello Ann", e.getMessage());
        assertEquals("Hallo Ann", e.getLocalizedMessage(Locale.GERMAN));
    }

    @Test
    void messageFromAMsg() {
        // createKey1 binds the pattern key and msg supplies its one argument, so this gives the
        // same text as the key and array form.
        BaseRuntimeException e = new BaseRuntimeException(ACCESSOR, LocalizableTextFormatter.createKey1("greeting").msg("Bob"));

        assertEquals("Hallo Bob", e.getLocalizedMessage(Locale.GERMAN));
    }

    @Test
    void causeChainAndNestedMessage() {
        IOException root = new IOException("disk");
        BaseRuntimeException middle = new BaseRuntimeException(ACCESSOR, "greeting", ANN, root);
        BaseException top = new BaseException(middle);

        // Top has no text of its own, so its message falls back to cause.toString(): the middle's
        // class name and its English message, whatever locale is asked for.
        assertSame(middle, top.getCause());
        assertEquals("com.sap.exception.BaseRuntimeException: Hello Ann", top.getMessage());
        // The first line is top's own message; then each cause follows, the middle formatted in
        // German because it is an IBaseException, and the IOException with its own
        // getLocalizedMessage.
        assertEquals("com.sap.exception.BaseRuntimeException: Hello Ann\n"
                + "Caused by: com.sap.exception.BaseRuntimeException: Hallo Ann\n"
                + "Caused by: java.io.IOException: disk", top.getNestedLocalizedMessage(Locale.GERMAN));
    }

    @Test
    void finallyLocalizedMessageStaysInItsLocale() {
        BaseException e = new BaseException(ACCESSOR, "greeting", ANN);
        // Freezes the German text, so later calls in any locale return it.
        e.finallyLocalize(Locale.GERMAN);

        assertEquals("Hallo Ann", e.getLocalizedMessage());
        assertEquals("Hallo Ann", e.getLocalizedMessage(Locale.ENGLISH));
    }

    @Test
    void stackTraceStrings() {
        BaseException e = new BaseException(ACCESSOR, "greeting", ANN, new IOException("disk"));

        String own = e.getStackTraceString();
        // The own trace has one header line plus one line per stack element and no cause part; the
        // nested string adds the cause after a newline.
        String[] lines = own.split("\n");
        assertEquals("com.sap.exception.BaseException: Hello Ann", lines[0]);
        assertEquals("\tat " + e.getStackTrace()[0], lines[1]);
        assertEquals(e.getStackTrace().length + 1, lines.length);
        assertTrue(e.getNestedStackTraceString().startsWith(own + "\nCaused by: java.io.IOException: disk\n\tat "));

        StringWriter printed = new StringWriter();
        e.printStackTrace(new PrintWriter(printed));
        // printStackTrace prints the nested string with println, hence the trailing line
        // separator.
        assertEquals(e.getNestedStackTraceString() + System.lineSeparator(), printed.toString());
    }

    @Test
    void logAndTraceGoToTheCategoryAndLocation() {
        Location loc = Location.getLocation("test.exception.Location");
        Category cat = Category.getCategory("/Test/Exception");
        Records traced = new Records("test.exception.Location");
        Records logged = new Records("/Test/Exception");

        // The Location constructor logs at once; with no category it goes to the location's trace
        // at the default ERROR severity, which the test expects as Level.SEVERE.
        BaseException e = new BaseException(loc, ACCESSOR, "greeting", ANN);
        assertEquals(1, traced.list.size());
        assertEquals(Level.SEVERE, traced.list.get(0).getLevel());
        assertEquals(e.getNestedStackTraceString(), traced.list.get(0).getMessage());

        // With a category set, log goes to the category, and the location passed along shows up as
        // the record's source class name.
        e.setLogSettings(cat, Severity.WARNING, loc);
        e.log();
        assertEquals(1, logged.list.size());
        assertEquals(Level.WARNING, logged.list.get(0).getLevel());
        assertEquals("test.exception.Location", logged.list.get(0).getSourceClassName());

        // Restoring brings back the constructor's settings with no category, so this log goes to
        // the trace again and the category count stays at one.
        e.restoreLogSettings();
        e.log();
        assertEquals(1, logged.list.size());
        assertEquals(2, traced.list.size());

        // The sublocation shows up as the source method name; index 2 because two trace records
        // came before.
        e.trace(Severity.WARNING, loc, "resize");
        assertEquals("resize", traced.list.get(2).getSourceMethodName());
        assertEquals(Level.WARNING, traced.list.get(2).getLevel());
    }

    @Test
    void initCauseFollowsTheThrowableRules() {
        BaseException e = new BaseException(ACCESSOR, "greeting", ANN);
        IOException cause = new IOException("disk");

        // Self-causation is refused and leaves the cause unset, so the next call succeeds and
        // returns the owner; a second cause is then refused with IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> e.initCause(e));
        assertSame(e, e.initCause(cause));
        assertSame(cause, e.getCause());
        assertThrows(IllegalStateException.class, () -> e.initCause(new IOException()));
    }

    @Test
    void serializationKeepsTextCauseAndOwner() throws Exception {
        Location loc = Location.getLocation("test.exception.Serialized");
        // Keeps the logging constructor's trace record off the console.
        new Records("test.exception.Serialized");
        BaseRuntimeException e = new BaseRuntimeException(loc, ACCESSOR, "greeting", ANN, new IOException("disk"));

        // The copy keeps text, cause and owner, but category and location are transient, so its
        // log location comes back null.
        BaseRuntimeException copy = RoundTrip.of(e);
        assertEquals("Hallo Ann", copy.getLocalizedMessage(Locale.GERMAN));
        assertEquals("disk", copy.getCause().getMessage());
        assertTrue(copy.getStackTraceString().startsWith("com.sap.exception.BaseRuntimeException: Hello Ann\n\tat "));
        assertNull(copy.getLogLocation());
    }
}
