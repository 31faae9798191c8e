/*
 * Runs when a work timer expires for one work spec id. Under the timer's lock it removes the id's
 * runnable entry and its listener, then hands the timeout to that listener as a TimedWorkHandler.
 */
package app.work;

import app.scheduling.TimedWorkHandler;
import app.workcore.WorkLogger;

/**
 * Reports a work spec whose time limit ran out, or logs that its timer already completed.
 */
public final class WorkTimeoutRunnable implements Runnable {

    public final WorkTimer workTimer;
    public final String workSpecId;

    public WorkTimeoutRunnable(WorkTimer workTimer,
                               String workSpecId) {
        this.workTimer = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        synchronized (workTimer.lock) {
            // The entry is removed before the listener is handled. A timer that was already
            // removed finds nothing here and only logs, so each registration triggers at most one
            // time-limit call.
            if (workTimer.runnables.remove(workSpecId) != null) {
                TimeLimitListener listener = workTimer.listeners.remove(workSpecId);
                if (listener != null) {
                    // The listener is cast, so any listener stored for a timed spec must be a
                    // TimedWorkHandler.
                    TimedWorkHandler handler = (TimedWorkHandler) listener;
                    WorkLogger.get().log(TimedWorkHandler.TAG,
                            String.format("Exceeded time limits on execution for %s", workSpecId),
                            new Throwable[0]);
                    // handleTimeLimit runs while the timer lock is still held.
                    handler.handleTimeLimit();
                }
            } else {
                WorkLogger.get().log("WrkTimerRunnable",
                        String.format("Timer with %s is already marked as complete.", workSpecId));
            }
        }
    }
}
