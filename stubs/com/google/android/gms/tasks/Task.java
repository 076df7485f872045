// Stand-in for Google Play services' Task: the outcome of a call, completed once with a result or
// an exception.
package com.google.android.gms.tasks;

public final class Task<T> {
    private boolean complete;
    private Exception exception;

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public void setResult(T result) {
        complete(null);
    }

    public void setException(Exception e) {
        complete(e);
    }

    private void complete(Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        exception = e;
    }
}
