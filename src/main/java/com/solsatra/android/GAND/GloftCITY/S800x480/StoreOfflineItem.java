/*
 * Holds one store item parsed from a JSON object: its name, current and regular quantity, category
 * names and billing methods. read fills the fields and must run before the getters. The promotion
 * helpers compare current values against regular ones, either for the quantity or for the single
 * price of a given billing method.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.util.Vector;

public class StoreOfflineItem {
	private String                m_name;
	private int                   m_quantity;		// Normal or promotional quantity
	private int                   m_regular_quantity;// What the normal quantity of the item in store is.
	private int                   m_categoryCount;
	private Vector			      m_category        = new Vector();
	private BillingMethodArray	  m_billingMethodArray      = new BillingMethodArray();

    StoreOfflineItem()
    {
    	// A regular quantity of -1 means unknown, which keeps HasAmountPromotion false until read
    	// sets it.
    	m_regular_quantity = -1;
    }

    // Returns 0 on success, -2147483646 when a required field is missing.
    int read(JSonObject parser)
    {   
        Object obj_name	= parser.GetValue("item");
        
        // Item, quantity and replaced_quantity must all be present, and a missing one stops the
        // read early, leaving later fields at their previous values.
        if ( obj_name == null )
            return -2147483646;
        
        // we have the name of the item.
        m_name = (String)obj_name;
    
        Object obj_quantity	= parser.GetValue("quantity");
        
        if ( obj_quantity == null )
            return -2147483646;
        
        // we have the quantity of the item.
        try
        {
            // If GetInt throws, the exception is swallowed and m_quantity keeps its prior value.
            m_quantity = parser.GetInt("quantity");
        }
        catch ( Exception e)
        {
        }  
        
        obj_quantity	= parser.GetValue("replaced_quantity");
        
        if ( obj_quantity == null )
            return -2147483646;
        
        // we have the regular quantity of the item. 
        try
        {
            m_regular_quantity = parser.GetInt("replaced_quantity");
        }
        catch ( Exception e)
        {
        } 


        Object obj_categories = parser.GetValue("category");

        /* If there is at least one category defined for this object. */
        if (obj_categories != null && obj_categories.getClass().isArray())
        {

        	Object[] categorie_list = (Object[])obj_categories;

            this.m_categoryCount = categorie_list.length;

            for ( int nIndex = 0; nIndex < m_categoryCount; ++ nIndex)
            {
                this.m_category.addElement((String)categorie_list[nIndex]);
            }
        }

        Object obj_billing_methods = parser.GetValue("billing_methods");

        if ( obj_billing_methods != null )
        {
            
	        // A value that is not an array is not passed to the billing array.
	        if (obj_billing_methods.getClass().isArray()) {
	        	Object[] obj_list = (Object[])obj_billing_methods;
	        	JSonObject[] ttt = new JSonObject[obj_list.length];
	        	for (int i=0;i<obj_list.length;i++) {
	        		ttt[i] = (JSonObject)obj_list[i];
	        	}
	        	 m_billingMethodArray.read(ttt);	        	
	        }
        	        
	        // When billing_methods is present, the read fails if the billing array ends up empty,
	        // but an absent key is accepted.
	        if (m_billingMethodArray.Size() < 1)
                return -2147483646;
        }            
        
        return 0;
    }

    void Clear()
    {
    	m_name = new String();
        m_quantity = 0;
        m_regular_quantity = -1;
        m_category.removeAllElements();
    }
    
    String GetName() 
    {
    	return this.m_name; 
    }
    
    double GetAmount() 
    {
    	return (double)this.m_quantity; 
    }

    double GetRegularAmount() 
    { 
    	return this.m_regular_quantity;
    }

    boolean HasAmountPromotion()
    {
        // For example, quantity 120 with regular 100 is a promotion, while an unknown regular
        // quantity of -1 never is.
        return m_regular_quantity >= 0 && this.m_quantity > this.m_regular_quantity;
    }

    double GetAmountReductionPercent()
    {
        if (HasAmountPromotion() == false)
            return 0;

        // With quantity 120 and regular 100 this gives 100*(100-120)/100 = -20.
        return (100*(GetRegularAmount() - GetAmount())) / GetRegularAmount();
    }

    ItemPriceArray GetPrices(BillingMethod _billing_method) 
    {
    	return _billing_method.GetItemPrices();
    }

    ItemPriceArray GetRegularPrices(BillingMethod _billing_method)
    {
    	return _billing_method.GetItemRegularPrices();
    }

    boolean HasPricePromotion(BillingMethod _billing_method)
    {
        // A price promotion needs exactly one current price and one regular price in the same
        // currency; the amounts themselves are not compared.
        return (_billing_method.GetItemPrices().Size() == 1 && _billing_method.GetItemRegularPrices().Size() == 1 &&
                 _billing_method.GetItemPrices().GetCurrency(0).equals(_billing_method.GetItemRegularPrices().GetCurrency(0) ) );
    }


    double GetPriceReductionPercent(BillingMethod _billing_method)
    {
        if (false==HasPricePromotion(_billing_method))
            return 0;

        // Example: regular price 10 and current price 8 give 100*(10-8)/10 = 20.
        return ( 100*(GetRegularPrices(_billing_method).GetPrice(0) - GetPrices(_billing_method).GetPrice(0)) ) / GetRegularPrices(_billing_method).GetPrice(0);
    }

    int GetCategoryCount() 
    { 
    	return this.m_categoryCount; 
    }

    String GetCategory(int nIndex) 
    { 
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the list.
        return (String)this.m_category.elementAt(nIndex);
    }

    int GetBillingMethodCount()
    {
    	return m_billingMethodArray.Size();
    }
    
    BillingMethod GetBillingMethod(int _billing_method_index)
    {
    	return m_billingMethodArray.GetBillingMethod(_billing_method_index);
    }
    
    BillingMethod GetBillingMethod(String _billing_method_type, String _billing_method_name)
    {
    	return m_billingMethodArray.GetBillingMethod(_billing_method_type, _billing_method_name);
    }
    
    public static final InputStream GetResourceAsStream(Class clasz,String res)
    {
    	return Utils.getResourceAsStream(res);
    }

}
