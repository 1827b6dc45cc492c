/*
 * Sends measurement log calls to logcat and, for warnings and errors, to a persisted log. Each
 * LogEmitter field fixes a priority and two flags, then forwards to log. log prints an unredacted
 * line when the tag is loggable. At priority 5 or higher, unless its third flag is set, it also
 * schedules an ErrorLogTask that formats the same arguments again in redacted form. Both paths
 * build text through formatMessage and formatValue, and logcat output uses the tag cached by
 * getLogTag.
 */
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.GuardedBy;

import com.prilavio.micromind.viewmodel.PathBuilder;
import com.prilavio.micromind.viewmodel.Preconditions;

public final class AppLogger extends MeasurementComponent {
    /**
     * Zero until the first ErrorLogTask runs and sets it to 'C' or 'c' from the flag store's
     * isSampled result; nothing here resets it afterwards.
     */
    char sampleMode;
    /**
     * A negative value makes the next ErrorLogTask set the code; from then on the value it set is
     * kept.
     */
    long lastSampleCode;
    private final LogEmitter errorLogger;
    private final LogEmitter errorLoggerSkipCheck;
    private final LogEmitter errorLoggerNoRemote;
    private final LogEmitter warnLogger;
    private final LogEmitter warnLoggerSkipCheck;
    private final LogEmitter warnLoggerNoRemote;
    private final LogEmitter infoLogger;
    private final LogEmitter debugLogger;
    private final LogEmitter verboseLogger;
    @GuardedBy("this")
    private String appTag;

    /**
     * Returns null when no pair is stored or the pair is the EMPTY_PAIR sentinel, which is
     * compared by reference. Otherwise the second element, a colon and the first element are
     * passed to PathBuilder.concat in that order; the first element must be a String or the cast
     * fails.
     */
    public final String getSessionKey() {
        Pair pair = super.getSessionPrefs().sessionPair.get();
        if (pair == null || pair == AppPreferences.EMPTY_PAIR) {
            return null;
        }
        String s = String.valueOf(pair.second);
        String s2 = (String) pair.first;
        return PathBuilder.concat(PathBuilder.lengthPlus(s2, s.length() + 1), s, ":", s2);
    }

    /**
     * Picks the tag once under this object's lock and caches it in appTag for every later call.
     * The tag is the core's app instance id, or "FA" when that id is null, in which case the flag
     * store is refreshed first.
     */
    private final String getLogTag() {
        String str;
        synchronized (this) {
            if (appTag == null) {
                if (core.getAppInstanceId() != null) {
                    str = core.getAppInstanceId();
                } else {
                    super.getFlagStore().refresh();
                    str = "FA";
                }
                appTag = str;
            }
            str = appTag;
        }
        return str;
    }

    /**
     * Priorities 6 down to 2 are android.util.Log's ERROR, WARN, INFO, DEBUG and VERBOSE. The
     * third-flag variants exist only at 6 and 5, because log checks that flag only at 5 and above.
     */
    AppLogger(MeasurementCore measurementcore) {
        super(measurementcore);
        lastSampleCode = -1L;
        errorLogger = new LogEmitter(this, 6, false, false);
        errorLoggerSkipCheck = new LogEmitter(this, 6, true, false);
        errorLoggerNoRemote = new LogEmitter(this, 6, false, true);
        warnLogger = new LogEmitter(this, 5, false, false);
        warnLoggerSkipCheck = new LogEmitter(this, 5, true, false);
        warnLoggerNoRemote = new LogEmitter(this, 5, false, true);
        infoLogger = new LogEmitter(this, 4, false, false);
        debugLogger = new LogEmitter(this, 3, false, false);
        verboseLogger = new LogEmitter(this, 2, false, false);
    }

    /**
     * Wrapping in LoggedValue makes formatValue print the string verbatim even in redacted mode;
     * null stays null and is then formatted as empty.
     */
    protected static Object wrapSensitive(String s) {
        return s == null ? null : new LoggedValue(s);
    }

    /**
     * flag requests redaction. Null formats as "", which formatMessage skips. An Integer is
     * widened to Long so it shares the number branch. Unlisted types, Strings included, become "-"
     * when redacted.
     */
    private static String formatValue(boolean flag, Object obj) {
        String s = "";
        if (obj == null) {
            return s;
        }
        if (obj instanceof Integer) {
            obj = Long.valueOf(((Integer) obj).intValue());
        }
        StringBuilder stringbuilder;
        String s1;
        StackTraceElement astacktraceelement[];
        int i;
        int j;
        StackTraceElement stacktraceelement;
        String s3;
        if (obj instanceof Long) {
            if (!flag) {
                return String.valueOf(obj);
            }
            if (Math.abs(((Long) obj).longValue()) < 100L) {
                return String.valueOf(obj);
            }
            // Only the order of magnitude of a sensitive number is logged
            if (String.valueOf(obj).charAt(0) == '-') {
                s = "-";
            }
            // Example: 12345 has five digits, giving 10000...99999. For -12345 the sign goes on
            // both ends, giving -10000...-99999. Values from -99 to 99 were already returned
            // unchanged above.
            s1 = String.valueOf(Math.abs(((Long) obj).longValue()));
            long l = Math.round(Math.pow(10D, s1.length() - 1));
            long l1 = Math.round(Math.pow(10D, s1.length()) - 1.0D);
            int i1 = String.valueOf(s).length();
            return (new StringBuilder(i1 + 43 + i1)).append(s).append(l).append("...").append(s).append(l1).toString();
        }
        if (obj instanceof Boolean) {
            return String.valueOf(obj);
        }
        if (obj instanceof Throwable) {
            Throwable throwable1 = (Throwable) obj;
            // Redacted output keeps only the exception's class name, dropping the message that
            // toString would add.
            s1 = flag ? throwable1.getClass().getName() : throwable1.toString();
            stringbuilder = new StringBuilder(s1);
            // A frame matches when its class name, minus the last dot segment, equals
            // MeasurementCore's package, so frames from subpackages do not match.
            s1 = getPackageName(MeasurementCore.class.getCanonicalName());
            astacktraceelement = throwable1.getStackTrace();
            i = astacktraceelement.length;
            j = 0;
            // Append the first frame that comes from the measurement package
            for (; j < i; j++) {
                stacktraceelement = astacktraceelement[j];
                if (!stacktraceelement.isNativeMethod()) {
                    s3 = stacktraceelement.getClassName();
                    if (s3 != null && getPackageName(s3).equals(s1)) {
                        stringbuilder.append(": ").append(stacktraceelement);
                        break;
                    }
                }
            }
            return stringbuilder.toString();
        }
        if (obj instanceof LoggedValue) {
            return ((LoggedValue) obj).value;
        }
        if (flag) {
            return "-";
        } else {
            return String.valueOf(obj);
        }
    }

    /**
     * Parts that format to empty are skipped. The message is followed by ": " and values are
     * separated by ", ". Unredacted, message "Upload failed" with 404, null and "x" gives "Upload
     * failed: 404, x"; with an empty message the same values give "404, x".
     */
    static String formatMessage(boolean flag, String s, Object obj, Object obj1, Object obj2) {
        String s1 = s;
        if (s == null)
            s1 = "";
        s = formatValue(flag, obj);
        String s5 = formatValue(flag, obj1);
        obj = formatValue(flag, obj2);
        StringBuilder stringbuilder = new StringBuilder();
        String s2 = "";
        if (!TextUtils.isEmpty(s1)) {
            stringbuilder.append(s1);
            s1 = ": ";
        } else {
            s1 = s2;
        }
        s2 = s1;
        if (!TextUtils.isEmpty(s)) {
            stringbuilder.append(s1).append(s);
            s2 = ", ";
        }
        s1 = s2;
        if (!TextUtils.isEmpty(s5)) {
            stringbuilder.append(s2).append(s5);
            s1 = ", ";
        }
        if (!TextUtils.isEmpty(((CharSequence) (obj)))) {
            stringbuilder.append(s1).append(((String) (obj)));
        }

        return stringbuilder.toString();
    }

    /**
     * "a.b.C" gives "a.b"; a name without a dot is returned whole, and null or empty gives "".
     */
    private static String getPackageName(String s) {
        if (TextUtils.isEmpty(s)) {
            s = "";
        } else {
            int i = s.lastIndexOf('.');
            if (i != -1) {
                s = s.substring(0, i);
            }
        }
        return s;
    }

    /**
     * The first flag suppresses the logcat line and the second suppresses the persisted copy. A
     * null message works for logcat but fails checkNotNull on the persisted path.
     */
    protected final void log(int i, boolean flag, boolean flag1, String s, Object obj, Object obj1, Object obj2) {
        if (!flag && Log.isLoggable(getLogTag(), i)) {
            String sz = formatMessage(false, s, obj, obj1, obj2);
            Log.println(i, getLogTag(), sz);
        }
        if (!flag1 && i >= 5) {
            Preconditions.checkNotNull(s);
            MeasurementTaskExecutor farservicescheduler = core.getTaskRunnerInternal();
            // Without a running scheduler the persisted copy is dropped, and only a logcat error
            // is printed.
            if (farservicescheduler == null) {
                printLog(6, "Scheduler not set. Not logging error/warn");
            } else if (!farservicescheduler.isRunning()) {
                printLog(6, "Scheduler not initialized. Not logging error/warn");
            } else {
                // Keeps the level a valid index into ErrorLogTask's nine-character table. The
                // level here is already 5 or more, so in effect only 9 and above change, becoming
                // 8.
                i = Math.max(i, 0);
                if (i >= 9) {
                    i = 8;
                }
                farservicescheduler.runOnBackground(new ErrorLogTask(this, i, s, obj, obj1, obj2));
            }
        }
    }

    protected final void printLog(int i, String s) {
        Log.println(i, getLogTag(), s);
    }

    protected final boolean isLoggable(int i) {
        return Log.isLoggable(getLogTag(), i);
    }

    @Override
    protected final boolean isDisabled() {
        return false;
    }

    public final LogEmitter getErrorLogger() {
        return errorLogger;
    }

    public final LogEmitter getErrorLoggerSkipCheck() {
        return errorLoggerSkipCheck;
    }

    public final LogEmitter getErrorLoggerNoRemote() {
        return errorLoggerNoRemote;
    }

    public final LogEmitter getWarnLogger() {
        return warnLogger;
    }

    public final LogEmitter getWarnLoggerSkipCheck() {
        return warnLoggerSkipCheck;
    }

    public final LogEmitter getWarnLoggerNoRemote() {
        return warnLoggerNoRemote;
    }

    public final LogEmitter getInfoLogger() {
        return infoLogger;
    }

    public final LogEmitter getDebugLogger() {
        return debugLogger;
    }

    public final LogEmitter getVerboseLogger() {
        return verboseLogger;
    }
}
