/*
 * Checks NullCheckHelper's rules. Non-null values pass silently, and a null throws
 * NullPointerException with a message naming the check. The helper's own frames are removed from
 * the stack trace, so it points at the caller. It also checks that objectsEqual compares with
 * equals and treats two nulls as equal.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class NullCheckHelperTest {

    @Test
    public void parameterNullNamesTheCaller() {
        // An empty string is not null, so it must pass.
        NullCheckHelper.checkParameterNotNull("", "p");
        try {
            NullCheckHelper.checkParameterNotNull(null, "p");
            fail();
        } catch (NullPointerException e) {
            // The message is built from the caller's class and method names, so renaming this test
            // changes the expected text.
            assertEquals("Parameter specified as non-null is null: method "
                    + "app.util.NullCheckHelperTest.parameterNullNamesTheCaller, parameter p", e.getMessage());
            // The top frame must be this test method, not the helper.
            assertEquals("parameterNullNamesTheCaller", e.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void nullChecks() {
        assertEquals("x must not be null", assertThrows(NullPointerException.class,
                () -> NullCheckHelper.checkNotNullWithMessage(null, "x")).getMessage());
        for (StackTraceElement element : assertThrows(NullPointerException.class,
                () -> NullCheckHelper.checkNotNull(null)).getStackTrace()) {
            // No frame in the whole trace may belong to the helper class.
            assertFalse(element.getClassName().equals(NullCheckHelper.class.getName()));
        }
        NullCheckHelper.checkNotNull("");
        NullCheckHelper.checkNotNullWithMessage("", "x");
    }

    @Test
    public void objectsEqual() {
        assertTrue(NullCheckHelper.objectsEqual(null, null));
        assertFalse(NullCheckHelper.objectsEqual(null, "a"));
        // A separate String instance with the same text counts as equal, so the comparison uses
        // equals, not identity.
        assertTrue(NullCheckHelper.objectsEqual("a", new String("a")));
    }
}
