package app.utils;

/**
 * A count shared between the thread that raises it and the runnables that show it.
 */
public final class Counter {
    public volatile int count;
}
