package app.scheduler;

import androidx.work.impl.model.p_2;
import androidx.work.n_2;
import androidx.work.v_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks and schedules the execution of a {@link p_2} using a {@link v_2}.
 */
public class DelayedWorkTracker {

    static final String TAG = n_2.f("DelayedWorkTracker");

    final WorkScheduler delegate;
    private final v_2 runnableScheduler;

    private final Map<String, Runnable> runnables;

    public DelayedWorkTracker(WorkScheduler workScheduler,
                              v_2 runnableScheduler) {
        this.delegate = workScheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<>();
    }

    /**
     * Schedules the execution of a {@link p_2} at the time denoted by
     * {@code workSpec.a()}.  Any previous scheduling of the same {@link p_2}
     * is canceled.
     *
     * @param workSpec The {@link p_2} to be scheduled and executed.
     */
    public void schedule(final p_2 workSpec) {
        // Any pending run for the same id is cancelled first, so at most one runnable per work id
        // is outstanding.
        Runnable runnable = runnables.remove(workSpec.a);
        if (runnable != null) {
            runnableScheduler.b(runnable);
        }

        runnable = new Runnable() {
            @Override
            public void run() {
                n_2.c().a(TAG,
                        String.format("Scheduling work %s", workSpec.a));
                delegate.schedule(workSpec);
            }
        };

        // Entries are removed only by schedule or cancel, not when the runnable runs.
        runnables.put(workSpec.a, runnable);

        long now = System.currentTimeMillis();
        // The delay is relative to the wall clock. For example, a() of 10_000 at now 9_000 gives
        // 1_000 ms, and a time already past gives a negative value.
        long delay = workSpec.a() - now;

        runnableScheduler.a(delay, runnable);
    }

    /**
     * Stops and cancels the scheduled execution for a {@link p_2} if any.
     *
     * @param workSpecId The {@link p_2} id to be canceled.
     */
    public void cancel(String workSpecId) {
        Runnable runnable = runnables.remove(workSpecId);
        if (runnable != null) {
            runnableScheduler.b(runnable);
        }
    }
}
