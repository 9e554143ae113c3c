// Host platform stand-in: the event before a form opens.
package kd.bos.form.events;

import kd.bos.form.FormShowParameter;

public class PreOpenFormEventArgs extends CancelEventArgs {
    private FormShowParameter cancelFormShowParameter;

    public FormShowParameter getCancelFormShowParameter() { return cancelFormShowParameter; }
    public void setCancelFormShowParameter(FormShowParameter parameter) { this.cancelFormShowParameter = parameter; }
}
