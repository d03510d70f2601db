/*
 * Builds ThreadFactory objects that wrap a backing factory and adjust each thread it creates.
 * build copies the builder's current settings into final locals, so later setter calls do not
 * change a factory that is already built. Any setting left null is not applied, and the thread
 * keeps the backing factory's value. Of the settings, only setDaemon can be changed through this
 * class.
 */
package threading;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {
    private String namePattern = null;
    private Boolean daemon = null;
    private Integer priority = null;
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    private ThreadFactory backingThreadFactory = null;

    private static ThreadFactory buildThreadFactory(ThreadFactoryBuilder builder) {
        final String nameFormat = builder.namePattern;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        // Falls back to Executors.defaultThreadFactory when no backing factory was set.
        final ThreadFactory backingThreadFactory = builder.backingThreadFactory != null ? builder.backingThreadFactory : Executors.defaultThreadFactory();
        // Each built factory gets its own counter, starting at 0. A pattern of worker-%d names the
        // threads worker-0, worker-1 and so on.
        final AtomicLong count = nameFormat != null ? new AtomicLong(0L) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backingThreadFactory.newThread(runnable);
                if (nameFormat != null) {
                    thread.setName(formatName(nameFormat, count.getAndIncrement()));
                }

                if (daemon != null) {
                    thread.setDaemon(daemon.booleanValue());
                }

                if (priority != null) {
                    thread.setPriority(priority.intValue());
                }

                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }

                return thread;
            }
        };
    }

    private static String formatName(String nameFormat, Object... args) {
        // Locale.ROOT keeps the formatted numbers independent of the device locale.
        return String.format(Locale.ROOT, nameFormat, args);
    }

    public ThreadFactory build() {
        return buildThreadFactory(this);
    }

    public ThreadFactoryBuilder setDaemon(boolean daemon) {
        // Stored boxed, so null can mean that no daemon flag was chosen.
        this.daemon = Boolean.valueOf(daemon);
        return this;
    }
}
