// Host platform stand-in: a base data field (F7) that keeps its listeners for the host to fire.
package kd.bos.form.field;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;

public class BasedataEdit {
    private final String key;
    private final List<BeforeF7SelectListener> listeners = new ArrayList<>();

    public BasedataEdit(String key) { this.key = key; }
    public void addBeforeF7SelectListener(BeforeF7SelectListener listener) { listeners.add(listener); }

    /** The host's part when the user opens the F7 list. */
    public BeforeF7SelectEvent fireBeforeF7Select() {
        BeforeF7SelectEvent event = new BeforeF7SelectEvent(() -> key);
        listeners.forEach(listener -> listener.beforeF7Select(event));
        return event;
    }
}
