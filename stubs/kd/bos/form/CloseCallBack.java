// Host platform stand-in: the plug-in and action told when a form closes.
package kd.bos.form;

public class CloseCallBack {
    private final String pluginName;
    private final String actionId;

    public CloseCallBack(String pluginName, String actionId) {
        this.pluginName = pluginName;
        this.actionId = actionId;
    }

    public String getPluginName() { return pluginName; }
    public String getActionId() { return actionId; }
}
