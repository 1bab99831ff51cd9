import com.sap.exception.BaseException;
import com.sap.exception.standard.SAPIllegalArgumentException;
import com.sap.exception.standard.StandardResourceAccessor;
import com.sap.tc.logging.Location;

import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Uses the library as a caller would. Run after the build with
 * java -cp target/classes example/Example.java
 */
public class Example {

    static void resize(String name) {
        if (name == null) {
            // The array holds the arguments for the pattern of PARAMETER_NULL, here the name of
            // the null parameter.
            throw new SAPIllegalArgumentException(SAPIllegalArgumentException.PARAMETER_NULL, new Object[] {"name"});
        }
    }

    public static void main(String[] args) {
        try {
            resize(null);
        } catch (SAPIllegalArgumentException e) {
            System.out.println(e.getMessage());
        }

        Location location = Location.getLocation("example.Resize");
        // A constructor with a Location logs the exception at once, to the location's trace.
        BaseException e = new BaseException(location, StandardResourceAccessor.getInstance(),
                SAPIllegalArgumentException.PARAMETER_TOO_HIGH, new Object[] {"size", 12345.5, 10000},
                new FileNotFoundException("sizes.txt"));
        // The same text in two locales: the numbers take each locale's separators, 12,345.5 in
        // English and 12.345,5 in German.
        System.out.println(e.getLocalizedMessage(Locale.ENGLISH));
        System.out.println(e.getLocalizedMessage(Locale.GERMAN));
        System.out.println(e.getNestedLocalizedMessage());
        // Logs a second time, by the settings the constructor set.
        e.log();
    }
}
