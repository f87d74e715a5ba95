/*
 * Parses the "prices" array of a JSON object into a list of StoreOfflineItem entries and offers
 * lookup by index or by name. IsPromotionSet scans the items for any quantity or price promotion.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.util.Vector;

public class StoreOfflineItemArray {
    private Vector m_array                = new Vector();
    
    StoreOfflineItemArray() {}

    // Returns 0 on success, -2147483646 when the "prices" field is missing.
    int read(JSonObject parser)
    {   
        // Remove the previous items
        this.m_array.removeAllElements();
        
        // The list is emptied before this check, so a missing prices key still leaves the array
        // empty.
        Object tmp = parser.GetValue("prices");
        if ( tmp == null )
            return -2147483646;
        
        JSonObject[] list   = null;
        
        try
        {
            // Any exception from GetJSonArray is ignored here.
            list = parser.GetJSonArray("prices");
        }
        catch (Exception e)
        {
        }  
        
        for ( int nIndex = 0; nIndex < list.length; ++ nIndex)
        {
        	StoreOfflineItem tmp_item = new StoreOfflineItem();
            JSonObject nextParser   = list[ nIndex];
                
            // Items are appended in JSON order whatever their read returns.
            tmp_item.read( nextParser );
                
            this.m_array.addElement( tmp_item);
        }

        return 0;
    }
    
    int GetItemCount() { return this.m_array.size(); }
    
    boolean IsPromotionSet() // is promotion set for any of these items?
    {
    	boolean tmp_bool = false;
        for (int i=0; i<GetItemCount(); ++i) {
        	// A quantity promotion ends the whole scan at once.
        	if ( GetItem(i).HasAmountPromotion() ) { 
        		tmp_bool = true;
        		break;
        	}
        	
        	for (int j=0; j<GetItem(i).GetBillingMethodCount(); ++j) 
            {
        		if ( GetItem(i).HasPricePromotion( GetItem(i).GetBillingMethod( j ) ) ) {
        			tmp_bool = true;
            		// This break leaves only the billing-method loop, so the outer loop goes on to
            		// the next item even though the result is already true.
            		break;
                } 	
            } // for (j)
            
        } // for (i)
        
        return tmp_bool;
    }

    StoreOfflineItem GetItem(int nIndex) {
    	return (StoreOfflineItem)this.m_array.elementAt( nIndex);
    }

    StoreOfflineItem GetItem(String _item_name)
    {
    	for ( int i = 0; i < m_array.size(); ++i )
        {
			StoreOfflineItem curr_item = (StoreOfflineItem)m_array.elementAt( i );
			// Names are compared exactly, the first match is returned, and null is returned when
			// none matches.
			if ( curr_item.GetName().equals( _item_name ) ) {
				return curr_item;
			}
		}
        return null;
    }
    
    void Clear()
    {
    	m_array.removeAllElements();
    }
    
    public static final InputStream GetResourceAsStream(Class clasz,String res)
    {
        return Utils.getResourceAsStream(res);
    }
}
