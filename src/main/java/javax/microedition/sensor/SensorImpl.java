package javax.microedition.sensor;

/**
 * State of one sensor sample: its values in the three views, accuracy and the time it was taken.
 */
public class SensorImpl {

    public String[] m_strings;
    public int m_accuracy;
    public double[] m_douValues;
    public int[] m_intTValues;
    public Object[] m_objValues;
    public long m_timestamp;

    public SensorImpl() {
        // The timestamp is taken when the object is made, not when its values are filled in.
        m_timestamp = System.currentTimeMillis();
    }
}
