/*
 * Writes one redacted warning or error line to the persisted log, as the background work scheduled
 * by AppLogger.log. On its first run for an AppLogger it also sets that logger's shared sample
 * fields.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.PathBuilder;

final class ErrorLogTask implements Runnable {
    private final AppLogger owner;
    private final int level;
    private final String message;
    private final Object firstArg;
    private final Object secondArg;
    private final Object thirdArg;

    ErrorLogTask(AppLogger owner, int level, String message, Object firstArg, Object secondArg, Object thirdArg) {
        this.owner = owner;
        this.level = level;
        this.message = message;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        AppPreferences prefs = owner.core.getPrefsStore();
        // When the persisted config is not ready, the line is dropped and a logcat error is
        // printed instead.
        if (!prefs.isInitialized()) {
            owner.printLog(6, "Persisted config not initialized. Not logging error/warn");
            return;
        }
        // The sample mode and code are filled only once per AppLogger, by the first task that
        // finds them unset.
        if (owner.sampleMode == 0) {
            boolean sampled = owner.getFlagStore().isSampled();
            owner.ensureInitialized();
            owner.sampleMode = sampled ? 'C' : 'c';
        }
        if (owner.lastSampleCode < 0L) {
            owner.getFlagStore().reset();
            owner.lastSampleCode = 22048L;
        }
        // The level indexes a nine-character table, which is why AppLogger.log clamps it to 0..8.
        // The line is "2", that character, the sample mode, the sample code, a colon and the
        // redacted message, clipped to 1024 characters.
        char marker = "01VDIWEA?".charAt(level);
        char mode = owner.sampleMode;
        long code = owner.lastSampleCode;
        String formatted = AppLogger.formatMessage(true, message, firstArg, secondArg, thirdArg);
        int capacity = PathBuilder.lengthPlus(formatted, 24);
        String full = new StringBuilder(capacity).append("2").append(marker).append(mode).append(code).append(":").append(formatted).toString();
        String clipped = full.length() > 1024 ? full.substring(0, 1024) : full;
        prefs.logWriter.write(clipped);
    }
}
