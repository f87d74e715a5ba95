/*
 * Keeps an ordered list of ItemPrice entries built from a JSON array and looks them up by position
 * or by currency.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.util.Vector;

public class ItemPriceArray
{
	private Vector m_items = new Vector();
	
    ItemPriceArray()
    {
        
    }
    
    /**
     * Replaces the whole list; each entry is appended whatever its read returned, so positions
     * match the input array.
     */
    int read(JSonObject[] jo_array)
    {
    	m_items.removeAllElements();
    	for (int i = 0; i < jo_array.length; i++)
    	{
        	ItemPrice crt_quest = new ItemPrice();	// build a new ItemPrice from json
        	crt_quest.read(jo_array[i]);
        	m_items.addElement(crt_quest);
    	}    	
    	
        return 0;
    }
    
    int write(JSonObject jo)
    {		
    	for (int i = 0; i < m_items.size(); i++)
    	{
    		ItemPrice itemprice = (ItemPrice) m_items.elementAt(i);
    		itemprice.write(jo);
    	}
    	return 0;
    }
        
    int Size() {return m_items.size();}
    
    void Clear()
    {
    	m_items.removeAllElements();    	
    }
    
    /**
     * An index at or past the end yields null here and 0.0 from GetPrice(int); a negative index
     * reaches Vector.elementAt, which throws.
     */
    String GetCurrency(int i)
    {
    	String ret = null;
    	if(i < m_items.size())
    	{
    		ret = ((ItemPrice)m_items.elementAt(i)).GetCurrency();
    	}
    	return ret;
    }
    
    double GetPrice(int i)
    {
    	double ret = 0.0;
    	if(i < m_items.size())
    	{
    		ret = ((ItemPrice)m_items.elementAt(i)).GetPrice();
    	}
    	return ret;
    }
    
    /**
     * Returns the first entry whose currency equals the argument, or 0.0 when none does, which
     * cannot be told apart from a zero price.
     */
    double GetPrice(String country)
    {
    	for(int i = 0; i < m_items.size(); i++)
    	{
    		if(((ItemPrice)m_items.elementAt(i)).GetCurrency().equals(country))
    		{
    			return ((ItemPrice)m_items.elementAt(i)).GetPrice();
    		}
    	}
    	return 0.0;
    }
    
    /**
     * Has no bounds check, unlike the getters above, so a bad index throws from Vector.elementAt.
     */
    ItemPrice GetItemPrice(int i)
    {
    	return (ItemPrice)m_items.elementAt(i);
    }

    public static final InputStream GetResourceAsStream(Class clazz, String res){
        return Utils.getResourceAsStream(res);
    }
}
