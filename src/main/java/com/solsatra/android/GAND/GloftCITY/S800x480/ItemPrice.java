/*
 * Holds one price entry, a currency string and a non-negative amount, read from and written to a
 * JSonObject under the keys currency and price.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class ItemPrice
{
	private String m_currency = "";
	private double m_price = 0.0;
	
	/**
	 * Returns 0 on success, or the same negative code when a key is missing, the price text does
	 * not parse, or it is negative. The currency is stored before the price is checked, and a
	 * negative price is kept, so a failed read leaves mixed fields.
	 */
	int read(JSonObject jo)
    {
		Object val_str = jo.GetValue("currency");
		if (val_str == null)
			return -2147483646;
		else
			m_currency = (String)val_str;

		Object val_obj = jo.GetValue("price");
		if (val_obj == null)
		{
			return -2147483646;
		}
		else
		{
			try {
				m_price = Double.parseDouble((String)val_obj);
			} catch (NumberFormatException e) {
				return -2147483646;
			}
			if(m_price < 0) return -2147483646;
		}
		return 0;
    }
	
	void Clear()
	{
		m_currency = new String();
		m_price = 0.0;
	}
	
	int write(JSonObject jo)
    {		
        jo.Put("currency", m_currency);
        // Writes the price as text because read casts the value to String before parsing.
        jo.Put("price", String.valueOf(m_price));
        
        return 0;
    }
	
	String ToJsonString()
	{
		JSonObject jo = new JSonObject();
		write(jo);
		return jo.toString();
	}
	
	double GetPrice(){return m_price;}
	String GetCurrency(){return m_currency;}

	public static final InputStream GetResourceAsStream(Class clazz, String res){
        return Utils.getResourceAsStream(res);
    }
}
