/*
 * Holds a promotion's end date and description parsed from a JSON reply. read expects a
 * "promotion" object holding "end_date" and "description" strings, and returns 0 only when both
 * are present. A missing "promotion" gives one error code and a missing inner key gives the other.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class PromotionOI {
    private String m_endTime;
    private String m_description;

    public PromotionOI() {
    }

    /**
     * end_date is stored even when description is missing, so after a failed read the two fields
     * can come from different replies.
     */
    int read(JSonObject json) {
        int result = -2147483646;
        Object value = json.GetValue("promotion");
        if (value == null) {
            result = -2147479542;
        } else {
            json = (JSonObject)value;
            value = json.GetValue("end_date");
            if (value == null) {
                ;
            } else {
                this.m_endTime = (String)value;
                value = json.GetValue("description");
                if (value == null) {
                    ;
                } else {
                    this.m_description = (String)value;
                    result = 0;
                }
            }

        }
        return result;
    }

    void Clear() {
        this.m_endTime = "";
        this.m_description = "";
    }

    String GetEndTime() {
        return this.m_endTime;
    }

    String GetDescription() {
        return this.m_description;
    }

    public static final InputStream GetResourceAsStream(Class clazz, String res) {
        return Utils.getResourceAsStream(res);
    }
}
