// Host platform stand-in: the licence service and its check result. The service always refuses.
package kd.bos.license.api;

import kd.bos.form.FormShowParameter;

public class LicenseCheckResult {
    private final String msg;
    private final FormShowParameter cancelFormShowParameter = new FormShowParameter();

    private LicenseCheckResult(String feature) {
        msg = "No licence for feature " + feature;
        cancelFormShowParameter.setFormId("bos_licensenotice");
    }

    public static LicenseCheckResult checkFeature(String feature) { return new LicenseCheckResult(feature); }
    /**
     * Fixed to false here, whereas the platform's check answers from the licence actually
     * installed.
     */
    public boolean getHasLicense() { return false; }
    public String getMsg() { return msg; }
    public FormShowParameter getCancelFormShowParameter() { return cancelFormShowParameter; }
}
