// Host platform stand-in: a form view with its data, controls and plug-ins, keeping what it is told to show.
package kd.bos.form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

public class FormView implements IDataModel {
    private final String entityId;
    private final FormShowParameter formShowParameter;
    private final DynamicObject data;
    private final List<AbstractFormPlugin> plugins;
    private final Map<String, Object> controls = new HashMap<>();
    private final List<String> shownTexts = new ArrayList<>();
    private final List<FormShowParameter> shownForms = new ArrayList<>();

    public FormView(String entityId, FormShowParameter formShowParameter, DynamicObject data, AbstractFormPlugin... plugins) {
        this.entityId = entityId;
        this.formShowParameter = formShowParameter;
        this.data = data;
        this.plugins = Arrays.asList(plugins);
        this.plugins.forEach(plugin -> plugin.setView(this));
    }

    public String getEntityId() { return entityId; }
    public FormShowParameter getFormShowParameter() { return formShowParameter; }
    /** The view is its own data model. */
    public IDataModel getModel() { return this; }

    @Override
    public DynamicObject getDataEntity() { return data; }

    /** Writes a field as a user's edit does: into that row of the form's entry, then tells the plug-ins. */
    @Override
    public void setValue(String field, Object value, int row) {
        // Writes to row `row` of the last entry collection found among the data's hash-ordered
        // values, not the entry the field belongs to as in the platform's model; on a form with
        // one entry the two agree.
        DynamicObject target = data;
        for (Object entry : data.getValues()) {
            if (entry instanceof DynamicObjectCollection) {
                target = ((DynamicObjectCollection) entry).get(row);
            }
        }
        Object oldValue = target.get(field);
        target.set(field, value);
        PropertyChangedArgs args = new PropertyChangedArgs(() -> field, new ChangeData(row, target, oldValue, value));
        plugins.forEach(plugin -> plugin.propertyChanged(args));
    }

    public void addControl(String key, Object control) { controls.put(key, control); }
    @SuppressWarnings("unchecked")
    public <T> T getControl(String key) { return (T) controls.get(key); }
    public void showMessage(String message) { shownTexts.add(message); }
    public void showSuccessNotification(String message) { shownTexts.add(message); }
    public void showForm(FormShowParameter parameter) { shownForms.add(parameter); }
    public List<String> getShownTexts() { return shownTexts; }
    public List<FormShowParameter> getShownForms() { return shownForms; }
}
