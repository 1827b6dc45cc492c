/*
 * Declares start, pause and state queries for a download tracked against a Glide Request, plus the
 * Status2 states. isRunning takes no request, unlike the other queries.
 */
package com.prilavio.micromind.viewmodel;

import com.bumptech.glide.request.Request;

public interface DownloadRequest {

    void start(Request request);

    void pause(Request request);

    boolean isRunning();

    boolean isPaused(Request request);

    boolean isCleared(Request request);

    boolean isFinished(Request request);

    public static enum Status2 {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        /**
         * True only for SUCCESS and FAILED; RUNNING, PAUSED and CLEARED are not terminal.
         */
        private final boolean terminal;

        private Status2(boolean terminal) {
            this.terminal = terminal;
        }

        boolean isTerminal() {
            return this.terminal;
        }
    }
}
