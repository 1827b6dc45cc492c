/*
 * Binds a priority and two flags to one AppLogger, so callers pass only a message and up to three
 * values. Each method forwards to AppLogger.log and fills the missing values with null, which
 * formatMessage leaves out of the text.
 */
package com.google.android.gms.measurement.internal;

public final class LogEmitter {
    private final int level;
    private final AppLogger owner;
    private final boolean skipCheck;
    private final boolean noRemote;

    LogEmitter(AppLogger appLogger, int i, boolean flag, boolean flag1) {
        owner = appLogger;
        level = i;
        skipCheck = flag;
        noRemote = flag1;
    }

    public final void logMessage(String s) {
        owner.log(level, skipCheck, noRemote, s, null, null, null);
    }

    public final void logMessageWithArg(String s, Object obj) {
        owner.log(level, skipCheck, noRemote, s, obj, null, null);
    }

    public final void logMessageWithTwoArgs(String s, Object obj, Object obj1) {
        owner.log(level, skipCheck, noRemote, s, obj, obj1, null);
    }

    public final void logMessageWithThreeArgs(String s, Object obj, Object obj1, Object obj2) {
        owner.log(level, skipCheck, noRemote, s, obj, obj1, obj2);
    }
}
