/*
 * Serializable data holder for contact name, hospital name, info id and message.
 * QuickBookInfoRequest uses it as the payload type of its parsed response, through
 * QuickBookInfoResponseType.
 */
package com.brabevel.mobile.client.homepage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class QuickBookInfoBean extends YYHttpBaseModel implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable while the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = -5139041940207912624L;

    private String contactName;
    
    private String hospitalName;
    
    private String infoId;
    
    private String message;
    
    public String getContactName() {
        return contactName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getMessage() {
        return message;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
