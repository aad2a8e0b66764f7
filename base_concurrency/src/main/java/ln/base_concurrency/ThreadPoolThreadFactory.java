package ln.base_concurrency;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} that names its threads with a prefix and a running counter.
 */
public class ThreadPoolThreadFactory implements ThreadFactory {
    /**
     * Constructor.
     */
    public ThreadPoolThreadFactory() {
        // Default prefix, giving names ThreadPoolThread(0), ThreadPoolThread(1) and so on.
        this("ThreadPoolThread");
    }

    /**
     * Constructor.
     *
     * @param prefix A {@link String} representing the name prefix
     */
    public ThreadPoolThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    /**
     * An {@link AtomicInteger} used as a counter.
     */
    private final AtomicInteger counter = new AtomicInteger(0);

    /**
     * A {@link String} representing the name prefix.
     */
    private final String prefix;

    /**
     * Constructs a new Thread named after the prefix and the current counter value, with an
     * uncaught exception handler that prints the exception to {@link System#err}.
     *
     * @param runnable a runnable to be executed by new thread instance
     * @return constructed thread
     */
    @Override
    public Thread newThread(Runnable runnable) {
        // The name takes the counter and moves it on in one atomic step, so numbering starts at 0.
        Thread thread = new Thread(runnable, prefix + "(" + counter.getAndIncrement() + ")");
        // Replaces the default uncaught exception handling; the message and the stack trace both
        // go to System.err.
        thread.setUncaughtExceptionHandler((t, exception) -> {
            System.err.println("Thread " + t + " caught exception");
            exception.printStackTrace();
        });

        return thread;
    }
}
