/*
 * A list plugin that gates the list on the PRO_QUO license. It cancels the open and every
 * operation when there is no license, and only shows the message after new data is created. Click
 * handling is not gated here, unlike the bill and form plugins.
 */
package kd.scm.common.plugin;

import java.util.EventObject;

import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.scm.common.util.FeatureCheckUtil;

/**
 *@desciption 采购报价APP许可检验
 */
public class AbstractQuoListPlugin extends AbstractListPlugin {


    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
        // The check runs again on each event, so a license change takes effect on the next open or
        // operation.
        LicenseCheckResult checkResult = FeatureCheckUtil.checkNewFeature("PRO_QUO");
        if (!checkResult.getHasLicense()) {
            e.setCancel(true);
            e.setCancelMessage(checkResult.getMsg());
            e.setCancelFormShowParameter(checkResult.getCancelFormShowParameter());
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        LicenseCheckResult checkResult = FeatureCheckUtil.checkNewFeature("PRO_QUO");
        if (!checkResult.getHasLicense()) {
            this.getView().showMessage(checkResult.getMsg());
            return;
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        // Cancelling here blocks every list operation, such as new or delete, while there is no
        // license.
        LicenseCheckResult checkResult = FeatureCheckUtil.checkNewFeature("PRO_QUO");
        if (!checkResult.getHasLicense()) {
            args.setCancel(true);
            args.setCancelMessage(checkResult.getMsg());
            return;
        }
    }
}
