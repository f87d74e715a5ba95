/*
 * Channel that returns the ChannelInfo given at construction, unchanged, on every call.
 */
package javax.microedition.sensor;

public class ChannelImpl implements Channel {

    private ChannelInfo m_channelInfo;

    public ChannelImpl(ChannelInfo channelInfo) {
        m_channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return m_channelInfo;
    }
}
