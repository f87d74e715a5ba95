/*
 * Describes one sensor channel: it keeps the channel name and derives the data type, unit,
 * accuracy and resolution from a private SensorImpl, a default DataImpl and three parallel tables.
 * m_listQuantity and m_symbols are paired by index. The shared hashMap is filled symbol to
 * quantity by resolutions() during construction, then cleared and refilled quantity to symbol by
 * getUnit().
 */
package javax.microedition.sensor;

import java.util.HashMap;

public class ChannelInfoImpl implements ChannelInfo {

    private int m_accuracy;
    private int m_dataType;
    private String m_name;
    private MeasurementRange[] measurementRanges = new MeasurementRange[1];
    private MeasurementRange measurementRange;
    private int m_scale;
    private double m_largest;
    private double m_smallest;
    private Unit m_unit;

    private SensorImpl m_senser;

    private String[] m_strings;
    private String m_symbol;
    private HashMap<String, String> hashMap = new HashMap<String, String>();

    private String[] m_symbols = new String[]{"m/s^2", "Celsius", "degree"};

    private int[] m_scales = new int[]{0, -1, -2, -3};

    public String[] m_listQuantity = new String[]{"acceleration", "temperature", "orientation"};
    public String m_sQuantity;

    private DataImpl m_sensorData;

    private double m_measurements;
    private double m_resolution;

    public ChannelInfoImpl(String name) {
        m_name = name;
        // resolutions() runs before any caller can set a field, so m_measurements is 0. m_smallest
        // and m_largest are never assigned and stay 0, so the range spans 0 to 0.
        measurementRange = new MeasurementRange(m_smallest, m_largest, resolutions());
        m_senser = new SensorImpl();
        m_strings = m_senser.m_strings;
        m_sensorData = new DataImpl();
    }

    public float getAccuracy() {
        // Accuracy is copied from the int field of the SensorImpl created in the constructor and
        // widened to float.
        m_accuracy = m_senser.m_accuracy;
        return m_accuracy;
    }

    public int getDataType() {
        // 1 = double, 2 = int, 4 = object
        if (m_smallest == m_sensorData.getDoubleValues()[0]) {
            m_dataType = 1;
        } else if (m_smallest == m_sensorData.getIntValues()[0]) {
            m_dataType = 2;
        } else {
            m_dataType = 4;
        }
        return m_dataType;
    }

    public MeasurementRange[] getMeasurementRanges() {
        return null;
    }

    public String getName() {
        return m_name;
    }

    public int getScale() {
        return 0;
    }

    public Unit getUnit() {
        // Clearing drops the symbol-to-quantity entries left by resolutions(), so the lookup below
        // only sees quantity keys.
        hashMap.clear();
        for (int i = 0; i < m_symbols.length; ++i) {
            hashMap.put(m_listQuantity[i], m_symbols[i]);
        }
        // m_sQuantity is public and set by callers. If it is null or not one of the three
        // quantities, m_unit keeps its previous value, which is null at first.
        if (hashMap.containsKey(m_sQuantity)) {
            m_symbol = hashMap.get(m_sQuantity);
            try {
                m_unit = Unit.getUnit(m_symbol);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return m_unit;
    }

    public static ChannelInfo get(String name) {
        return new ChannelInfoImpl(name);
    }

    /**
     * With m_measurements at 0, index 0 sets 0.01, then indexes 1 and 2 both overwrite it with 1.
     * The last listed quantity decides the result, so the value returned is 1.
     */
    public double resolutions() {
        for (int i = 0; i < m_listQuantity.length; ++i) {
            hashMap.put(m_symbols[i], m_listQuantity[i]);
            if (hashMap.containsKey(m_symbols[i])) {
                String resolu = hashMap.get(m_symbols[i]);
                // The map hands back the same String object that was just stored from
                // m_listQuantity, so the reference comparison with == matches the entry for the
                // current index.
                if (resolu == m_listQuantity[0]) {
                    if (m_measurements >= -19.61 && m_measurements <= 19.61) {
                        m_resolution = 0.01;
                    } else if (m_measurements >= -58.84 && m_measurements <= 58.84) {
                        m_resolution = 0.03;
                    }
                } else if (resolu == m_listQuantity[1]) {
                    m_resolution = 1;
                } else if (resolu == m_listQuantity[2]) {
                    m_resolution = 1;
                }
            }
        }
        return m_resolution;
    }
}
