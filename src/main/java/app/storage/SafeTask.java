/*
 * Wraps work in a Runnable whose run method calls the subclass's execute. Any Exception it throws
 * becomes logged error lines with the stack trace, so the exception does not reach the thread that
 * runs the task.
 */
package app.storage;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Executes tasks so that unexpected exception are caught and logged.
 */
abstract class SafeTask implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } catch (final Exception e) {
            Logger.error("An unexpected Exception has been thrown. Please report the following stacktrace to INFOnline.\n");
            Logger.error("INFOnline library version 2.1.2(518)\n");
            // If formatting the stack trace fails in turn, the original trace is printed to
            // standard error, and only when debug is enabled.
            try {
                final StringWriter writer = new StringWriter();
                final PrintWriter printWriter = new PrintWriter(writer);
                e.printStackTrace(printWriter);
                printWriter.close();
                Logger.error(writer.toString());
            } catch (final Exception inException) {
                if (InfonlineCore.isDebugEnabled()) {
                    e.printStackTrace();
                }
            }
        }
    }
}
