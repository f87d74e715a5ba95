/*
 * Holds a channel's smallest and largest measurable values and its resolution, stored as given,
 * without checks.
 */
package javax.microedition.sensor;

public class MeasurementRange {

    private double m_smallest;
    private double m_largest;
    private double m_resolution;

    public MeasurementRange(double smallest, double largest, double resolution) {
        m_smallest = smallest;
        m_largest = largest;
        m_resolution = resolution;
    }
}
