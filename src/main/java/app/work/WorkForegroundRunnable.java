/*
 * Decides whether a worker needs its foreground step and signals the outcome through the future
 * field. When the work spec asks for foreground and power save is off, run chains two
 * ForegroundSetupStep tasks on the task executor's background executor. Step 0 is submitted first,
 * and step 1 runs as a listener once a local future shared by both steps completes. In every other
 * case the future field is completed with null at once.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.concurrent.Executor;

import app.compat.PowerSaveChecker;
import app.executors.TaskExecutor;
import app.futures.SettableFuture;
import app.workcore.ForegroundUpdater;
import app.workcore.WorkLogger;
import app.workspec.WorkSpec;

/**
 * Runs the foreground step of a {@link ListenableWorker} and completes {@link #future} once it is done.
 */
public final class WorkForegroundRunnable implements Runnable {

    public static final String TAG = WorkLogger.tag("WorkForegroundRunnable");

    public final ForegroundUpdater foregroundUpdater;
    /**
     * Callers observe this future. run sets it directly only when the foreground step is skipped;
     * otherwise the setup steps receive this runnable and can reach it from there.
     */
    public final SettableFuture future = new SettableFuture();
    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(
            Context context,
            WorkSpec workSpec,
            ListenableWorker worker,
            DefaultForegroundUpdater foregroundUpdater,
            TaskExecutor taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void run() {
        // The foreground step is skipped under power save even when the spec requests it.
        if (workSpec.runInForeground && !PowerSaveChecker.isEnabled()) {
            // This local future shadows the field and links the two steps; step 1 is registered on
            // it and runs once it completes.
            final SettableFuture future = new SettableFuture();
            // The task executor holds its background executor in field t.
            ((Executor) ((androidx.activity.result.d_2) taskExecutor).t)
                    .execute(new ForegroundSetupStep(this, future, 0));
            future.addListener(
                    new ForegroundSetupStep(this, future, 1),
                    (Executor) ((androidx.activity.result.d_2) taskExecutor).t);
        } else {
            future.set(null);
        }
    }
}
