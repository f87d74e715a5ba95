package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class JSonObject {
	int maxPairIndex;
	String keys[];
	Object values[];

	String json;
	private boolean isValid;
	
	public JSonObject() {
		maxPairIndex = 0;
		keys = new String[10];
		values = new Object[10];
		isValid=true;
	}
	
	public JSonObject(String json) {
		if( json != null )
		{
			maxPairIndex = 0;
			keys = new String[10];
			values = new Object[10];
			if( json.startsWith("[") )
			{
				// A top-level array is wrapped as the value of key "json" so it can be parsed as
				// an object.
				json = "{\"json\":" + json + "}";
			}
			this.json = json;
			isValid=IsValidJSonString(json);
			if (isValid)
				ParseJsonString(json, 0, json.length());
		}
	}
	
	public static boolean IsValidJSonString(String jSonString)
	{
		char ch;
		int openbrackets=0;
		for (int i=0;i<jSonString.length();i++) {
			ch=jSonString.charAt(i);
			if (ch=='{')
				openbrackets++;
			else if (ch=='}')
				openbrackets--;
		}
		// Only counts braces, including those inside strings; square brackets and quotes are not
		// checked.
		return openbrackets==0? true:false;
	}
	
	public boolean IsValid(){
		return isValid;
	}
	
	private void ParseJsonString( final String json, int startIndex, int endIndex ){
		try{
			while (true) {
				String key = NextKey(json, startIndex, endIndex);
				if (key==null)
					break;
				//move the startIndex so it starts from the value
				startIndex =json.indexOf(key, startIndex)+ key.length() + 1;
				
				//get the last position of the value separated by ',' or } or ] if no ',' exists
				int i;
				i=GetValueEndIndex(json, startIndex, endIndex);
	
				Object value = ParseValue(json, startIndex, i);
				startIndex=i;
				Put(key, value);
			}
		}catch (Exception e) {
			e.printStackTrace();		
		}
	}

	private int GetValueEndIndex(final String json, int startIndex, int endIndex) {
		char ch=0;
		char lastQuoteOrBracket=0;
		boolean isValue=false;
		int openbrackets=0;
		for (int x = startIndex; x < endIndex; x++) {
			ch = json.charAt(x);
			//check if the symbol is a value element
			switch (ch) {
				case ' ':
				case '\n':
				case '\r':
				case '\t':
				case ':':
				case ',':
				case '}':
				case ']':
					break;
				default:
					isValue=true;
			}
			switch (ch)
			{
			case '\'':
			case '\"':
					// A comma ends the value only outside quotes and brackets and only after a
					// value character was seen, so a leading comma is skipped.
					if (lastQuoteOrBracket==(char)0)
						lastQuoteOrBracket=ch;
					else if (ch==lastQuoteOrBracket)
						return x+1;
					break;
			case ',':
				if (lastQuoteOrBracket==(char)0 && isValue)
					return x+1;
					break;
			case '[':
			case '{':
					// Only the first bracket type seen is counted, so nested brackets of the other
					// type do not change the depth.
					if (lastQuoteOrBracket==(char)0 || ch==lastQuoteOrBracket)
					{
						lastQuoteOrBracket=ch;
						openbrackets++;
					}
					break;
			case ']':
					if (lastQuoteOrBracket=='[')
						openbrackets--;
					if (openbrackets==0)
						if (isValue && lastQuoteOrBracket!='\"')
							return x+1;
					break;
			case '}':
					if (lastQuoteOrBracket=='{')
						openbrackets--;
					if (openbrackets==0)
						if (isValue && lastQuoteOrBracket!='\"')
							return x+1;
					break;
			// A backslash skips the next character, so an escaped quote or bracket never ends the
			// value.
			case '\\':
					x++;
					break;
			}
		}				
		// Returns -1 when no end is found in the range; callers use this as the stop signal.
		return -1;
	}
	
	
	private Object ParseValue(final String json, int startIndex, int endIndex) throws Exception{
		Object newObj = null;
		char type = (char) 0; 
		int x = 0;
		
		for (x = startIndex; x < endIndex; x++) {
			type = json.charAt(x);
			/*
			 * Get the starting position of the value just when we come accross
			 * a char other then ' ' or ':' or ','
			 */
		
			if( type != ' ' && type != ':' && type != ',' && type != '\n' && type != '\r' && type != '\t'){
				break;
			}
		}
		
		switch (type) {
		case '[':
			newObj = ParseArray(json, x + 1, endIndex);
			break;
		case '{':
			newObj = new JSonObject(json.substring(x, endIndex));
			break;
		case '\'':
		case '\"':
			newObj = NextString(json, x + 1, endIndex);
			break;
		default:
			newObj = NextString(json, x, endIndex);
			break;
		}
		
		return newObj;
	}
	
	private Object ParseArray(final String json, int startIndex, int endIndex) throws Exception {
		// counts the values found before the end marker (-1)
		int tempObjCount = -1;
		Object valueArray[] = null;
		
		// First pass counts the values so the array can be sized; the loop runs once more for the
		// final -1, which the starting count of -1 offsets.
		int i=startIndex;
		do 
		{
			i=GetValueEndIndex(json, i, endIndex);
			tempObjCount++;
		}
		while (i!=-1);
		
		if( tempObjCount >= 0 )
		{
			valueArray = new Object[tempObjCount];  
			i=startIndex;
			tempObjCount = 0;
		int i2=GetValueEndIndex(json, i, endIndex);
			while (i2>=0) {
				// Second pass parses each value between consecutive end indexes, in the same order
				// as the counting pass.
				valueArray[tempObjCount++] = ParseValue(json, i, i2);
				i=i2;
				i2=GetValueEndIndex(json, i2, endIndex);
			}
		}
		return (Object) valueArray;
	}
	
	private String NextKey(final String json, int startIndex, int endIndex){
		
		return GetStringBetweenQuotes(json, startIndex, endIndex);
	}
	
	private String GetStringBetweenQuotes(final String json, int startIndex, int endIndex)
	{
		StringBuffer tmpSB = new StringBuffer();
		char ch = 0;

		int x = startIndex;
		boolean addChar = false;
		boolean addSpecialChar = false;
		// Returns the text between the first quote and the next quote of either kind; escaped
		// characters are decoded via AddSpecialChar even outside quotes.
		for (; x < endIndex;) {
			ch = json.charAt(x++);
			if (addSpecialChar)
			{
				AddSpecialChar(tmpSB, ch);
				addSpecialChar=false;
			}
			else
			switch (ch)
			{
				case '\"':
				case '\'':
					if (!addChar)
						addChar=true;
					else
						addChar=false;
					if (!addChar)
						return tmpSB.toString();
					break;
				case '\\':
					addSpecialChar=true;
					break;
				default:
					if (addChar)
						tmpSB.append(ch);
					break;
			}
		}
		// Null means no further key exists, which ends the parse loop.
		return null;
	}
		
	private String NextString(final String json, int startIndex, int endIndex) throws Exception {
		String str = null;
		// An empty or inverted range yields an empty string rather than null.
		if(endIndex <= startIndex)
			return "";

		StringBuffer tmpSB = new StringBuffer();
		char ch;
		
		//copy the value, decoding escapes, and drop its last (closing) character
		for (int x = startIndex; x < endIndex; x++) {
			ch = json.charAt(x);
			if (ch == '\\' && x + 1 < endIndex)
				AddSpecialChar(tmpSB, json.charAt(++x));
			else
				tmpSB.append(ch);
		}
		// The last character is dropped because the end index from GetValueEndIndex points one
		// past the closing quote, comma or bracket; for example "abc", gives abc.
		tmpSB.delete(tmpSB.length()-1, tmpSB.length());
		str = tmpSB.toString();
		str = str.trim();
		return str;
	}
	
	private void AddSpecialChar(StringBuffer sb, char c){
		switch (c) {
		case 'n':
			sb.append('\n');
			break;
		case 'r':
			sb.append('\r');
			break;
		case 't':
			sb.append('\t');
			break;
		case 'f':
			sb.append('\f');
			break;
		case 'b':
			sb.append('\b');
			break;
		default:
			sb.append(c);
		}
		
	}
	/**
	 * Add the specified key and value. */
	public void Put(String key, Object value){
		int index = GetIndex(key);
		if(index != -1){
			values[index] = value;
		}else{
			keys[maxPairIndex] = key;
			values[maxPairIndex] = value;
			maxPairIndex ++;
			// Grows as soon as the arrays become full, so the next insert always has a free slot.
			if(maxPairIndex == keys.length){
				IncreaseSlotsAmount( 5 );
			}
		}
	}

	private void IncreaseSlotsAmount( int amountIncrement ){
		String tmpKeys[] = new String[maxPairIndex + amountIncrement];
		Object tmpValues[] = new Object[maxPairIndex + amountIncrement];
		System.arraycopy(keys,      0,	tmpKeys,	   0,		      maxPairIndex   	   );
		System.arraycopy(values,    0,	tmpValues,	   0,		      maxPairIndex         );
		keys   = tmpKeys;
		values = tmpValues;
		tmpKeys = null;
		tmpValues = null;
	}
	
	private int GetIndex(String key){
		if(key != null){
			for(int i = 0; i < maxPairIndex; i++){
				if(keys[i].equals(key)){
					return i;
				}
			}
			return -1;
		}
		return -1;
	}
	
	/**
	 * Get the value for the specified key.
	 * The method returns an Object array of values if they exist in format {"key":["val1", "val2", ...]}.
	 * In all other cases the method returns the value*/
	public Object GetValue(String key){
		Object value = null;
		int index = GetIndex(key);
		if(index != -1){
			value = values[index];
		}
		return value;
	}
	
	/**
	 * Get an integer value for the specified key.
	 * If the value for this key is a decimal number, then the value retrieved will be the integer part of the decimal
	 * number.
	 * @param key - The key to be used for retrieving the value
	 * @return An int value corresponding to the provided key.
	 * @throws Exception If the specified key doesn't exist in the JSON object */
	public int GetInt(String key) throws Exception{
		Object value = GetValue(key);
		if(value == null){
			throw new Exception("Key not found: " + key);
		}
        // Scalar values are stored as strings, so this cast fails for arrays or nested objects.
        String valStr = (String) value;
		// Drops the fraction, so "12.7" becomes 12; a negative value keeps its sign.
		if(valStr.indexOf('.') != -1){
			valStr = valStr.substring(0, valStr.indexOf('.'));
		}
		return Integer.parseInt(valStr);
	}
	
	/**
	 * Get a String value for the specified key.
	 * @param key - The key to be used for retrieving the value
	 * @return A String corresponding to the provided key.
	 * @throws Exception If the specified key doesn't exist in the JSON object */
	public String GetString(String key) throws Exception{
		Object value = GetValue(key);
		if(value == null){
			throw new Exception("Key not found: " + key);
		}
		
        return value.toString();
	}

	/**
	 * Get a boolean value for the specified key.
	 * @param key - The key to be used for retrieving the value
	 * @return A boolean corresponding to the provided key.
	 * @throws Exception If the specified key doesn't exist in the JSON object */
	public boolean GetBoolean(String key) throws Exception{
		Object value = GetValue(key);
		if(value == null){
			throw new Exception("Key not found: " + key);
		}
		
        return ParseBoolean( (String) value);
	}

	private boolean ParseBoolean( String boolStr )
    {
		// Only "true" in any letter case is true; every other text is false.
		return "true".equals(boolStr.toLowerCase());
    }
	
	private static boolean IsDigit( Object digit )
    {
        boolean res = true;
        // An empty string counts as digits and is then written without quotes.
        for ( int i = 0; i < digit.toString().length(); i++ )
        {
            if ( ! Character.isDigit( digit.toString().charAt( i ) ) )
            {
                res = false;
                break;
            }
        }

        return res;
    }
	
	
	/**
	 * Appends a given object to an StringBuffer. If the string to be appended is a String then it will be enclosed
	 * in quotes.*/
	 
	private void SBAppendObject(StringBuffer sb, Object obj ){
		//if it is string
		boolean isString = obj.toString().equals( obj ) && ! IsDigit( obj ) && ! obj.toString().startsWith( "{" ) && ! obj.toString().startsWith( "[" );
		if(isString){
			sb.append("\"");
		}
		sb.append(obj);
		if(isString){
			sb.append("\"");
		}
	}
	
	 public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		for (int i = 0; i < maxPairIndex; i++) 
		{
			SBAppendObject(sb, keys[i]);
			sb.append(": ");

			Object obj = values[i];
			// Arrays are printed one level deep; nested arrays inside them use their own toString.
			if(obj.getClass().isArray()){
				Object values[] = (Object[])obj;
				sb.append("[");
				for (int j = 0; j < values.length; j++) {
					SBAppendObject(sb, values[j]);
					if(j < values.length - 1){
						sb.append(", ");
					}
				}
				sb.append("]");
				
			}else{
				SBAppendObject(sb, obj);
			}
			
			if(i < maxPairIndex - 1 ){
				sb.append(", ");
			}
		}
		sb.append("}");
		return  sb.toString();
	}
	 public static final InputStream GetResourceAsStream(Class srcClass, String resourceName) 
		{
			return Utils.getResourceAsStream(resourceName);
		}


}
