/*
 * Parses a JSON-like text into key/value pairs and writes them back out, using two parallel arrays
 * where slot i of keys and values form one pair and maxPairIndex counts the pairs in use. The
 * string constructor or FromString wraps a top-level array, checks brace balance, then
 * ParseJsonString loops. In each pass NextKey takes the next quoted text, GetValueEndIndex finds
 * where its value stops, ParseValue turns that span into a String, a nested JSonObject or an
 * Object[] from ParseArray, and Put stores it. Numbers and booleans are held as text, and the
 * typed getters convert them on each read.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import java.io.InputStream;

public class JSonObject 
{
	/**
	 * Text last given to the string constructor or FromString, after any array wrapping; the empty
	 * constructor leaves it null.
	 */
	String json;
	
    /**
     * keys[i] and values[i] make one pair for each i below maxPairIndex; slots past it are spare
     * room.
     */
    String	[] keys;
    Object	[] values;
    /**
     * Count of pairs in use, and also the slot the next new key goes into; Put keeps it below
     * keys.length by growing the arrays as soon as they fill.
     */
    int			maxPairIndex;
    /**
     * True after the empty constructor; otherwise the brace-balance result, and false when the
     * string constructor got null, which also leaves the arrays unallocated.
     */
    private boolean isValid;
    /**
     * A new object holds 10 pairs before its first growth; each growth adds 5 slots beyond the
     * current count, so lengths go 10, 15, 20.
     */
    final static int initialPairsSlotsAmount = 10;
    final static int pairsSlotsAmountIncrement = 5;
    private static final boolean k_isDebug = false;
    
    /**
     * Starts an empty, valid object for building with Put and writing out with toString.
     */
    public JSonObject()
    {
    	maxPairIndex =0;
    	keys = new String[initialPairsSlotsAmount];
    	values = new Object[initialPairsSlotsAmount];
    	isValid = true;
    }
    
    public int GetKeysNum()
    {
    	return maxPairIndex;
    }
    
    public JSonObject(String json)
    {
    	
    	if(json != null)
    	{
    		this.maxPairIndex =0;
    		this.keys = new String[initialPairsSlotsAmount];
    		this.values = new Object[initialPairsSlotsAmount];
		    	
    		// A top-level array has no key, so it becomes the value of key "json": [1,2] turns
    		// into {"json":[1,2]} and is read back with GetIntArray("json").
    		if(json.startsWith("["))
	    	{
	    		json = new StringBuffer("{\"json\":").append(json).append("}").toString();	    		
	    	}
    		this.json = json;
	    	
	    	// Parsing runs only when braces balance; otherwise the object keeps zero pairs and
	    	// IsValid returns false.
	    	isValid = IsValidJSonString(json);
	    	
	    	if (isValid == true)
	    	{
	    		ParseJsonString(json, 0, json.length());
	    	}
    	}
    }
    
    /**
     * Discards all current pairs and reparses, like the string constructor; a null argument
     * changes nothing and keeps the old pairs and validity.
     */
    public void FromString(String json)
    {
    	
    	if(json != null)
    	{
    		this.maxPairIndex =0;
    		this.keys = new String[initialPairsSlotsAmount];
    		this.values = new Object[initialPairsSlotsAmount];
		    	
    		if(json.startsWith("["))
	    	{
	    		json = new StringBuffer("{\"json\":").append(json).append("}").toString();	    		
	    	}
    		this.json = json;
	    	
	    	isValid = IsValidJSonString(json);
	    	
	    	if (isValid == true)
	    	{
	    		ParseJsonString(json, 0, json.length());
	    	}
	    	
    	}
    }
    
    /**
     * Checks only that '{' and '}' occur equally often; square brackets and quotes are ignored,
     * and braces inside quoted text count too. For {"a":{}} the count goes 1, 2, 1, 0 and passes,
     * and an empty string passes with 0; null throws NullPointerException at length().
     */
    static public boolean IsValidJSonString(String jsonString)
    {
    	int cnt = 0;
    	for (int i = 0; i < jsonString.length(); i++) 
    	{
    		char c = jsonString.charAt(i);
    		if (c=='{')
    			cnt++;
    		else if(c=='}')
    			cnt--;
    	}
    	
    	if (cnt==0)
    		return true;
		return false;
    }

    
    public boolean IsValid() { return isValid; }   

    /**
     * Walks the span one pair at a time until NextKey finds no more quoted text. Any exception
     * ends the walk after printing its trace, and the pairs stored before it stay.
     */
    private void ParseJsonString(String jsonString, int startIndex, int endIndex)
    {
        try
        {
            String key = null;
            while(true)
            {
                key = NextKey(jsonString, startIndex, endIndex);
                if(key == null)
                    return;
                // Moves just past the key's closing quote: for {"id":5}, indexOf finds id at 2,
                // plus 2 for its length and 1 for the quote gives 5, the colon, where the value
                // scan starts.
                startIndex = jsonString.indexOf(key, startIndex) + key.length() + 1;
                // The end is exclusive and lies past the value's last character; in the example it
                // is 8, just past the closing brace, and it becomes the start of the next key
                // search, which then finds nothing.
                int valueEndIndex = GetValueEndIndex(jsonString, startIndex, endIndex);
                Object value = ParseValue(jsonString, startIndex, valueEndIndex);
                startIndex = valueEndIndex;
                Put(key, value);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Returns the index just past the value that starts at or after startIndex, or -1 if endIndex
     * comes first. startChar records how the value opened: a quote, '[' or '{', or 0 for a bare
     * scalar. A quoted value ends after its matching quote, a bare scalar after the next comma or
     * the closer of its container, and a bracketed value after its matching closer.
     */
    private int GetValueEndIndex(String jsonString, int startIndex, int endIndex)
    {
        char startChar = 0;
        int cnt = 0;
        // Leading white space, colons, commas and closers are not part of a value, so a comma right
        // after the key does not end an empty value.
        boolean valueSymbolFound = false;
        for(int i = startIndex; i < endIndex; i++)
        {
            char c = jsonString.charAt(i);
            if(!(c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == ':' ||
                 c == ',' || c == '}' ||
                 c == ']'))
            	valueSymbolFound = true;

            switch (c)
            {
            case '"': // '"'
            case '\'': // '\''
                // Inside a bracketed value startChar is already set, so quotes there neither open
                // nor close anything.
                if (startChar == 0)
                    startChar = c;
                else
                if (c == startChar)
                    return i + 1;
                break;
                
            case ',': // ','
            	// Commas end only bare scalars; inside quotes or brackets startChar is set and
            	// they are passed over.
            	if (startChar == 0 && valueSymbolFound)
            		return i + 1;
            	break;
            	
            case '[': // '['
            case '{': // '{'
                // Only the opener's own kind is counted: in {"a":[1]} the '[' and ']' change
                // nothing and the final '}' ends the value.
                if (startChar != 0 && startChar != c)
                    break;
                startChar = c;
                cnt++;
                break;

            case '\\': // '\\'
                // Skipping the escaped character keeps an escaped quote from closing a string.
                i++;
                break;

            case ']': // ']'
            	if (startChar == '[')
            		cnt--;
            	// With startChar 0 this also ends a bare scalar at its container's closer: for 2]
            	// the count is 0 and the end lands past ']', so the closer is inside the span.
            	if (cnt == 0 && valueSymbolFound && startChar != '"')
            		return i+1;
            	break;
            	
            case '}': // '}'
            	if (startChar == '{')
            		cnt--;
            	if (cnt == 0 && valueSymbolFound && startChar != '"')
            		return i+1;
            	break;
            }
        }

        // ParseArray relies on -1 to know that no further element exists.
        return -1;
    }

    
    /**
     * Skips white space, colons and commas, then picks the parser from the first remaining
     * character; when nothing else remains the value is the empty string.
     */
    private Object ParseValue(String jsonString, int startIndex, int endIndex) throws Exception
    {
    	Object o = null;
    	int i = 0;
        char c = 0;
        for(i = startIndex; i < endIndex; i++)
        {
            c = jsonString.charAt(i);
            if(c != ' ' && c != '\n' && c != '\r' && c != '\t' && c != ':' && c != ',')
                break;
        }

        switch (c)
        {
        case '\'': // '\''
        case '"': // '"'
            // Starts after the opening quote; NextString drops the closing quote as the span's
            // last character.
            o = NextString(jsonString, i + 1, endIndex);
            break;

        case '{': // '{'
            // The span with both braces goes to a fresh JSonObject, which runs its own brace check
            // and parse recursively.
            o = new JSonObject(jsonString.substring(i, endIndex));
            break;

        case '[': // '['
            o = ParseArray(jsonString, i + 1, endIndex);
            break;

        default:
            // Bare scalars such as 5, true or null become their trimmed text, so a JSON null is
            // stored as the string "null", not as a missing value.
            o = NextString(jsonString, i, endIndex);
            break;
        }

        return o;
    }

    
    /**
     * Makes two passes: the first only counts value ends to size the array, the second parses each
     * span between successive ends. arraySize starts at -1 because the loop also counts the final
     * -1 result: for 1,2] ends come after "1," and after "2]", then -1, giving 2. An empty []
     * finds no end, since ']' alone is no value symbol, and yields a zero-length array.
     */
    private Object ParseArray(String jsonString, int startIndex, int endIndex) throws Exception
    {
        int valueEndIndex = startIndex;
        int index = 0;
        int arraySize = -1;
        int valueStartIndex = startIndex;

        Object[] array = null;
        do
        {
            valueEndIndex = GetValueEndIndex(jsonString, valueEndIndex, endIndex);
            arraySize++;
        }
        while(valueEndIndex != -1);
        if(arraySize >= 0)
        {
            array = new Object[arraySize];
            valueEndIndex = GetValueEndIndex(jsonString, startIndex, endIndex);
            while(valueEndIndex >= 0)
            {
                // Each element span starts where the previous one ended, so it may begin with a
                // comma, which ParseValue skips.
                array[index++] = ParseValue(jsonString, valueStartIndex, valueEndIndex);
                valueStartIndex = valueEndIndex;
                valueEndIndex = GetValueEndIndex(jsonString, valueEndIndex, endIndex);
            }
        }
        return array;
    }
    
    private String NextKey(String jsonString, int startIndex, int endIndex)
    {
        return GetStringBetweenQuotes(jsonString, startIndex, endIndex);
    }
    
    /**
     * For text without backslashes, collects the characters after the first quote of either kind
     * up to the next quote of either kind, skipping what comes before; returns null if no closing
     * quote comes before endIndex, which ends ParseJsonString's loop.
     */
    private String GetStringBetweenQuotes(String jsonString, int startIndex, int endIndex)
    {
        boolean addChar = false;
        boolean addSpecialChar = false;
        StringBuffer tmpSB = new StringBuffer();
    	
        for(int i = startIndex; i < endIndex; i++)
        {
            char c = jsonString.charAt(i);
            if (addSpecialChar)
            {
                AddSpecialChar(tmpSB, c);
            }
            else
            {
                switch (c)
                {
                case '\"':
                case '\'':
                    if(!addChar)
                        addChar = true;
                    else
                        addChar = false;
                    if(!addChar)
                        return tmpSB.toString();
                    break;

                case '\\':
                    addSpecialChar = true;
                    break;
                default:
                    if(addChar)
                        tmpSB.append(c);
                    break;
                }
            }
        }

        return null;
    }
    
    private String NextString(String jsonString, 	int startIndex, 	int endIndex) throws Exception
    {
        if(endIndex <= startIndex)
        {
            // An empty or reversed span, as ParseValue passes when no value characters remain,
            // gives the empty string.
            return "";
        } else
        {
        	// Escapes are decoded, and the last character, the closing quote or terminator, is
        	// dropped; for "abc" starting after the opening quote, end points past the second
        	// quote, giving "abc".
        	StringBuffer tmpSB = new StringBuffer();
        	for(int i = startIndex; i < endIndex - 1; i++)
        	{
        		char c = jsonString.charAt(i);
        		if(c == '\\' && i + 1 < endIndex - 1)
        			AddSpecialChar(tmpSB, jsonString.charAt(++i));
        		else
        			tmpSB.append(c);
        	}
        	// Trimming drops spaces left before a comma or closer: for "a": 5 , the span is "5 ,"
        	// and the result is "5".
        	return tmpSB.toString().trim();
        }
    }

    private void AddSpecialChar(StringBuffer tmpSB, char c)
    {
        switch(c)
        {
        case 'r': // 'r'
            tmpSB.append('\r');
            break;

        case 'f': // 'f'
            tmpSB.append('\f');
            break;

        case 'n': // 'n'
            tmpSB.append('\n');
            break;

        case 't': // 't'
            tmpSB.append('\t');
            break;

        case 'b': // 'b'
            tmpSB.append('\b');
            break;

        default:
            tmpSB.append(c);
            break;
        }
    }
    
    /**
     * Replaces the value in place when the key exists, keeping its position; otherwise appends at
     * maxPairIndex. Growing right after the arrays fill keeps a free slot for the next append: the
     * tenth new key makes the count 10 and grows both arrays to 15.
     */
    public void Put(String key, Object value)
    {
        int index = GetIndex(key);
        if(index != -1)
        {
            values[index] = value;
        } else
        {
            keys[maxPairIndex] = key;
            values[maxPairIndex] = value;
            maxPairIndex++;
            if(maxPairIndex == keys.length)
                IncreaseSlotsAmount(pairsSlotsAmountIncrement);
        }
    }
    
    private void IncreaseSlotsAmount(int size)
    {
        // New length is the pair count plus size; copying maxPairIndex entries moves every filled
        // slot.
        String newKeys[] = new String[maxPairIndex + size];
        Object newValues[] = new Object[maxPairIndex + size];
        System.arraycopy(keys, 0, newKeys, 0, maxPairIndex);
        System.arraycopy(values, 0, newValues, 0, maxPairIndex);
        keys = newKeys;
        values = newValues;
    }
    
    /**
     * Stored as decimal text, the form parsed numbers take, so GetInt and toString treat it like
     * parsed input.
     */
    public void Put(String key, int value)
    {
        Put(key, String.valueOf(value));
    }
    
    /**
     * Builds an Object[] of decimal strings, the shape ParseArray produces, so GetIntArray reads
     * it back.
     */
    public void Put(String key, int values[])
    {
        Object s[] = new Object[values.length];
        for(int i = 0; i < s.length; i++)
            s[i] = String.valueOf(values[i]);

        Put(key, ((Object) (s)));
    }
    
    /**
     * Linear search with equals; for non-null keys Put never adds a duplicate, so the first match
     * is the only one. A null key gives -1.
     */
    private int GetIndex(String key)
    {
        int k = -1;
        if(key != null)
        {
            for(int i = 0; i < maxPairIndex; i++)
            {
                if(!keys[i].equals(key)) {
                	continue;
                }
                k = i;
                break;
            }
        } else
        {
            return -1;
        }

        return k;
    }

    
    /**
     * Returns null for a missing key; the typed getters below turn that into an exception.
     */
    public Object GetValue(String key)
    {
        int index = GetIndex(key);
        return index != -1 ? values[index] : null;
    }
    
    /**
     * Expects a String value, so a nested object or array fails the cast. The text is cut at the
     * first '.', so "3.75" gives 3 and "-0.5" gives 0; text such as "true" makes parseInt throw
     * NumberFormatException.
     */
    public int GetInt(String key) throws Exception
    {
        Object o = GetValue(key);
        if(o == null)
            throw new Exception((new StringBuffer()).append("Key not found: ").append(key).toString());
        String valueStr = (String)o;
        if(valueStr.indexOf('.') != -1)
        {
            valueStr = valueStr.substring(0, valueStr.indexOf('.'));
        }
        return Integer.parseInt(valueStr);
    }
    
    /**
     * Each element must be a String of plain integer text; unlike GetInt there is no cut at '.',
     * so "1.5" throws NumberFormatException.
     */
    public int[] GetIntArray(String key) throws Exception
    {
        Object o = GetValue(key);
        if(o == null)
        {
            throw new Exception((new StringBuffer()).append("Key not found: ").append(key).toString());
        } else
        {
            Object s[] = (Object[])o;
            int arr[] = new int[s.length];
            for(int i = 0; i < s.length; i++)
                arr[i] = Integer.parseInt((String)s[i]);

            return arr;
        }
    }
    
    /**
     * Uses toString, so any value type works; a nested object comes back as its written-out text.
     */
    public String GetString(String key) throws Exception
    {
        Object o = GetValue(key);
        if(o == null)
            throw new Exception((new StringBuffer()).append("Key not found: ").append(key).toString());
        else
            return o.toString();
    }
    
    public String[] GetStringArray(String key) throws Exception
    {
        Object o = GetValue(key);
        if(o == null)
        {
            throw new Exception((new StringBuffer()).append("Key not found: ").append(key).toString());
        } else
        {
            Object s[] = (Object[])o;
            String arr[] = new String[s.length];
            for(int i = 0; i < s.length; i++)
                arr[i] = (String)s[i];

            return arr;
        }
    }
    
    /**
     * Every element must be a JSonObject; an array of scalars fails with ClassCastException.
     */
    public JSonObject[] GetJSonArray(String key) throws Exception
    {
        Object o = GetValue(key);
        if(o == null)
        {
            throw new Exception((new StringBuffer()).append("Key not found: ").append(key).toString());
        } else
        {
            Object s[] = (Object[])o;
            JSonObject arr[] = new JSonObject[s.length];
            for(int i = 0; i < s.length; i++)
            {
                arr[i] = (JSonObject)s[i];
            }

            return arr;
        }
    }
    
    public boolean GetBoolean(String key) throws Exception
    {
        Object o = GetValue(key);
        if(o == null)
            throw new Exception((new StringBuffer()).append("Key not found: ").append(key).toString());
        else
            return ParseBoolean((String)o);
    }
    
    /**
     * Case-insensitive match on "true"; anything else, including "1" or "yes", gives false.
     */
    private boolean ParseBoolean(String s)
    {
        return "true".equals(s.toLowerCase());
    }
    
    public boolean[] GetBooleanArray(String key) throws Exception
    {
        Object o = GetValue(key);
        if(o == null)
        {
            throw new Exception((new StringBuffer()).append("Key not found: ").append(key).toString());
        } else
        {
        	// A parsed array is a plain Object[], so each element is cast to String on its own.
            Object s[] = (Object[])o;
            boolean arr[] = new boolean[s.length];
            for(int i = 0; i < s.length; i++)
                arr[i] = ParseBoolean((String)s[i]);

            return arr;
        }
    }
    
    /**
     * True when every character passes Character.isDigit, and for the empty string; "-5" and "1.5"
     * give false.
     */
    private static boolean IsDigit(Object o)
    {
    	boolean res = true;
    	String str = o.toString();
    	for(int i=0;i<str.length();i++)
    	{
    		if(!Character.isDigit(str.charAt(i)))
    		{
    			res=false;
    			break;
    		}
    	}
    	
        return res;
    }

    
    private void SBAppendObject(StringBuffer sb, Object o)
    {
        // For a String, toString().equals(o) holds; for a JSonObject it compares a String with the
        // object and fails, so nested objects are written bare. A string is quoted unless it is
        // all digits or starts with { or [: "abc", "-3" and a parsed true get quotes, "42" does
        // not, and keys follow the same rule.
        boolean markAsString = (o.toString().equals(o) && !IsDigit(o) && !o.toString().startsWith("{") && !o.toString().startsWith("["));
        if(markAsString) {
            sb.append("\"");
        }
        sb.append(o);
        if(markAsString) {
            sb.append("\"");
        }
    }
    
    /**
     * Writes pairs in insertion order as {key: value, ...} joined by ", ", and gives {} when there
     * are none; an array value is written element by element with the same quoting rule.
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        for(int i = 0; i < maxPairIndex; i++)
        {
            SBAppendObject(sb, keys[i]);
            sb.append(": ");
            Object o = values[i];
            // ParseArray and Put(String, int[]) both store Object[], the type this cast expects.
            if(o.getClass().isArray())
            {
                Object arr[] = (Object[])o;
                sb.append("[");
                for(int j = 0; j < arr.length; j++)
                {
                    SBAppendObject(sb, arr[j]);
                    if(j < arr.length - 1) {
                        sb.append(", ");
                    }
                }

                sb.append("]");
            } else
            {
                SBAppendObject(sb, o);
            }
            if(i < maxPairIndex - 1) {
                sb.append(", ");
            }
        }
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Loads a named resource through the wrapper's Utils helper.
     */
    static final public InputStream GetResourceAsStream(Class clazz, String res)
    {
    	return com.solsatra.android.wrapper.Utils.getResourceAsStream(res);
    }
}
