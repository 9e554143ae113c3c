// Host platform stand-in: the form plug-in base, whose events do nothing until a plug-in overrides them.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.FormView;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.PreOpenFormEventArgs;

public abstract class AbstractFormPlugin {
    private FormView view;

    public void setView(FormView view) { this.view = view; }
    public FormView getView() { return view; }
    public IDataModel getModel() { return view.getModel(); }
    public String getPluginName() { return getClass().getName(); }
    public void registerListener(EventObject e) { }
    public void preOpenForm(PreOpenFormEventArgs e) { }
    public void afterCreateNewData(EventObject e) { }
    public void beforeBindData(EventObject e) { }
    public void propertyChanged(PropertyChangedArgs e) { }
    public void beforeClick(BeforeClickEvent evt) { }
    public void beforeDoOperation(BeforeDoOperationEventArgs args) { }
    public void afterDoOperation(AfterDoOperationEventArgs e) { }
    public void closedCallBack(ClosedCallBackEvent e) { }
}
