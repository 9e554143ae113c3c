/*
 * A form plugin that applies the same PRO_QUO license gate as the bill plugin, to plain dynamic
 * forms. Each event calls FeatureCheckUtil again. Opening, clicks and operations are cancelled
 * when there is no license, while new-data creation only shows the message. Subclasses must call
 * super in their overrides, or the gate for that stage is lost.
 */
package kd.scm.common.plugin;

import java.util.EventObject;

import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.license.api.LicenseCheckResult;
import kd.scm.common.util.FeatureCheckUtil;

/**
 *@desciption 采购报价APP许可校验
 */
public class AbstractQuoFormPlugin extends AbstractFormPlugin {

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
        // With no license the open is cancelled, and the form named by the check result is shown
        // instead.
        LicenseCheckResult checkResult = FeatureCheckUtil.checkNewFeature("PRO_QUO");
        if (!checkResult.getHasLicense()) {
            e.setCancel(true);
            e.setCancelMessage(checkResult.getMsg());
            e.setCancelFormShowParameter(checkResult.getCancelFormShowParameter());
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        // This only warns: the data already exists, and the click and operation checks stop any
        // further action.
        super.afterCreateNewData(e);
        LicenseCheckResult checkResult = FeatureCheckUtil.checkNewFeature("PRO_QUO");
        if (!checkResult.getHasLicense()) {
            this.getView().showMessage(checkResult.getMsg());
            return;
        }
    }

    @Override
    public void beforeClick(BeforeClickEvent evt) {
        super.beforeClick(evt);
        // Every control click is checked, not just certain buttons, so without a license no click
        // handler runs.
        LicenseCheckResult checkResult = FeatureCheckUtil.checkNewFeature("PRO_QUO");
        if (!checkResult.getHasLicense()) {
            this.getView().showMessage(checkResult.getMsg());
            evt.setCancel(true);
            return;
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        LicenseCheckResult checkResult = FeatureCheckUtil.checkNewFeature("PRO_QUO");
        if (!checkResult.getHasLicense()) {
            args.setCancel(true);
            args.setCancelMessage(checkResult.getMsg());
            return;
        }
    }
}
