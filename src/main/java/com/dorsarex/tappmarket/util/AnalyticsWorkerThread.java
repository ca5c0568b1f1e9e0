/*
 * Runs posted Runnables one at a time, in posting order, on one background thread that starts as
 * soon as it is constructed. The worker drains the shared queue and logs any Exception a task
 * throws, together with the task's stored stack trace. It then waits on the queue's monitor until
 * a post or close calls notifyAll. close only sets a flag, so the current drain finishes, the loop
 * ends, and tasks added afterwards never run.
 */
package com.dorsarex.tappmarket.util;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class AnalyticsWorkerThread extends Thread implements Closeable {
  private static final String TAG = AnalyticsWorkerThread.class.getSimpleName();
  final ConcurrentLinkedQueue<QueuedTask> queue = new ConcurrentLinkedQueue<>();
  /**
   * volatile so the worker thread sees a close made from another thread.
   */
  private volatile boolean closed = false;

  public AnalyticsWorkerThread() {
    super("WorkerThread");
    start();
  }

  /**
   * A null trace returns the message unchanged; an empty array still adds one newline after it.
   */
  public static String appendStackTrace(String message, StackTraceElement[] stackTrace) {
    if (stackTrace != null) {
      StringBuilder sb = new StringBuilder();
      sb.append(message).append("\n");
      for (StackTraceElement element : stackTrace) {
        sb.append(element).append("\n");
      }
      message = sb.toString();
    }
    return message;
  }

  public void post(Runnable runnable, boolean reportOnly) {
    postWithStack(runnable, captureStackTrace(), reportOnly);
  }

  public void postWithStack(Runnable runnable, StackTraceElement[] stackTrace, boolean reportOnly) {
    queue.add(new QueuedTask(runnable, stackTrace, reportOnly));
    synchronized (queue) {
      queue.notifyAll();
    }
  }

  public StackTraceElement[] captureStackTrace() {
    return null;
  }

  @Override
  public void close() throws IOException {
    closed = true;
    synchronized (queue) {
      queue.notifyAll();
    }
  }

  @Override
  public void run() {
    while (!closed) {
      for (QueuedTask queuedTask; (queuedTask = queue.poll()) != null; ) {
        try {
          queuedTask.runnable.run();
        } catch (Exception e) {
          Log.e(TAG, appendStackTrace("Problem in analytics looper", queuedTask.stackTrace), e);
        }
      }
      synchronized (queue) {
        // Rechecking emptiness while holding the monitor means a task added after the drain is
        // seen here. A later post can only notify once wait has released the monitor, so no
        // wake-up is lost.
        if (queue.isEmpty() && !closed) {
          try {
            queue.wait();
          } catch (InterruptedException e) {
            Log.e(TAG, "Unexpected interrupt of analytics looper", e);
          }
        }
      }
    }
    Log.i(TAG, "Worker thread closed");
  }

  private class QueuedTask {
    final StackTraceElement[] stackTrace;
    final Runnable runnable;
    final boolean reportOnly;

    QueuedTask(Runnable runnable, StackTraceElement[] stackTrace, boolean reportOnly) {
      this.stackTrace = stackTrace != null ? stackTrace.clone() : new StackTraceElement[0];
      this.runnable = runnable;
      this.reportOnly = reportOnly;
    }
  }
}
