/*
 * Holds an ordered list of BillingMethod entries built from a JSON array, looked up by position or
 * by type and name.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import java.util.Vector;

public class BillingMethodArray {
    private Vector m_array = new Vector();

    public BillingMethodArray() {
    }

    int read(JSonObject[] aValue) {
        m_array.removeAllElements();
        for (int i = 0; i < aValue.length; i++) {
            BillingMethod bm = new BillingMethod();
            // The entry's result code is ignored, so methods with no prices are still added and
            // read always returns 0.
            bm.read(aValue[i]);
            m_array.addElement(bm);
        }
        return 0;
    }

    int write(JSonObject aValue) {
        for (int i = 0; i < m_array.size(); i++) {
            ((BillingMethod) m_array.elementAt(i)).write(aValue);
        }
        return 0;
    }

    int Size() {
        return m_array.size();
    }

    BillingMethod GetBillingMethod(int index) {
        // Only the upper bound is checked, so the index must not be negative.
        if (index < m_array.size()) {
            return (BillingMethod) m_array.elementAt(index);
        }
        return null;
    }

    BillingMethod GetBillingMethod(String aBillingType, String aBillingName) {
        // An empty name never matches, even if an entry has an empty name. Otherwise the first
        // entry matching both type and name is returned.
        if (aBillingName.equals("")) {
            return null;
        }
        for (int i = 0; i < m_array.size(); i++) {
            if (((BillingMethod) m_array.elementAt(i)).GetType().equals(aBillingType) && ((BillingMethod) m_array.elementAt(i)).GetName().equals(aBillingName)) {
                return (BillingMethod) m_array.elementAt(i);
            }
        }
        return null;
    }

    void Clear() {
        m_array.removeAllElements();
    }
}
