package com.threed.jpct;

import android.util.Log;

import java.io.IOException;
import java.io.Writer;

/**
 * A logging helper class. All messages will be redirected to the Android log.
 */
public class Logger {

	public static final int ERROR = 0;
	public static final int WARNING = 1;
	public static final int WARN = WARNING;
	public static final int MESSAGE = 2;
	public static final int INFO = MESSAGE;
	public static final int DEBUG = 3;
	public static final int VERBOSE = DEBUG;

	/**
	 * Only indexed for ERROR and WARNING, because only severities below MESSAGE get a prefix.
	 */
	private static final String[] LEVEL_PREFIXES = { "ERROR: ", "WARNING: ", "MESSAGE: " };

	public static final int MODE_SILENT = 0;
	public static final int MODE_EXIT = 1;
	public static final int MODE_THROW = 2;
	/**
	 * MODE_LOG has the same value as MODE_SILENT. Both log and continue.
	 */
	public static final int MODE_LOG = 0;

	// By default, throw RuntimeException.
	private static int mode = MODE_THROW;

	// By default, log everything up to MESSAGE.
	private static int logLevel = MESSAGE;

	/**
	 * Sets the mode of this logger. If the mode is set to <code>MODE_LOG</code>, the execution continues normal. If <code>MODE_EXIT</code> is set, this logger will call <code>System.exit(-99)</code> if a message with an error level is received. If <code>MODE_THROW</code> is set, a RuntimeException will be thrown instead with containing the message as it's message. By default, the mode is set to <code>MODE_THROW</code>.
	 * 
	 * @param mode
	 *            the mode this logger will operate in
	 */
	public static void setMode(int mode) {
		Logger.mode = mode;
	}

	/**
	 * Sets the lowest priority for the messages that will be processed by this logger. The default value is MESSAGE, which means all messages with a lower priority will be ignored.
	 * 
	 * The constant values for different severities (or message priorities) ERROR, WARNING (shared with WARN), MESSAGE (shared with INFO), and DEBUG (shared with VERBOSE).
	 * 
	 * @param logLevel
	 *            the lowest severity
	 */
	public static void setLogLevel(int logLevel) {
		Logger.logLevel = logLevel;
	}

	/**
	 * Returns the current severity level of this logger.
	 * 
	 * The constant values for different severities (or message priorities): <code>ERROR, WARNING</code> (shared with <code>WARN</code>), <code>MESSAGE</code> (shared with <code>INFO</code>), and <code>DEBUG</code> (shared with <code>VERBOSE</code>).
	 * 
	 * @return the current severity level of this logger.
	 */
	public static int getLogLevel() {
		return logLevel;
	}

	/**
	 * Logs a message to the logger at priority MESSAGE.
	 * 
	 * @param message
	 *            the message that will be logged.
	 */
	public static void log(String message) {
		logMessage(message, MESSAGE);
	}

	/**
	 * Logs an error to the logger at priority ERROR.
	 * 
	 * @param t
	 *            the exception that will be logged.
	 */
	public static void logError(Throwable t) {
		String message = Log.getStackTraceString(t);
		logMessage(message, ERROR);
	}

	/**
	 * Logs an error to the logger at the specified priority.
	 * 
	 * @param t
	 *            the exception that will be logged.
	 * @param severity
	 *            the priority of the message.
	 */
	public static void logThrowable(Throwable t, int severity) {
		String message = Log.getStackTraceString(t);
		logMessage(message, severity);
	}

	/**
	 * Returns true if DEBUG log level is set.
	 */
	public static boolean isDebugEnabled() {
		return (logLevel == DEBUG);
	}

	/**
	 * Logs a String to the logger.
	 * 
	 * @param message
	 *            the message that will be logged.
	 * @param severity
	 *            the priority of the message.
	 */
	public static void logMessage(String message, int severity) {
		// Lower numbers are more severe. With logLevel MESSAGE (2), DEBUG (3) is dropped. A
		// negative severity passes any level and is then clipped to DEBUG, so it is logged without
		// a prefix and never throws.
		if (severity <= logLevel) {
			// Clip invalid values.
			if (severity < 0 || severity > DEBUG)
				severity = DEBUG;

			if (severity < MESSAGE) {
				message = "[ " + System.currentTimeMillis() + " ] - " + LEVEL_PREFIXES[severity] + message;
			}

			// Every severity goes to the info log under one tag.
			Log.i("jPCT-AE", message);

			// The message is logged before the exit or throw. With the default MODE_THROW,
			// logError always throws.
			if (severity == ERROR) {
				if (mode == MODE_EXIT) {
					System.exit(-99);
				} else if (mode == MODE_THROW)
					throw new RuntimeException(message);
			}
		}
	}

	/**
	 * Gets a Writer object that can be used to log directly to the Logger. <b>The writer is not thread safe, though!</b>
	 * 
	 * @return The Writer instance
	 */
	static Writer getWriter() {
		return new Writer() {

			private StringBuilder buffer = new StringBuilder();

			// After close the buffer is null, so later writes and flushes do nothing.
			public void close() throws IOException {
				flush();
				buffer = null;
			}

			public void flush() throws IOException {
				if (buffer == null)
					return;
				// Output is logged at MESSAGE priority, so it is dropped when logLevel is below
				// MESSAGE.
				log(buffer.toString());
				buffer.setLength(0);
			}

			public void write(char[] buffer, int offset, int count) throws IOException {
				if (this.buffer == null)
					return;

				char[] sub = null;

				// Copies only when the slice is not the whole array.
				if (offset != 0 || count + offset != buffer.length) {
					sub = new char[count];
					System.arraycopy(buffer, offset, sub, 0, count);
				}
				else
					sub = buffer;

				String asString = String.valueOf(sub);
				// Only the first newline in one write splits the text. For "a\nb\nc", "a" is
				// logged and "b\nc" stays buffered until the next flush.
				int pos = asString.indexOf('\n');

				if (pos != -1) {
					String portion = asString.substring(0, pos);

					this.buffer.append(portion);
					flush();

					// A trailing newline leaves nothing to carry over.
					if (pos < asString.length() - 1) {
						String rest = asString.substring(pos + 1);
						this.buffer.append(rest);
					}
				} else {
					this.buffer.append(asString);
				}

			}

		};
	}

}
