package app.scheduler;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks and schedules the execution of a {@link WorkSpec} using a {@link RunnableScheduler}.
 */
public class DelayedWorkTracker {

    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final Scheduler delegate;
    private final RunnableScheduler runnableScheduler;

    private final Map<String, Runnable> runnables;

    public DelayedWorkTracker(Scheduler workScheduler,
                              RunnableScheduler runnableScheduler) {
        this.delegate = workScheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<>();
    }

    /**
     * Schedules the execution of a {@link WorkSpec} at the time denoted by
     * {@code workSpec.calculateNextRunTime()}.  Any previous scheduling of the same {@link WorkSpec}
     * is canceled.
     *
     * @param workSpec The {@link WorkSpec} to be scheduled and executed.
     */
    public void schedule(final WorkSpec workSpec) {
        // Any pending run for the same id is cancelled first, so at most one runnable per work id
        // is outstanding.
        Runnable runnable = runnables.remove(workSpec.id);
        if (runnable != null) {
            runnableScheduler.cancel(runnable);
        }

        runnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG,
                        String.format("Scheduling work %s", workSpec.id));
                delegate.schedule(workSpec);
            }
        };

        // Entries are removed only by schedule or cancel, not when the runnable runs.
        runnables.put(workSpec.id, runnable);

        long now = System.currentTimeMillis();
        // The delay is relative to the wall clock. For example, calculateNextRunTime() of 10_000 at now 9_000 gives
        // 1_000 ms, and a time already past gives a negative value.
        long delay = workSpec.calculateNextRunTime() - now;

        runnableScheduler.scheduleWithDelay(delay, runnable);
    }

    /**
     * Stops and cancels the scheduled execution for a {@link WorkSpec} if any.
     *
     * @param workSpecId The {@link WorkSpec} id to be canceled.
     */
    public void cancel(String workSpecId) {
        Runnable runnable = runnables.remove(workSpecId);
        if (runnable != null) {
            runnableScheduler.cancel(runnable);
        }
    }
}
