/*
 * Interns units by symbol. getUnit returns the one cached Unit for a symbol and creates it on the
 * first request. getUnit is synchronized, so two threads can never create two instances for the
 * same symbol.
 */
package javax.microedition.sensor;

import java.util.HashMap;

/**
 * One instance per unit symbol, handed out by getUnit.
 */
public class Unit {

    private static HashMap<String, Unit> s_units = new HashMap<String, Unit>();

    private String m_symbol;

    private Unit(String symbol) {
        m_symbol = symbol;
    }

    public static synchronized Unit getUnit(String symbol) throws IllegalAccessException, InstantiationException {
        Unit unit = s_units.get(symbol);
        if (unit == null) {
            unit = new Unit(symbol);
            s_units.put(symbol, unit);
        }
        return unit;
    }
}
