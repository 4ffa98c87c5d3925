package com.priravan.models;

import java.io.Serializable;

/**
 * The user a login QR code belongs to, parsed by Gson from the data of the OTP-sending response.
 * send_to is "phone" when the OTP went to the phone, otherwise it went to the email address.
 */
public class QrResponseModel implements Serializable {
    private String send_to;
    private String phone;
    private String email;
    private String full_name;

    public String getSend_to() {
        return send_to;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFull_name() {
        return full_name;
    }
}
