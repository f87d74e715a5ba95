/*
 * Runs a client stream connection on two background threads and swaps whole byte-array packets
 * with the rest of the program through two Vector queues. connect runs run on a new thread, which
 * opens the connection and both streams, starts a TCPRecv receiver, then sends queued packets
 * until disconnect, a send error or the receiver stopping, and ends with cleanup. The receiver
 * cuts the input stream into packets, either by a two-byte big-endian length header or by one of
 * several GLLibConfig read modes, and appends them to incomingQueue, which recvPacket drains in
 * order. Callers poll the public flags m_connected, m_bError and m_disconnectRequest for status.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * connect wraps this object in a new Thread and starts that, so run executes on the wrapper thread
 * rather than through this Thread's own start.
 */
public class TCP extends Thread
{
    /**
     * Appended to "receive_" to form the receiver's threadName when run starts it.
     */
    public String threadName;
    
    /**
     * Receives from the input stream on its own thread and appends each packet to the shared
     * Vector, locking on that Vector for each add.
     */
    private static class TCPRecv extends Thread
    {
        /**
         * Set by start, cleared on end of stream, on a read error or by the parent's cleanup;
         * getShort, getBytes, run and the parent's send loop all poll it.
         */
        private boolean m_running;
        private InputStream is;
        private Vector v;
        private byte[] localReceiveBuffer;
        /**
         * Used only in length-prefixed mode: bytes before receiveBufferOffset are consumed, and
         * recvBytes rebuilds the array from the unconsumed tail plus the new bytes.
         */
        private byte[] receiveBufferQueue;
        private int receiveBufferOffset;
        /**
         * Result of the last recvBytes: negative stops the receiver, zero means nothing was read,
         * otherwise the count of valid bytes in localReceiveBuffer.
         */
        private int len;
        private boolean receiver_startMessageWithLength;
        public String threadName;
        private TCP m_parentTCP;
        
        public TCPRecv(InputStream i, Vector v, boolean startMessageWithLength, TCP parentTCP)
        {
            this.is = i;
            this.v = v;
            this.localReceiveBuffer = new byte[ 2048 ];
            this.receiver_startMessageWithLength = startMessageWithLength;
            m_parentTCP = parentTCP;
        }
        
        /**
         * Blocks through recvBytes until two bytes are queued, then returns them as a big-endian
         * value, or -1 once the receiver has stopped.
         */
        int getShort()
        {
            while( m_running && ((receiveBufferQueue.length - receiveBufferOffset) < 2) )
                recvBytes();
            
            // The cast to short makes headers at or above 0x8000 negative; run treats -1 as a stop
            // and skips other values of zero or less.
            return m_running ? (short)( ( (receiveBufferQueue[receiveBufferOffset++]&0xff) << 8) | 
                        (receiveBufferQueue[receiveBufferOffset++]&0xff) ) : -1;
        }
        
        /**
         * Blocks through recvBytes until count bytes are queued and returns a copy of them,
         * advancing the offset; a negative count returns null without reading.
         */
        byte[] getBytes(int count)
        {
            while( m_running && ((receiveBufferQueue.length - receiveBufferOffset) < count) )
                recvBytes();
            if( !m_running || count < 0 || (receiveBufferQueue.length - receiveBufferOffset) < count )
                return null;
            byte[] ret = new byte[count];
            System.arraycopy(receiveBufferQueue, receiveBufferOffset, ret, 0, count);
            receiveBufferOffset += count;
            return ret;
        }

        /**
         * Static, so the unread remainder of an oversized length-tagged message carries over
         * between calls and is shared by every receiver instance.
         */
        private static int lengthNextByte = -1;
        
        /**
         * Reads one chunk into localReceiveBuffer using the mode chosen by the constructor flag
         * and GLLibConfig, sets len, and in length-prefixed mode appends the chunk to the queue.
         */
        void recvBytes()
        {
            // Starts below zero, so an exception thrown before any read result still stops the
            // receiver below, even when the exception itself is ignored because disconnect was
            // requested.
            len = -2;
            byte nextByte = 0;
            try
            {
                if(receiver_startMessageWithLength)
                {
                    if(GLLibConfig.tcp_EnableReadCommunicationSupport)
                    {
                        // The first byte gives the chunk size; it is kept in nextByte and later
                        // queued ahead of the data, and at most 2048 further bytes are read.
                        int lengthByte = is.read();
                        if(lengthByte < 0)
                        {
                            len = -1;
                        }
                        else
                        {
                            nextByte = (byte)lengthByte;
                            // A size byte of zero makes this read return 0, so len is 0 and the
                            // size byte itself is never queued.
                            len = is.read(localReceiveBuffer, 0, Math.min(lengthByte, localReceiveBuffer.length));
                        }
                    }
                    else
                    {
                        len = is.read(localReceiveBuffer,0,localReceiveBuffer.length);
                    }
                }
                else
                {
                    if(GLLibConfig.tcp_RECVBYTES_CHECK_AVAILABLE)
                    {
                        // The test is made after the cast to byte, so end of stream, a zero byte
                        // and any byte at 0x80 or above all set len to -1 and stop the receiver.
                        nextByte = (byte)is.read();
                        if(nextByte>0)
                        {
                            localReceiveBuffer[0] = nextByte;
                            // The first byte sits at index 0 and up to available() more follow;
                            // for example, with 10 bytes available the read fills indexes 1 to 10
                            // and len is 11.
                            len = is.read(localReceiveBuffer,1,GLLib.Math_Min(is.available(), localReceiveBuffer.length-1))+1; // "+1" because of nextByte
                        }
                        else
                            len = -1;
                    }
                    else if(GLLibConfig.tcp_RECVBYTES_BYTE_TO_BYTE)
                    {
                        nextByte = (byte)is.read();
                        if(nextByte>0)
                        {
                            int i = 0;
                            // Each pass stores the previous byte and reads the next, so with first
                            // byte a and b, c available the buffer gets a, b, c and len becomes 3;
                            // bytes read inside the loop are not tested for sign.
                            while (is.available() > 0 && i < localReceiveBuffer.length-1)
                            {
                                localReceiveBuffer[i] = nextByte;
                                nextByte = (byte)is.read();
                                ++i;
                            }
                            localReceiveBuffer[i] = nextByte;
                            len = i+1;
                        }
                        else
                            len = -1;
                    }
                    else if(GLLibConfig.tcp_RECVBYTES_CHECK_LENGTH_IF_AVAILABLE)
                    {
                        nextByte = (byte)is.read();
                        if(nextByte>0)
                        {
                            localReceiveBuffer[0] = nextByte;
                            // A chunk starting with '{' has no length header and is read like the
                            // available-bytes mode.
                            if (nextByte != (byte)'{')
                            {
                                int i=0;
                                String inLenghtAsString = new String();
                                
                                // A previous header announced more bytes than one buffer holds, so
                                // this chunk continues that message without looking for a new
                                // header.
                                if(lengthNextByte>0)
                                {
                                    if( lengthNextByte > localReceiveBuffer.length)
                                    {
                                        // Fills the whole buffer and lowers the remainder by the
                                        // count actually read.
                                        len = is.read(localReceiveBuffer,1,localReceiveBuffer.length-1)+1; // "+1" because of nextByte
                                        lengthNextByte -= len;
                                    }
                                    else
                                    {
                                        // Reads the last part; the byte already taken into index 0
                                        // counts toward the remainder, hence the minus one.
                                        len = is.read(localReceiveBuffer,1,lengthNextByte-1)+1;
                                        lengthNextByte = -1;
                                    }
                                }
                                else
                                {
                                    // the message may start with its decimal length terminated by '|'
                                    while((nextByte!=(byte)'|') && (i<4) && (is.available()>0))
                                    {
                                        // For input 12|, the buffer gets 1, 2, | at indexes 0 to
                                        // 2, i ends at 2 and the string holds 12; at most four
                                        // characters are gathered, and only while bytes are
                                        // already available.
                                        inLenghtAsString += (char)nextByte;
                                        nextByte = (byte)is.read();
                                        localReceiveBuffer[++i] = nextByte;
                                    }
    
                                    if(nextByte!=(byte)'|')
                                    {
                                        // Four characters came without a '|', so the bytes are
                                        // passed on as raw data, together with whatever is
                                        // available; otherwise the loop ran out of available bytes
                                        // and only those read so far are returned.
                                        if(i==4)// too many bytes
                                        {
                                            len = (is.read(localReceiveBuffer,i+1,GLLib.Math_Min(is.available(), localReceiveBuffer.length-i-1))+i+1);
                                        }
                                        else
                                            len = i+1;
                                    }
                                    else
                                    {
                                        // A header with non-digit characters makes parseInt throw,
                                        // which the catch below reports as a receive error.
                                        int inLenght = Integer.parseInt(inLenghtAsString);
                                        
                                        // For example, length 3000 with i of 4 gives 3004, above
                                        // 2048, so 956 bytes are left for the following calls,
                                        // which the continuation branch reads.
                                        if ( (inLenght+i)>localReceiveBuffer.length )// trying to read more than we possible can
                                            lengthNextByte = (inLenght+i)-localReceiveBuffer.length;
                                        else
                                            lengthNextByte = -1;
    
                                        // The header bytes stay in the chunk; for 12| the read
                                        // asks for up to 11 bytes at index 3 and len is that count
                                        // plus 3.
                                        len = (is.read(localReceiveBuffer,i+1,Math.max(0, GLLib.Math_Min(inLenght-1, localReceiveBuffer.length-i-1)))+i+1);
                                    }
                                }
                            }
                            else
                                len = is.read(localReceiveBuffer,1,GLLib.Math_Min(is.available(), localReceiveBuffer.length-1))+1; // "+1" because of nextByte
                        }
                        else
                            len = -1;
                    }
                    else
                        len = is.read(localReceiveBuffer,0,localReceiveBuffer.length);
                }
            }
            catch (Exception e) 
            {
                // skip this exception detection if the disconnect is requested
                if ( ! m_parentTCP.m_disconnectRequest ) {
                    m_parentTCP.m_bError = true;
                    m_parentTCP.m_lastException = e;
                    if(GLLibConfig.tcp_ENABLE_DEBUG)
                    	m_parentTCP.m_bErrorString = "Recv: " + ( e.getMessage()==null ? e.toString() : e.getMessage() );
                    // Clearing m_running ends this thread's loop and, through the parent's loop
                    // condition, the send loop as well.
                    m_running = false;
                    if(GLLibConfig.tcp_ENABLE_DEBUG)
                    {
                        GLLib.Dbg("TCP: recv exception: "+e.toString());
                        e.printStackTrace();
                    }
                }
            }
            // Nothing is queued for a zero-length read, and a negative one stops the receiver.
            if(len < 0)
            {
                m_running = false;
            }
            else if(len!=0)
            {
                if(receiver_startMessageWithLength)
                {
                    int increaseSize = len;
                    int usedLocalReceiveBufferSizeIncludingnextByte;
                    
                    if(GLLibConfig.tcp_EnableReadCommunicationSupport)
                    {
                        increaseSize += 1;
                    }

                    // For example, with a queue of 5 bytes at offset 3, len 4 and read support on,
                    // the new array holds 2 old bytes, the size byte and 4 data bytes, 7 in all.
                    byte[] newReceiveBufferQueue = new byte[increaseSize+receiveBufferQueue.length-receiveBufferOffset];
                    System.arraycopy(receiveBufferQueue, receiveBufferOffset, newReceiveBufferQueue, 0, receiveBufferQueue.length-receiveBufferOffset);
                    
                    if(GLLibConfig.tcp_EnableReadCommunicationSupport)
                    {
                        // Places the size byte straight after the old unconsumed bytes, before the
                        // data copied just below.
                        newReceiveBufferQueue[receiveBufferQueue.length-receiveBufferOffset] = nextByte;
                        usedLocalReceiveBufferSizeIncludingnextByte = len;
                    }
                    else
                    {
                        usedLocalReceiveBufferSizeIncludingnextByte = len;
                    }

                    System.arraycopy(localReceiveBuffer, 0, newReceiveBufferQueue, receiveBufferQueue.length-receiveBufferOffset + (GLLibConfig.tcp_EnableReadCommunicationSupport ?1 :0), usedLocalReceiveBufferSizeIncludingnextByte);
                    receiveBufferOffset = 0;
                    receiveBufferQueue = newReceiveBufferQueue;
                }
                
                // Lets other threads run between reads.
                Thread.yield();
            }
        }
        
        public void start()
        {
            // Set before the thread starts so the parent's send loop, which checks this flag right
            // after start returns, does not end at once.
            m_running = true;
            super.start();
        }
        
        public void run()
        {
            // Each run starts with an empty queue, so bytes left from an earlier run are dropped.
            receiveBufferQueue = new byte[0];
            receiveBufferOffset = 0;
            
            if(GLLibConfig.tcp_ENABLE_DEBUG)
                GLLib.Dbg("TCPRecv: Starting receiver");
            while(m_running)
            {
                int recvBuffLen = len;
                byte[] recvBuff;
                //I produce the array only after I got its length
                if( receiver_startMessageWithLength )
                {
                    // In length-prefixed mode each packet is a two-byte length followed by that
                    // many bytes, and only the data bytes are posted.
                    recvBuffLen = getShort();
                    //If I didn't get the length close thread
                    if( recvBuffLen == -1 )
                    {
                        m_running = false;
                        continue;
                    }
                    // A zero or negative length other than -1 posts nothing and reads the next
                    // header.
                    if( recvBuffLen <= 0 )
                        continue;
                    
                    recvBuff = getBytes(recvBuffLen);
                    if( recvBuff == null )
                        continue;
                }
                else
                {
                    recvBytes();
                    if(len <= 0)
                        continue;
                    
                    recvBuff = new byte[len];
                    System.arraycopy(localReceiveBuffer, 0, recvBuff, 0, len);
                    recvBuffLen = len;
                }
                
                // Locked because recvPacket removes from the same Vector on another thread.
                synchronized(v)
                {
                    v.addElement( recvBuff );
                }
                    
                if(GLLibConfig.tcp_ENABLE_DEBUG)
                    GLLib.Dbg("TCPRecv: Received "+recvBuffLen+" bytes packet:"+(new String(recvBuff)));
                // Waits 300 ms after each packet, which limits how fast packets reach the queue.
                try{Thread.sleep(300L);}catch(InterruptedException ie){}
            }
        }

        /**
         * The class argument is ignored; the lookup goes to Utils by name only.
         */
        static public final InputStream GetResourceAsStream(Class c, String name) 
        { 
            return Utils.getResourceAsStream(name);
        }
    }   
    
    /**
     * Received packets wait here for recvPacket and packets to send wait in outgoingQueue; each is
     * locked on itself when read or changed.
     */
    protected Vector incomingQueue;
    protected Vector outgoingQueue;
    protected String url;

    
    protected InputStream istream = null;
    protected StreamConnection connection = null;
    protected OutputStream ostream = null;
    
    private TCPRecv m_receiveThread;
    
    /**
     * Public status read by callers; run sets m_connected once both streams are open and clears it
     * when the send loop ends, and any failure sets m_bError.
     */
    public boolean  m_connected,
                    m_bError = false;
    
    public Exception m_lastException; 
    public String m_bErrorString = null;
    /**
     * Set by disconnect and cleared by connect; it makes the send loop finish once the outgoing
     * queue is empty and makes the receiver ignore the read exception caused by the streams being
     * closed.
     */
    public boolean m_disconnectRequest;

    private boolean tcp_startMessageWithLength;
    
    /**
     * Only prepares the queues and mode; nothing is opened until connect.
     */
    public TCP(String url_, boolean startMessageWithLength)
    {
        super();
        
        if(GLLibConfig.tcp_ENABLE_DEBUG)
            m_bErrorString = null;
        
        incomingQueue = new Vector();
        outgoingQueue = new Vector();
        url = url_;
        tcp_startMessageWithLength = startMessageWithLength;
    }
    
    /**
     * Uses length-prefixed packets by default.
     */
    public TCP(String url_)
    {
        this(url_, true);
    }
    
    /**
     * Queues the caller's array as it is; it is written by the send loop in run, in the order
     * queued.
     */
    public void sendPacket(byte data[])
    {
        synchronized(outgoingQueue)
        {
            outgoingQueue.addElement(data);
            if(GLLibConfig.tcp_ENABLE_DEBUG)
                GLLib.Dbg("Adding packet to outgoing queue");
        }
    }
    
    /**
     * Returns the oldest received packet and removes it, or null when none is waiting.
     */
    public byte[] recvPacket()
    {
        byte[] ret = null;
        
        synchronized(incomingQueue)
        {
            if(incomingQueue.size()>0)
            {
                ret = (byte[]) incomingQueue.firstElement(); 
                incomingQueue.removeElementAt(0); 
            }
        }
        return ret;
    }
    
    /**
     * Does nothing while connected; the connection is opened on the new thread, so this returns
     * before it is ready and callers poll m_connected or m_bError.
     */
    public void connect()
    {

        if(!m_connected)
        {
            m_disconnectRequest = false;
            try
            {
                Thread t = new Thread(this);
                t.start();
            }
            catch(Exception e)
            {
                if(GLLibConfig.tcp_ENABLE_DEBUG)
                {
                    GLLib.Dbg("TCP: connect exception: "+e.toString());
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Only sets the flag; the send loop writes any queued packets first and then stops and cleans
     * up.
     */
    public void disconnect()
    {
        if(GLLibConfig.tcp_ENABLE_DEBUG)
            GLLib.Dbg("disconnecting tcp ... ");

        m_disconnectRequest = true;
    }
    
    /**
     * Stops the receiver, closes the streams and connection while ignoring close errors, and
     * empties both queues, so unread received packets are lost.
     */
    private void cleanup()
    {
        if(GLLibConfig.tcp_ENABLE_DEBUG)
            GLLib.Dbg("cleanup tcp .. ");
        
        // The receiver sees this flag at its next check; a read already blocked ends when the
        // stream is closed below.
        if( m_receiveThread != null )
            m_receiveThread.m_running = false;
        
        try{if(istream != null) istream.close();}catch(Exception e1){}
        try{if(ostream!= null) ostream.close();}catch(Exception e2){}
        try{if(connection != null) connection.close();}catch(Exception e3){};
        
        istream = null;
        ostream = null;
        connection = null;
        
        synchronized(outgoingQueue)
        {
            while(outgoingQueue.size() > 0)
                outgoingQueue.removeElementAt(0);
        }
        synchronized(incomingQueue)
        {
            while(incomingQueue.size() > 0)
                incomingQueue.removeElementAt(0);
        }
    }
    
    /**
     * Opens the connection, then the output and then the input stream; any failure sets m_bError,
     * records the exception and returns without starting the receiver or calling cleanup.
     */
    public void run()
    {       
        byte[] tmp;
        m_connected = false;
        m_bError = false;
        try
        {
            if(GLLibConfig.tcp_ENABLE_DEBUG)
                GLLib.Dbg("TCP: Opening connection to " + url);
            
            // The error text is filled only when debugging is enabled, in this branch and the ones
            // below.
            connection = (StreamConnection)Connector.open(url);

            if(connection == null)
            {
                if(GLLibConfig.tcp_ENABLE_DEBUG)
                    m_bErrorString = "StreamConnection.open to " + url;
                m_bError = true;
                return;
            }
        }
        catch(Exception e)
        {
            if(GLLibConfig.tcp_ENABLE_DEBUG)
                GLLib.Dbg("TCP: run exception: " + e.toString());
            
            m_bError = true;
            m_lastException = e;
            
            if(GLLibConfig.tcp_ENABLE_DEBUG)
                m_bErrorString = "StreamConnection.open to " + url + " exception: "+e;
            return;
        }
        
        ostream = null;
        try
        {
            if(GLLibConfig.tcp_ENABLE_DEBUG)
                GLLib.Dbg("TCP: Opening output stream");
            
            ostream = connection.openOutputStream();
            
            if(ostream == null)
            {
                m_bError = true;
                if(GLLibConfig.tcp_ENABLE_DEBUG)
                	m_bErrorString = "StreamConnection.openOutputStream to " + url;
                return;
            }
        }
        catch (Exception e)
        {
        	if(GLLibConfig.tcp_ENABLE_DEBUG)
        		GLLib.Dbg("TCP: run exception: " + e.toString());
            m_bError = true;
            m_lastException = e;
            if(GLLibConfig.tcp_ENABLE_DEBUG)
            	m_bErrorString = "StreamConnection.openOutputStream to " + url + " exception: "+e;
            return;
        }
            
        istream = null;
        try
        {
        	if(GLLibConfig.tcp_ENABLE_DEBUG)
        		GLLib.Dbg("TCP: Opening input stream");
        	istream = connection.openInputStream();
            
        	if(istream==null)
            {
            	m_bError = true;
            	if(GLLibConfig.tcp_ENABLE_DEBUG)
            		m_bErrorString = "StreamConnection.openInputStream to " + url;
                return;
            }
        }
        catch (Exception e)
        {
            if(GLLibConfig.tcp_ENABLE_DEBUG)
            	GLLib.Dbg("TCP: run exception: " + e.toString());
            m_bError = true;
            m_lastException = e;
            if(GLLibConfig.tcp_ENABLE_DEBUG)
            	m_bErrorString = "StreamConnection.openInputStream to " + url + " exception: "+e;
            return;                
        }
        
        // Set only after both streams open, so callers see it only when sending and receiving are
        // possible.
        m_connected = true;
        
        if(GLLibConfig.tcp_ENABLE_DEBUG)
            GLLib.Dbg("TCP: Connection established, starting recv thread");
        

        
        // The receiver shares incomingQueue and this object, through which it reports errors and
        // reads the disconnect flag.
        m_receiveThread = new TCPRecv(istream, incomingQueue,tcp_startMessageWithLength,this);
        m_receiveThread.threadName = "receive_"+threadName;
        m_receiveThread.start();
        
        // Runs until a send error, a disconnect with an empty queue, or the receiver stopping.
        while (m_connected && m_receiveThread.m_running)
        {
            tmp = null;
            // A queued packet is taken before the disconnect flag is checked, so a disconnect
            // still sends everything queued.
            synchronized(outgoingQueue)
            {
                if(outgoingQueue.size()>0)
                {
                    tmp = (byte[])outgoingQueue.firstElement();
                    outgoingQueue.removeElementAt(0);
                }
                else
                    if( m_disconnectRequest ) 
                        m_connected = false;
            }
            
            if( tmp == null )
            {
                // Polls every 300 ms while nothing is queued.
                try{Thread.sleep(300L);}catch(InterruptedException ie){}
                continue;
            }

            if(GLLibConfig.tcp_ENABLE_DEBUG)
                GLLib.Dbg("TCP: new packet to send");
                
            try
            {
                ostream.write(tmp);
            }
            catch (Exception e) 
            {
                if(GLLibConfig.tcp_ENABLE_DEBUG)
                {
                    GLLib.Dbg("TCP: send exception: " + e.toString());
                    e.printStackTrace();
                }
                m_bError = true;
                m_lastException = e;
                if(GLLibConfig.tcp_ENABLE_DEBUG)
                	m_bErrorString = "Send: " + ( e.getMessage()==null ? e.toString() : e.getMessage() );
                // A failed write ends the loop after this pass, which still waits 300 ms before
                // the check.
                m_connected = false;
            }
            if(GLLibConfig.tcp_ENABLE_DEBUG)
                GLLib.Dbg("TCP: Sent "+tmp.length+" bytes packet:"+(new String(tmp)));
                // Waits 300 ms after each packet, so queued packets go out at most about three per
                // second.
                try{Thread.sleep(300L);}catch(InterruptedException ie){}
        }
        
        // Cleared again here because the loop also ends when the receiver stops.
        m_connected = false;
        cleanup();
    }

    /**
     * Same as the receiver's helper: the class argument is ignored and Utils looks the name up.
     */
    static public final InputStream GetResourceAsStream(Class c, String name) 
    { 
        return Utils.getResourceAsStream(name);
    }
       
}
