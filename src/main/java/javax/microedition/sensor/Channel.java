/*
 * A sensor channel, known to callers only through its ChannelInfo.
 */
package javax.microedition.sensor;

public interface Channel {

    public ChannelInfo getChannelInfo();
}
