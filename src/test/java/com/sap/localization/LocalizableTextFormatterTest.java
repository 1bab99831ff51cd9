/*
 * Tests LocalizableTextFormatter: formatting in a given locale and time zone, caching and freezing
 * of results, nested texts, the error text for a missing key, Msg keys, the local-format switch,
 * and serialization of arguments that cannot be serialized.
 */
package com.sap.localization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.RoundTrip;
import java.io.NotSerializableException;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

class LocalizableTextFormatterTest {

    static final ResourceAccessor ACCESSOR = new ResourceAccessor("com.sap.localization.TestBundle");
    static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    @Test
    void formatsInTheGivenLocaleAndTimeZone() throws Exception {
        Date noonUtc = Date.from(Instant.parse("2026-01-15T12:00:00Z"));
        LocalizableTextFormatter text = new LocalizableTextFormatter(ACCESSOR, "time", new Object[] {noonUtc});

        // The same instant shows as 12:00 in UTC and 13:00 in Berlin, so date arguments use the
        // time zone given to format.
        assertEquals("It is 12:00", text.format(Locale.ENGLISH, UTC));
        assertEquals("Es ist 13:00", text.format(Locale.GERMAN, TimeZone.getTimeZone("Europe/Berlin")));
    }

    @Test
    void cacheIsKeptUntilTheArgumentsChangeAndFinallyLocalizeFreezesTheText() throws Exception {
        LocalizableTextFormatter text = new LocalizableTextFormatter(ACCESSOR, "greeting", new Object[] {"Ann"});
        text.setCacheSetting(true);
        assertEquals("Hello Ann", text.format(Locale.ENGLISH));

        // Equal arguments keep the cache entry; different ones clear it, and the next format
        // computes the text anew.
        text.setArguments(new Object[] {"Ann"});
        assertEquals("Hello Ann", text.getCacheEntry());
        text.setArguments(new Object[] {"Bob"});
        assertNull(text.getCacheEntry());
        // format() reuses the English locale set by the earlier format call.
        assertEquals("Hello Bob", text.format());

        // After finallyLocalize in German, neither new arguments nor another locale change the
        // result.
        text.finallyLocalize(Locale.GERMAN, UTC);
        text.setArguments(new Object[] {"Eve"});
        assertEquals("Hallo Bob", text.format(Locale.ENGLISH, UTC));
    }

    @Test
    void nestedTextIsFormattedInTheOuterLocale() throws Exception {
        LocalizableTextFormatter inner = new LocalizableTextFormatter(ACCESSOR, "greeting", new Object[] {"Ann"});
        LocalizableTextFormatter outer = new LocalizableTextFormatter(ACCESSOR, "said", new Object[] {inner});

        // The inner text is formatted in the outer call's German locale.
        assertEquals("Gesagt: Hallo Ann", outer.format(Locale.GERMAN, UTC));
    }

    @Test
    void missingKeyGivesTheErrorText() throws Exception {
        LocalizableTextFormatter text = new LocalizableTextFormatter(ACCESSOR, "absent", new Object[] {1, "x"});

        String message = text.format(Locale.ENGLISH, UTC);
        // A missing key does not throw: format returns an error text naming the bundle, key and
        // arguments, followed by details that mention the key.
        assertTrue(message.startsWith("<--Localization failed: ResourceBundle='com.sap.localization.TestBundle', "
                + "ID='absent', Arguments: ['1', 'x']--> : "), message);
        assertTrue(message.contains("absent"), message);
    }

    @Test
    void textFromAKeyAndItsArguments() throws Exception {
        LocalizableText.Msg msg = LocalizableTextFormatter.createKey2("pair").msg("salt", "pepper");

        // The static formatString takes the accessor and a Msg, here the pair key with its two
        // arguments.
        assertEquals("salt and pepper", LocalizableTextFormatter.formatString(ACCESSOR, msg, Locale.ENGLISH, UTC));
    }

    @Test
    void remoteFormattingThrows() {
        LocalizableTextFormatter text = new LocalizableTextFormatter(ACCESSOR, "greeting", new Object[] {"Ann"});
        // With local formatting off, format throws LocalizationException instead of giving text.
        text.setLocalFormat(false);

        assertThrows(LocalizationException.class, text::format);
    }

    @Test
    void nonSerializableArgumentComesBackAsItsString() throws Exception {
        Object name = new Object() {
            public String toString() {
                return "Ann";
            }
        };
        LocalizableTextFormatter text = new LocalizableTextFormatter(ACCESSOR, "greeting", new Object[] {name});

        LocalizableTextFormatter copy = RoundTrip.of(text);
        // The copy holds the argument's toString in place of the unserializable object, while the
        // original formatter keeps the object.
        assertEquals("Ann", copy.getArguments()[0]);
        assertEquals("Hallo Ann", copy.format(Locale.GERMAN, UTC));
        assertEquals(name, text.getArguments()[0]);

        text.setArguments(new Object[] {name, List.of(new Object())});
        // Inside a list the unserializable object is not replaced, so writing fails, and the
        // original arguments stay in place.
        assertThrows(NotSerializableException.class, () -> RoundTrip.of(text));
        assertSame(name, text.getArguments()[0]);
    }
}
