/*
 * Describes one sensor channel: its name, data type, unit, scale, accuracy and ranges.
 */
package javax.microedition.sensor;

public interface ChannelInfo {

    public float getAccuracy();

    public int getDataType();

    public MeasurementRange[] getMeasurementRanges();

    public String getName();

    public int getScale();

    public Unit getUnit();
}
