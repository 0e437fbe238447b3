/*
 * Null checks that throw NullPointerException with a stack trace cut so that it starts at the code
 * that called in, not inside this class. checkParameterNotNull builds its message from the
 * caller's class and method names, read at a fixed stack depth, joined with decrypted text and the
 * parameter name. checkNotNullWithMessage appends decrypted text to the given message. Both pass
 * the exception through trimOwnStackTrace before throwing. Most other public methods are one-line
 * forwards to StringBuilder, StackTraceElement, Thread or AesCrypto calls.
 */
package app.util;

import ibrhop.msypg.crypto.AesCrypto;

import java.util.Arrays;

public class NullCheckHelper {

    private NullCheckHelper() {
    }

    public static StringBuilder appendText(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static String buildString(StringBuilder builder) {
        return builder.toString();
    }

    public static Throwable trimStackTraceFor(Throwable throwable, String className) {
        return trimStackTrace(throwable, className);
    }

    public static StringBuilder appendMethodName(StringBuilder builder, String methodName) {
        return builder.append(methodName);
    }

    public static String decodeLiteral(String encoded) {
        return AesCrypto.decryptOrEmpty(encoded);
    }

    public static String describeCaller(String paramName) {
        return buildCallerMessage(paramName);
    }

    public static boolean objectsEqual(Object left, Object right) {
        // Two nulls count as equal and a null against a non-null as unequal; otherwise the result
        // comes from left.equals.
        return left == null ? right == null : left.equals(right);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            failNullCheck();
            // failNullCheck throws before this statement runs.
            throw null;
        }
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(message);
            // The decrypted text goes after the caller's message, and the exception loses this
            // class's frames before it is thrown.
            messageBuilder.append(AesCrypto.decryptOrEmpty("d1d79c0e960d2af02fc3abd0d78ac76e7c6f73096dfb50c94d01f6cd15a0676d"));
            throw (NullPointerException)sanitizeThrowable(new NullPointerException(buildMessage(messageBuilder)));
        }
    }

    public static String methodNameOf(StackTraceElement stackTraceElement) {
        return stackTraceElement.getMethodName();
    }

    public static Throwable sanitizeException(Throwable throwable) {
        return trimOwnStackTrace(throwable);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throwParameterNull(paramName);
            throw null;
        }
    }

    public static StackTraceElement[] stackTraceOf(Thread thread) {
        return thread.getStackTrace();
    }

    private static String buildCallerMessage(String paramName) {
        // Index 6 is a fixed depth from the top of the current thread's trace, so adding or
        // removing a call between here and checkParameterNotNull changes which frame is named in
        // the message.
        StackTraceElement callerElement = stackTraceOf(Thread.currentThread())[6];
        String className = classNameOf(callerElement);
        String methodName = methodNameOf(callerElement);
        StringBuilder builder = new StringBuilder();
        // The message is built as decrypted prefix, then class name, then ".", then method name,
        // then more decrypted text, then the parameter name.
        builder.append(decodeLiteral("bae7c5a87b1d4328cd19518b446e2d7d02da1d46f8cb1a0f844bc3e801ed8b78a09f24ee9200ffd5ee4a9b3535107cb9073edc632d85eeabef69713f85315401"));
        appendClassName(builder, className);
        appendSeparator(builder, ".");
        appendMethodName(builder, methodName);
        appendText(builder, AesCrypto.decryptOrEmpty("c268ebbe3be39fda40db8223d32f095b"));
        builder.append(paramName);
        return buildString(builder);
    }

    private static <T extends Throwable> T trimOwnStackTrace(T throwable) {
        // Passing this class's own name removes the frames of the check, throw and message
        // helpers, so the trace begins at the caller.
        trimStackTraceFor(throwable, NullCheckHelper.class.getName());
        return throwable;
    }

    // Drops every frame up to and including the last one that belongs to excludedClassName.
    static <T extends Throwable> T trimStackTrace(T throwable, String excludedClassName) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int startIndex = -1;
        int length = stackTrace.length;

        // The loop keeps overwriting startIndex, so it ends on the last matching frame, not the
        // first.
        for (int i = 0; i < length; i++) {
            if (stringEquals(excludedClassName, stackTrace[i].getClassName())) {
                startIndex = i;
            }
        }

        // For example, with frames [helper, helper, caller, main] startIndex ends at 1 and
        // [caller, main] remain; with no match startIndex stays -1 and the copy from 0 keeps every
        // frame.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, startIndex + 1, length));
        return throwable;
    }

    public static void throwNullPointer() {
        throw (NullPointerException)sanitizeException(new NullPointerException());
    }

    private static void throwParameterNull(String paramName) {
        throw trimOwnStackTrace(new NullPointerException(describeCaller(paramName)));
    }

    public static StringBuilder appendClassName(StringBuilder builder, String className) {
        return builder.append(className);
    }

    public static Throwable sanitizeThrowable(Throwable throwable) {
        return trimOwnStackTrace(throwable);
    }

    public static boolean stringEquals(String excludedClassName, Object className) {
        // excludedClassName must be non-null; a null className gives false.
        return excludedClassName.equals(className);
    }

    public static void failNullCheck() {
        throwNullPointer();
    }

    public static StringBuilder appendSeparator(StringBuilder builder, String separator) {
        return builder.append(separator);
    }

    public static String classNameOf(StackTraceElement stackTraceElement) {
        return stackTraceElement.getClassName();
    }

    public static String buildMessage(StringBuilder builder) {
        return builder.toString();
    }
}
