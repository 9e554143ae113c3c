/*
 * Checks that each quote plug-in base refuses work when the licence check for PRO_QUO fails.
 * Opening is cancelled with the refusal and a licence notice form, new data shows the refusal, and
 * operations are cancelled.
 */
package kd.scm.common.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EventObject;

import org.junit.jupiter.api.Test;

import kd.bos.form.FormView;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

class QuoLicencePluginTest {

    @Test
    void eachQuotePluginRefusesWithoutTheLicence() {
        String refusal = "No licence for feature PRO_QUO";
        for (AbstractFormPlugin plugin : new AbstractFormPlugin[] {new AbstractQuoBillPlugIn(), new AbstractQuoFormPlugin(), new AbstractQuoListPlugin()}) {
            FormView view = new FormView("quo_quote", null, null, plugin);
            PreOpenFormEventArgs open = new PreOpenFormEventArgs();
            plugin.preOpenForm(open);
            // The expression yields null when the event is not cancelled, so one assertion checks
            // both the flag and the message.
            assertEquals(refusal, open.isCancel() ? open.getCancelMessage() : null);
            assertEquals("bos_licensenotice", open.getCancelFormShowParameter().getFormId());

            // afterCreateNewData does not cancel anything; it shows the refusal as a message.
            plugin.afterCreateNewData(new EventObject(view));
            assertEquals(refusal, view.getShownTexts().get(0));
            BeforeDoOperationEventArgs operation = new BeforeDoOperationEventArgs();
            plugin.beforeDoOperation(operation);
            assertEquals(refusal, operation.isCancel() ? operation.getCancelMessage() : null);

            BeforeClickEvent click = new BeforeClickEvent();
            plugin.beforeClick(click);
            // The list plug-in has no click check.
            assertEquals(click.isCancel() ? 2 : 1, view.getShownTexts().size());
            assertEquals(plugin instanceof AbstractQuoListPlugin, !click.isCancel());
        }
    }
}
