// Host platform stand-in: event arguments that a plug-in may cancel.
package kd.bos.form.events;

public class CancelEventArgs {
    private boolean cancel;
    private String cancelMessage;

    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
    public String getCancelMessage() { return cancelMessage; }
    public void setCancelMessage(String cancelMessage) { this.cancelMessage = cancelMessage; }
}
