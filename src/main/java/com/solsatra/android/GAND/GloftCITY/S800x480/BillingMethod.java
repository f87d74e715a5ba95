/*
 * Holds one billing method's type, name, price list and replaced price list, read from and written
 * to JSonObject under the keys "type", "name", "price" and "replaced_price". read fills the fields
 * in key order and calls Clear on a missing key, and ToJsonString serializes through write.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

public class BillingMethod {
    private ItemPriceArray m_itemPrices = new ItemPriceArray();
    private ItemPriceArray m_regular_itemPrices;
    private String m_name = "";
    private String m_type = "";

    public BillingMethod() {
        m_regular_itemPrices = new ItemPriceArray();
    }

    int read(JSonObject aValue) {
        Object value = aValue.GetValue("type");
        if (value != null) {
            m_type = (String) value;
        } else {
            // Clear resets every field, so a missing key wipes anything read before it. A missing
            // "name" also empties a type that was already read.
            Clear();
        }
        Object value2 = aValue.GetValue("name");
        if (value2 != null) {
            m_name = (String) value2;
        } else {
            Clear();
        }
        Object value3 = aValue.GetValue("price");
        if (value3 != null) {
            // A "price" value that is not an array is ignored, leaving the current prices. Each
            // element must be a JSonObject, or the cast throws.
            if (value3.getClass().isArray()) {
                Object[] objects = (Object[]) value3;
                JSonObject[] aObject = new JSonObject[objects.length];
                for (int i = 0; i < objects.length; i++) {
                    aObject[i] = (JSonObject) objects[i];
                }
                m_itemPrices.read(aObject);
            }
        } else {
            Clear();
        }
        // No prices, from a missing key or an empty array, ends reading here with an error code,
        // and replaced_price is skipped.
        if (m_itemPrices.Size() < 1) {
            return -2147483646;
        }
        Object value4 = aValue.GetValue("replaced_price");
        // replaced_price is optional, and a non-array value is ignored.
        if (value4 != null && value4.getClass().isArray()) {
            Object[] objects2 = (Object[]) value4;
            JSonObject[] aObject2 = new JSonObject[objects2.length];
            for (int i2 = 0; i2 < objects2.length; i2++) {
                aObject2[i2] = (JSonObject) objects2[i2];
            }
            m_regular_itemPrices.read(aObject2);
        }
        return 0;
    }

    void write(JSonObject aValue) {
        aValue.Put("type", m_type);
        aValue.Put("name", m_name);
        aValue.Put("price", m_itemPrices);
        aValue.Put("replaced_price", m_regular_itemPrices);
    }

    void Clear() {
        m_name = new String();
        m_type = new String();
        m_itemPrices = new ItemPriceArray();
        m_regular_itemPrices = new ItemPriceArray();
    }

    String ToJsonString() {
        JSonObject jvalue = new JSonObject();
        write(jvalue);
        return jvalue.toString();
    }

    String GetName() {
        return m_name;
    }

    String GetType() {
        return m_type;
    }

    ItemPriceArray GetItemPrices() {
        return m_itemPrices;
    }

    ItemPriceArray GetItemRegularPrices() {
        return m_regular_itemPrices;
    }
}
