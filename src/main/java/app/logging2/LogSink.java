/*
 * Log destination with one method per severity, each taking a tag, a message and a throwable.
 */
package app.logging2;

import app.shared.Message;
import app.shared.Tag;

public interface LogSink {
	void debug(Tag tag, Message message, Throwable throwable);

	void error(Tag tag, Message message, Throwable throwable);

	void info(Tag tag, Message message, Throwable throwable);

	void warning(Tag tag, Message message, Throwable throwable);
}
