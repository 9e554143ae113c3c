// Host platform stand-in: the event before an operation runs.
package kd.bos.form.events;

public class BeforeDoOperationEventArgs extends CancelEventArgs {
}
