/*
 * Holds one data-pack offer as plain strings, numbers included, so validity or price values such
 * as "30" stay text until a caller parses them. The fifteen-argument constructor is the path
 * DbBackend uses for each cursor row; the no-argument constructor plus setters builds a record
 * field by field. Nothing is checked or converted: each getter returns exactly what was last
 * stored, null if nothing was.
 */
package mobi.zentalia.mobiledatabd.Adaptor;

public class DataModel {

    /**
     * The _id, data and serial fields are not set by the fifteen-argument constructor; they stay
     * null unless their setters are called.
     */
    private String _id;
    private String data;
    private String serial;
    private String operator;
    private String dataVolume;
    private String validity;
    private String taka;
    private String ussdCode;
    private String smsCode;
    private String sendTo;
    private String packageName;
    private String validFor;
    private String dataBlanceCheck;
    private String dataBlanceCheckSms;
    private String deactivateUssd;
    private String deactivateSms;
    private String others;
    private String blanceCheck;


    public DataModel() {


    }

    /**
     * Parameter order matters because all fifteen are Strings and the compiler cannot catch a
     * swap: deactivateSms comes before deactivateUssd here, the reverse of their getter order in
     * this class. DbBackend passes them in this same order, so a change here must be mirrored
     * there.
     */
    public DataModel(

            String operator, String dataVolume, String validity, String taka, String ussdCode
            , String smsCode, String sendTo, String packageName, String validFor, String dataBlanceCheck
            , String dataBlanceCheckSms, String deactivateSms, String deactivateUssd, String others, String blanceCheck) {

        this.operator = operator;
        this.dataVolume = dataVolume;
        this.validity = validity;
        this.taka = taka;
        this.ussdCode = ussdCode;
        this.smsCode = smsCode;
        this.sendTo = sendTo;
        this.packageName = packageName;
        this.validFor = validFor;
        this.dataBlanceCheck = dataBlanceCheck;
        this.dataBlanceCheckSms = dataBlanceCheckSms;
        this.deactivateSms = deactivateSms;
        this.deactivateUssd = deactivateUssd;
        this.others = others;
        this.blanceCheck = blanceCheck;


    }

    /**
     * Returns the _id value, which only set_id can supply.
     */
    public String get_id() {
        return _id;

    }

    public void set_id(String _Id) {
        this._id = _Id;

    }


    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * The data value is separate from dataVolume; DbBackend filters on a data column but never
     * reads it back into a record.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    public String getDataVolume() {
        return dataVolume;
    }

    public void setDataVolume(String dataVolume) {
        this.dataVolume = dataVolume;
    }

    /**
     * Validity is text; DataAdapter wraps it as "Valid:" plus the value plus " Days".
     */
    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getTaka() {
        return taka;
    }

    public void setTaka(String taka) {
        this.taka = taka;
    }

    public String getUssdCode() {
        return ussdCode;
    }

    public void setUssdCode(String ussdCode) {
        this.ussdCode = ussdCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getValidFor() {
        return validFor;
    }

    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }

    public String getDataBlanceCheck() {
        return dataBlanceCheck;
    }

    public void setDataBlanceCheck(String dataBlanceCheck) {
        this.dataBlanceCheck = dataBlanceCheck;
    }

    public String getDataBlanceCheckSms() {
        return dataBlanceCheckSms;
    }

    public void setDataBlanceCheckSms(String dataBlanceCheckSms) {
        this.dataBlanceCheckSms = dataBlanceCheckSms;
    }

    public String getDeactivateSms() {
        return deactivateSms;
    }

    public void setDeactivateSms(String deactivateSms) {
        this.deactivateSms = deactivateSms;
    }

    public String getDeactivateUssd() {
        return deactivateUssd;
    }

    public void setDeactivateUssd(String deactivateUssd) {
        this.deactivateUssd = deactivateUssd;
    }

    /**
     * DataAdapter treats the exact value "blank" as empty and shows the operator instead.
     */
    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getBlanceCheck() {
        return blanceCheck;
    }

    public void setBlanceCheck(String blanceCheck) {
        this.blanceCheck = blanceCheck;
    }
}
