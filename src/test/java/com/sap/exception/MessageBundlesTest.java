/*
 * Checks that the exception classes of the io, standard and util packages find their texts in
 * their bundles. Three tests format one key each and compare the whole sentence, including its
 * parameters. The last uses reflection to treat every public static String constant of each class
 * as a key and requires a non-empty English text for it.
 */
package com.sap.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sap.exception.io.IOResourceAccessor;
import com.sap.exception.io.SAPFileNotFoundException;
import com.sap.exception.io.SAPIOException;
import com.sap.exception.standard.SAPIllegalAccessException;
import com.sap.exception.standard.SAPIllegalArgumentException;
import com.sap.exception.standard.SAPNullPointerException;
import com.sap.exception.standard.SAPNumberFormatException;
import com.sap.exception.standard.SAPUnsupportedOperationException;
import com.sap.exception.standard.StandardResourceAccessor;
import com.sap.exception.util.SAPMissingResourceException;
import com.sap.exception.util.UtilResourceAccessor;
import com.sap.localization.ResourceAccessor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Map;
import org.junit.jupiter.api.Test;

class MessageBundlesTest {

    @Test
    void illegalArgumentShowsTheNumberInEachLocale() {
        SAPIllegalArgumentException e = new SAPIllegalArgumentException(SAPIllegalArgumentException.PARAMETER_TOO_HIGH,
                new Object[] {"size", 12345.5, 10000});

        // The number arguments follow the locale: English groups with commas and uses a decimal
        // point, German groups with dots and uses a decimal comma.
        assertEquals("The parameter size has the value 12,345.5, which is higher than the maximum 10,000.", e.getMessage());
        assertEquals("The parameter size has the value 12.345,5, which is higher than the maximum 10.000.",
                e.getLocalizedMessage(Locale.GERMAN));
    }

    @Test
    void fileNotFound() {
        SAPFileNotFoundException e = new SAPFileNotFoundException(SAPFileNotFoundException.FILE_NOT_EXISTENT,
                new Object[] {"sizes.txt"});

        assertEquals("The file sizes.txt does not exist.", e.getMessage());
    }

    @Test
    void missingResourceNamesItsClassAndKey() {
        SAPMissingResourceException e = new SAPMissingResourceException(SAPMissingResourceException.MISSING_RESOURCE,
                new Object[] {"org.example.Texts", "title"});

        assertEquals("The resource title of the class org.example.Texts is missing.", e.getMessage());
        // getClassName and getKey return the first and second arguments given to the constructor.
        assertEquals("org.example.Texts", e.getClassName());
        assertEquals("title", e.getKey());
    }

    @Test
    void everyKeyConstantHasItsText() throws Exception {
        // Maps each exception class to the accessor whose bundle holds its keys; the io classes
        // share one accessor and the standard classes another.
        Map<Class<?>, ResourceAccessor> accessors = Map.of(
                SAPIOException.class, IOResourceAccessor.getInstance(),
                SAPFileNotFoundException.class, IOResourceAccessor.getInstance(),
                SAPIllegalAccessException.class, StandardResourceAccessor.getInstance(),
                SAPIllegalArgumentException.class, StandardResourceAccessor.getInstance(),
                SAPNullPointerException.class, StandardResourceAccessor.getInstance(),
                SAPNumberFormatException.class, StandardResourceAccessor.getInstance(),
                SAPUnsupportedOperationException.class, StandardResourceAccessor.getInstance(),
                SAPMissingResourceException.class, UtilResourceAccessor.getInstance());
        int keys = 0;
        for (Map.Entry<Class<?>, ResourceAccessor> entry : accessors.entrySet()) {
            for (Field field : entry.getKey().getFields()) {
                // getFields returns public fields, inherited ones included, so an inherited
                // constant is checked again for the subclass.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    String key = (String) field.get(null);
                    // getMessageText throws MissingResourceException for an absent key, which
                    // fails the test; the key serves as the assertion message.
                    assertFalse(entry.getValue().getMessageText(Locale.ENGLISH, key).isEmpty(), key);
                    keys++;
                }
            }
        }
        // Adding or removing a key constant in any of these classes changes this total, so the
        // test catches a constant that drops out of the map.
        assertEquals(37, keys);
    }
}
