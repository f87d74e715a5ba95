/*
 * Holds one sensor reading as single-element double, int and Object arrays. It passes those same
 * arrays to a private SensorImpl and later reads that object's timestamp field back.
 */
package javax.microedition.sensor;

public class DataImpl implements Data {

    private SensorImpl m_Sensor;
    public float m_uncertainty;

    private double[] m_doubleValues;
    private int[] m_intValues;
    private Object[] m_objectValues;

    private String m_name;

    public DataImpl(float sensor_values, String name) {
        m_name = name;

        m_doubleValues = new double[]{sensor_values};
        // The float is cast to int by truncation toward zero, so 2.7f gives 2 and -2.7f gives -2.
        // The Object entry is a boxed Float.
        m_intValues = new int[]{(int) sensor_values};
        m_objectValues = new Object[]{sensor_values};

        m_Sensor = new SensorImpl();
        // The SensorImpl receives references to these arrays, not copies, so a write through
        // either object is visible to the other.
        m_Sensor.m_douValues = m_doubleValues;
        m_Sensor.m_intTValues = m_intValues;
        m_Sensor.m_objValues = m_objectValues;
    }

    public DataImpl() {
        m_name = "";

        m_doubleValues = new double[]{0};
        m_intValues = new int[]{0};
        // This reading is zero. Here the Object entry is a boxed Integer rather than a Float.
        m_objectValues = new Object[]{0};

        m_Sensor = new SensorImpl();
        m_Sensor.m_douValues = m_doubleValues;
        m_Sensor.m_intTValues = m_intValues;
        m_Sensor.m_objValues = m_objectValues;

    }

    public boolean isValid(int index) {
        // Only negative indexes are reported invalid; the length of the one-element arrays is not
        // checked.
        return (index < 0) ? false : true;
    }

    public float getUncertainty(int index) {

        // The index is ignored. The public field is 0 unless a caller assigns it.
        return m_uncertainty;
    }

    public long getTimestamp(int index) {
        return m_Sensor.m_timestamp;
    }

    public Object[] getObjectValues() {
        return m_objectValues;
    }

    public int[] getIntValues() {
        return m_intValues;
    }

    public double[] getDoubleValues() {
        return m_doubleValues;
    }

    public ChannelInfo getChannelInfo() {
        // Each call builds a new ChannelInfoImpl from the stored name, which is "" for the
        // no-argument constructor.
        return ChannelInfoImpl.get(m_name);
    }
}
