/*
 * Connection to one sensor that gives access to its info, channels and state, and hands out
 * readings as Data arrays. Readings come either from getData calls or through a DataListener.
 */
package javax.microedition.sensor;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface SensorConnection extends Connection {

    public Channel getChannel(ChannelInfo channelInfo);

    public Data[] getData(int bufferSize) throws IOException;

    /**
     * The long form adds a buffering period and says whether timestamps, uncertainty and validity
     * come with each Data.
     */
    public Data[] getData(int bufferSize, long bufferingPeriod, boolean isTimestampIncluded,
            boolean isUncertaintyIncluded, boolean isValidityIncluded) throws IOException;

    public SensorInfo getSensorInfo();

    public int getState();

    public void removeDataListener();

    public void setDataListener(DataListener listener, int bufferSize);

    public void setDataListener(DataListener listener, int bufferSize, long bufferingPeriod,
            boolean isTimestampIncluded, boolean isUncertaintyIncluded, boolean isValidityIncluded);
}
