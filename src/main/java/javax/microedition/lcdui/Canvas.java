/*
 * Adapts the MIDP Canvas API to Android callbacks. It takes its drawing size from the default
 * display and paints either straight onto the Android canvas or into a shared off-screen Image,
 * which is then scaled and offset onto the Android canvas. Android key and touch events become
 * keyPressed and pointerPressed style callbacks through handlers that are created lazily and
 * chosen by SDK level and by a pointer count read by reflection from a GLLib class in the
 * subclass's package. Window focus changes drive showNotify and hideNotify and the static
 * iInterruptFlowchart flag that gates painting. Size, scale, translation and back buffer are
 * static and shared by every instance, and a manual size takes effect only at the next
 * construction or size change.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.solsatra.android.wrapper.Config;
import com.solsatra.android.wrapper.Interrupt;
import com.solsatra.android.wrapper.Utils;

import java.lang.reflect.Method;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.midlet.MIDlet;

public abstract class Canvas extends Displayable
{
    /**
     * Returned by getGL and shared by every instance.
     */
    protected static GL10 _gl;
  
    /**
     * Points at the most recently constructed canvas; both construction paths assign it.
     */
    public static Canvas s_instStart = null;
    public static boolean DEBUG_TOUCHSCREEN = false;
    public static boolean DEBUG_FPS_MEM = false;
    /**
     * When true, non-OGLES painting goes into mScreenImage. updateBackbuffer clears it when no
     * screen size is known and no buffer exists yet.
     */
    public static boolean USE_BACKBUFFER = true;
    /**
     * Number of pointer ids tracked. The constructor forces 1 for non-OGLES, and
     * createMotionHandler overwrites it on the first touch. The multitouch handlers size their
     * per-pointer arrays from it, and most of their branches ignore ids at or above it.
     */
    public static int NUM_POINTERS = 2;
    /**
     * When true, reflection looks for a GLLib class in the subclass's package, both for pointer
     * queries and for SetAndroidCanvas.
     */
    public static boolean SUPPORT_GLLIB_ANDROID_PLATFORM = true;
    /**
     * Chooses the construction path and turns the whole painting branch of onDraw off when true.
     */
    public static boolean s_isOGLES = true;

    /**
     * Fixed codes exposed to subclasses. getKeyCode and getGameAction here always return 0, and
     * raw Android key codes reach keyPressed, so no mapping in this class produces these values.
     */
    public static final int FIRE = 23;
    public static final int GAME_A = 9;
    public static final int GAME_B = 10;
    public static final int GAME_C = 11;
    public static final int GAME_D = 12;
    public static final int UP = 19;
    public static final int DOWN = 20;
    public static final int LEFT = 21;
    public static final int RIGHT = 22;
    public static final int BACK = 4;
    public static final int KEY_NUM0 = 48;
    
    /**
     * The digit codes run consecutively from KEY_NUM0, so digit d is KEY_NUM0 + d; for example, 7
     * gives 55.
     */
    public static final int KEY_NUM1 = 49;
    public static final int KEY_NUM2 = 50;
    public static final int KEY_NUM3 = 51;
    public static final int KEY_NUM4 = 52;	
    public static final int KEY_NUM5 = 53;
    public static final int KEY_NUM6 = 54;
    public static final int KEY_NUM7 = 55;
    public static final int KEY_NUM8 = 56;
    public static final int KEY_NUM9 = 57;
    public static final int KEY_STAR = 42;
    public static final int KEY_POUND = 35;

    /**
     * -1 means no size has been found yet; getWidth and getHeight then fall back to the superclass
     * values.
     */
    static int canvasWidth = -1;
    static int canvasHeight = -1;

    /**
     * Touch coordinates are divided by these factors, and the back-buffer blit is multiplied by
     * them. The default of 1.0 leaves both unchanged.
     */
    private static float scaleX = 1.0f;
    private static float scaleY = 1.0f;
    /**
     * Set only by setScale. While it is false, onDraw skips the save, scale and restore around the
     * blit.
     */
    private static boolean needScale = false;
    /**
     * Offset at which the back buffer is drawn, in back-buffer units; the same offset is
     * subtracted from every touch coordinate.
     */
    private static int TranslateX = 0;
    private static int TranslateY = 0;

    /**
     * Used as the buffer size only when manualSetBackBuffer is set; otherwise the buffer matches
     * the canvas size.
     */
    private static int screenImageWidth = 0;
    private static int screenImageHeight = 0;
    private static boolean manualSetBackBuffer = false;
    /**
     * When true, construction and updateBackbuffer keep the size given by setCanvas instead of
     * reading the display.
     */
    private static boolean manualSetCanvas = false;
    /**
     * A null value means the blit is drawn without bitmap filtering.
     */
    private static android.graphics.Paint scaleFilter = null;
    /**
     * Static back buffer shared by all canvases. updateBackbuffer replaces it whenever its size no
     * longer matches the canvas.
     */
    private static Image mScreenImage;
    /**
     * Per instance, so the reflective GLLib lookup in InitGLLib runs at most once for each canvas
     * object.
     */
    private boolean bIsGLLibInitialized = false;

    /**
     * Cached SetAndroidCanvas method. It stays null if the first lookup failed, and later frames
     * then skip the call.
     */
    private Method mGLLibSetCanvas = null;
    
    private static final float TOUCH_PRESSURE = 0.10f;
    
    /**
     * Three implementations exist (single pointer, SDK 5 to 7, SDK 8 and above), and
     * createMotionHandler picks one on the first touch.
     */
    private interface MotionHandler
    {
        public boolean onTouchEvent(MotionEvent event);
        public void debugTouchscreen(Graphics g);
    }

    /**
     * Only the non-OGLES path builds a back buffer; the OGLES path just reads the screen size with
     * an orientation swap.
     */
    public Canvas()
    {
        if (s_isOGLES)
            OGLESCanvasConstruct();
        else
        {
            // Only a starting value: createMotionHandler replaces NUM_POINTERS on the first touch
            // event.
            NUM_POINTERS = 1;
            NormalCanvasConstruct();
        }
    }

    /**
     * Reads the display size unless setCanvas fixed it, then rebuilds the back buffer if its size
     * differs. Example: with a 320x480 buffer and a 480x800 display, the old bitmap is recycled
     * and a new 480x800 Image is created. Any missing context, window manager or display keeps the
     * previous canvas size, which may still be -1.
     */
    private void updateBackbuffer()
    {
        Context context = Utils.getContext();

        if(context != null)
        {
            Log.w("NULL", "context NOT null");
        
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

            if(windowManager != null)
            {
                Log.w("NULL", "windowManager NOT null");
                android.view.Display display = windowManager.getDefaultDisplay();

                if(display != null)
                {
                    Log.w("NULL", "display NOT null");

                    if (manualSetCanvas)
                         System.out.println("MultipleScreen: Canvas use auto aligment");
                    else
                    {
                        // No orientation swap is done on this path, unlike OGLESCanvasConstruct.
                        canvasWidth = display.getWidth();
                        canvasHeight = display.getHeight();
                    }

                    Log.d("Canvas", "orientation: " + display.getOrientation());
                }
                else
                    Log.e("Error: ", "Can't detect screen size. display is null!!! Using default: " + canvasWidth + "x" + canvasHeight);
            }
            else
                Log.e("Error: ", "Can't detect screen size. windowManager is null!!! Using default: " + canvasWidth + "x" + canvasHeight);
        }
        else
            Log.e("Error: ", "Can't detect screen size. context is null!!! Using default: " + canvasWidth + "x" + canvasHeight);

        // clear backbuffer and recreate it
        // if no canvas size found so far then we'll not use a backbuffer
        if(USE_BACKBUFFER
            && (mScreenImage == null || (canvasWidth != mScreenImage.getWidth() || canvasHeight != mScreenImage.getHeight())))
        {
            // A width or height of -1 or 0 means the size is unknown, so no buffer can be
            // allocated.
            if(canvasWidth > 0 && canvasHeight > 0)
            {
                Log.d("Canvas", "Creating buffer " + canvasWidth + ", " + canvasHeight);

                // Recycling the old bitmap before allocating releases its pixel memory first, so
                // both buffers never have to fit in memory together.
                if(mScreenImage != null)
                {
                    mScreenImage.mBitmap.recycle();
                    mScreenImage.mBitmap = null;
                    mScreenImage = null;
                }

                // With a manual back buffer, the buffer takes the size from setBackBuffer rather
                // than the canvas size, so the two can differ.
                if (true == manualSetBackBuffer)
                    mScreenImage = Image.createImage(screenImageWidth, screenImageHeight);
                else
                    mScreenImage = Image.createImage(canvasWidth, canvasHeight);
            }
            else
            {
                // Buffering is disabled only when there is no buffer at all. An existing buffer is
                // kept at its old size when the screen size becomes unknown.
                if(mScreenImage == null)
                {
                    Log.d("Canvas", "Can not Creating buffer " + canvasWidth + ", " + canvasHeight + " ==> Not USE_BACKBUFFER");
                    USE_BACKBUFFER = false;
                }
            }
        }
    }

    /**
     * Non-OGLES construction: registers the instance and creates the back buffer immediately.
     */
    void NormalCanvasConstruct()
    {
        s_instStart = this;
        updateBackbuffer();
    }

    /**
     * Reads the display size and swaps it to match Config.Orientation. Example: a 480x800 display
     * with "landscape" gives canvasWidth 800 and canvasHeight 480. No back buffer is created on
     * this path.
     */
    void OGLESCanvasConstruct()
    {
        s_instStart = this;
        Context context = Utils.getContext();

        if (context != null)
        {
            Log.w("NULL", "context NOT null");

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            if (windowManager != null)
            {
                Log.w("NULL", "windowManager NOT null");
                android.view.Display display = windowManager.getDefaultDisplay();

                if (display != null)
                {
                    Log.w("NULL", "display NOT null");

                    if (manualSetCanvas)
                        System.out.println("MultipleScreen: Canvas use auto aligment");
                    else
                    {
                        canvasWidth = display.getWidth();
                        canvasHeight = display.getHeight();
                        // compareTo returning 0 means an exact, case-sensitive string match; any
                        // other orientation value leaves the display size as read.
                        if (Config.Orientation.compareTo("landscape") == 0 && canvasWidth < canvasHeight)
                        {
                            int temp = canvasWidth;
                            canvasWidth = canvasHeight;
                            canvasHeight = temp;
                        }
                        else if (Config.Orientation.compareTo("portrait") == 0 && canvasWidth > canvasHeight)
                        {
                            int temp = canvasWidth;
                            canvasWidth = canvasHeight;
                            canvasHeight = temp;
                        }
                    }
                    Log.d("Canvas", "orientation: " + display.getOrientation());
                }
                else
                    Log.e("Error: ", "Can't detect screen size. display is null!!! Using default: " + canvasWidth + "x" + canvasHeight);
            }
            else
                Log.e("Error: ", "Can't detect screen size. windowManager is null!!! Using default: " + canvasWidth + "x" + canvasHeight);
        }
        else
            Log.e("Error: ", "Can't detect screen size. context is null!!! Using default: " + canvasWidth + "x" + canvasHeight);
    }

    @Override
    public int getHeight()
    {
        // Before any size has been found, the superclass value is reported instead of -1.
        return canvasHeight == -1 ? super.getHeight() : canvasHeight;
    }
    
    @Override
    public int getWidth()
    {
        return canvasWidth == -1 ? super.getWidth() : canvasWidth;
    }

    /* to be used by MIDlet when it gets us changes on size */
    @Override
    public void onSizeChange(int w, int h)
    {     
		// On the non-OGLES path the display size is read again and the buffer rebuilt before
		// anything else; canvasWidth and canvasHeight come from the display here, not from w and
		// h.
		if (!s_isOGLES) {
	        Log.d("Canvas", "onSizeChange: " + w + ", " + h);
			updateBackbuffer();
		}
		// Swaps the reported size to the configured orientation before passing it on. Example:
		// w=480, h=800 with "landscape" calls sizeChanged(800, 480).
		if (Config.Orientation.compareTo("landscape") == 0 && w < h)
		{
			int temp = w;
			w = h;
			h = temp;
		}
		else if (Config.Orientation.compareTo("portrait") == 0 && w > h)
		{
			int temp = w;
			w = h;
			h = temp;
		}
		Log.d("Canvas", "onSizeChange: " + w + ", " + h + " orientation:" + Config.Orientation);
        // sizeChanged is empty here and meant to be overridden; the lowercase sizechanged is not
        // called from this method.
        sizeChanged(w, h);
    }
    
    /* override for new J2ME J2SE API */
    @Override
    protected void sizeChanged(int w, int h)
    {
    }

    /* override for old deprecated J2ME J2SE API */
    public void sizechanged(int w, int h)
    {
    }

    //call only for normal canvas
    public static void setScale(float sx, float sy)
    {
        // needScale is never reset in this class, so once setScale has run, later frames always
        // take the save, scale and restore path, even with factors of 1.0.
        scaleX = sx;
        scaleY = sy;
        needScale = true;
    }
    
    //call only for normal canvas 
	public static float getScaleX()
	{
        return scaleX;
    }

    public static float getScaleY()
    {
        return scaleY;
    }

    // to be called from MIDlet to set up back buffer
    // also useful for games that have a dual resolution
    // on screen we have the up scaled back buffer
    // in back buffer there is clipped 1:1 data of canvas
    public static void setBackBuffer(int x, int y, int w, int h)
    {
        // In non-OGLES mode the offset is divided by the current scale, because the blit happens
        // inside canvas.scale. Example: x=80 with scaleX=2 stores 40, which lands at 80 screen
        // pixels. setScale must therefore be called first for the division to use the intended
        // factors.
        if (s_isOGLES)
        {
            TranslateX = x;
            TranslateY = y;
        }
        else
        {
            TranslateX = (int)(x / scaleX);
            TranslateY = (int)(y / scaleY);
        }
        // The size is only stored here; it takes effect at the next updateBackbuffer.
        screenImageWidth = w;
        screenImageHeight = h;
        manualSetBackBuffer = true;
    }

    public static void setCanvas(int w, int h)
    {
        // The manual flag makes later constructions and size updates keep w and h instead of
        // reading the display.
        manualSetCanvas = true;
        canvasWidth = w;
        canvasHeight = h;
    }
     
    public static int getTranslateX()
    {
        return TranslateX;
    }

    public static int getTranslateY()
    {
        return TranslateY;
    }

    /**
     * Enabling reuses an existing Paint; disabling drops it, and a null paint then draws the blit
     * unfiltered.
     */
    public static void setScaleFilter(boolean enable)
    {
        if(enable)
        {
            if(scaleFilter == null)
            {
                scaleFilter = new android.graphics.Paint();
                scaleFilter.setFilterBitmap(true);
            }
        }
        else
            scaleFilter = null;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas)
    {
        // The whole body is skipped once MIDlet.m_finish is set.
        if (!s_isOGLES && !MIDlet.m_finish)//OGLES does not need this
        {
            // don't paint while interrupted
            if (iInterruptFlowchart != 0)
            {
                // Direct mode draws paint output straight onto the Android canvas, without scale
                // or offset, and hands that canvas to GLLib on every frame.
                if (!USE_BACKBUFFER)
                {
                    InitGLLib(canvas);
                    if (DEBUG_TOUCHSCREEN)
                    {
                        Graphics g = new Graphics(canvas);
                        paint(g);
                        debugTouchscreen(g);
                    }
                    else
                        paint(new Graphics(canvas));
                }
                else
                {
                    // Buffered mode gives GLLib the buffer's own canvas, so drawing through it
                    // lands in the back buffer rather than on screen.
                    Graphics g = mScreenImage.getGraphics();
                    InitGLLib(g.mCanvas);

                    // The first frame after a resume only moves the flag from 1 to 2 and blits
                    // whatever the buffer already holds. Painting resumes from the next frame:
                    // resume sets 1, frame A sets 2 without painting, and frame B calls paint.
                    if (iInterruptFlowchart == 1)
                        iInterruptFlowchart++;
                    else if (iInterruptFlowchart != 0)
                        paint(g);

                    // Scaling applies only to the final blit; paint itself always draws at buffer
                    // resolution.
                    if(needScale)
                    {
                        canvas.save();
                        canvas.scale(scaleX, scaleY);
                    }

                    // The debug overlays are drawn into the buffer, so they are scaled and offset
                    // along with the game image.
                    if(DEBUG_TOUCHSCREEN)
                        debugTouchscreen(g);

                    if(DEBUG_FPS_MEM)
                        showFPS(g);

                    // The blit is drawn at the translate offset inside the scaled space, and
                    // scaleFilter chooses whether it is filtered.
                    if(mScreenImage != null && mScreenImage.mBitmap != null)
                        canvas.drawBitmap(mScreenImage.mBitmap, TranslateX, TranslateY, scaleFilter);

                    if(needScale)
                        canvas.restore();
                        
                    // Resets the clip to the full buffer, so the next paint does not inherit a
                    // clip left by this frame.
                    g.setClip(0,0,mScreenImage.getWidth(),mScreenImage.getHeight());
                }
            }

            // Runs Display.callback after each draw when CALL_SERIALLY_ENQUEUED is false. This
            // happens even while painting is paused by iInterruptFlowchart, as long as the MIDlet
            // has not finished.
            if (!Display.CALL_SERIALLY_ENQUEUED 
                && Display.callback != null)
                Display.callback.run();
        }
    }

    /**
     * Frame-rate state shared by every canvas: lastTime marks the start of the current one-second
     * window and counter counts frames within it.
     */
    static long lastTime = 0;
    static int counter=1;
    static int fpsCounter=0;
    /**
     * Once at least 1000 ms have passed, the frame count is latched into fpsCounter and the window
     * restarts. The overlay is drawn as two red text lines on a black 180x32 box at the buffer's
     * top-left, with memory values in kilobytes from Runtime, and every value is also logged on
     * each call.
     */
    public void showFPS(Graphics g)
    {
        if (System.currentTimeMillis() - lastTime >= 1000)
        {
            fpsCounter = counter+1;
            counter = 0;
            lastTime = System.currentTimeMillis();
        }
        else
            counter++;
        g.setColor(0);
        g.fillRect(0,0,180,32);
        g.setColor(0xff0000);
        long freeMem = Runtime.getRuntime().freeMemory()/1024;
        long toltalMem = Runtime.getRuntime().totalMemory()/1024;
        long maxMem = Runtime.getRuntime().maxMemory()/1024;
        g.drawString("FREE: "+ freeMem +". TOLTAL: " + toltalMem + ". FPS : "+ fpsCounter, 2, 2, 0);
        g.drawString("MEM: "+ (toltalMem - freeMem) +". MAX: " + maxMem, 2, 17, 0);
        Log.d("Canvas", " Maximum Memory: " + maxMem);
        Log.d("Canvas", " Total Memory: " + toltalMem);
        Log.d("Canvas", " Free Memory: " + freeMem);
        Log.d("Canvas", " Use Memory: " + (toltalMem - freeMem));
        Log.d("Canvas", " FPS: " + fpsCounter);
    }
    
    /**
     * Painting gate shared by all canvases: 0 means paused, 1 means just resumed, and 2 means at
     * least one frame has been drawn since the resume.
     */
    public static int iInterruptFlowchart = 0;
	/**
	 * Last focus value actually handled, used to drop a repeat of the same value. Because it
	 * starts as false, a first focus-loss notification is ignored.
	 */
	boolean lastFocusAction = false;
	@Override
	public void onWindowFocusChanged(final boolean hasWindowFocus)
	{
		// Every window focus change is routed through Interrupt.WindowFocusChanged with event id
		// 0; its result is treated as the focus value.
		Log.w("Canvas", "onWindowFocusChanged: " + hasWindowFocus);

	    onGameInterrupt(0, Interrupt.WindowFocusChanged(hasWindowFocus));
	}

	@Override
	public void onGameInterrupt(final int evId, final boolean hasWindowFocus)
	{
		// In non-OGLES mode the event is dropped while that MIDlet flag is set, and
		// lastFocusAction is left unchanged, so the same value is accepted again later.
		if (!s_isOGLES && MIDlet.m_isLaunchFacebook)
		{
			Log.w("Canvas", "onWindowFocusChanged IGNORED due to Facebook is launching!");
			return;
		}
		// Drops a repeat of the last handled value, so showNotify and hideNotify alternate and are
		// never called twice in a row from here.
		if (lastFocusAction == hasWindowFocus)
		{
			Log.w("Canvas", "onWindowFocusChanged IGNORED twice!: " + hasWindowFocus);
			return;
		}
		// Gaining focus starts a worker thread, so the calling thread never blocks on the MIDlet
		// lock. showNotify therefore runs on that worker, and wasInterrupted is cleared at once,
		// before the worker finishes.
		if (hasWindowFocus)
		{
			/* Run in a separate thread instead of sleeping in the UI thread */
			new Thread(new Runnable()
			{
				public void run()
				{
					// Polls every 300 ms until the MIDlet is unlocked; interruptions of the sleep
					// are ignored and the loop simply continues.
					while (MIDlet.isLocked())
					{
						try
						{
							Thread.sleep(300);
						}
						catch (Exception e)
						{
						}
					}

					Log.w("APP STATE", "showNotify()");
					Canvas.this.showNotify();

					// The redraw is requested before the flag becomes 1. A draw that runs in
					// between still sees the paused value and skips painting.
					Canvas.this.postInvalidate();

					// With the flag at 1, the next buffered frame only blits and the one after it
					// paints.
					iInterruptFlowchart = 1; // resume painting
				}
			}).start();
			MIDlet.wasInterrupted = false;
		}
		else
		{
			// In non-OGLES mode wasInterrupted makes hideNotify run only once per interruption,
			// until a focus gain clears it; in OGLES mode the flag is never set here.
			if(!MIDlet.wasInterrupted)
			{
				if (!s_isOGLES)
					MIDlet.wasInterrupted = true;
				Log.w("APP STATE", "hideNotify()");
				// The flag is cleared before hideNotify, so any draw triggered during or after it
				// skips painting.
				iInterruptFlowchart = 0; //don't paint during pause/idle
				hideNotify();
			}
		}
		lastFocusAction = hasWindowFocus;
	}
	
    /**
     * Created on the first touch by onTouchEvent; while null, debugTouchscreen draws nothing.
     */
    MotionHandler m_motionHandler;

    /**
     * Asks GLLib, or the subclass itself, for Pointer_GetNumPointers and Pointer_SetCurrentPointer
     * by reflection, then picks a handler. One pointer or a failed lookup gives the single-pointer
     * handler; otherwise SDK below 5 also gets it, SDK 5 to 7 gets Eclair, and SDK 8 and above
     * gets Froyo. Example: 2 pointers on SDK 7 gives the Eclair handler.
     */
    public MotionHandler createMotionHandler() 
    {
        MotionHandler mHandler;

        Method getNumPointersQuery = null;
        Method setPointerQuery = null;
        
        try
        {
            // Without GLLib support the two methods are looked up on the concrete canvas subclass
            // instead.
            Class GLLclass = this.getClass();

            if(SUPPORT_GLLIB_ANDROID_PLATFORM)
            {
                Class c = this.getClass();
                String packageName = c.getPackage().getName();
                String classToSearch = packageName + ".GLLib";
                GLLclass = Class.forName(classToSearch);
            }

            // getDeclaredMethod finds only methods declared directly on that class, not inherited
            // ones, so the methods must live on GLLib or on the subclass itself.
            getNumPointersQuery = GLLclass.getDeclaredMethod("Pointer_GetNumPointers");
            if (!getNumPointersQuery.isAccessible())
                getNumPointersQuery.setAccessible(true);

            setPointerQuery = GLLclass.getDeclaredMethod("Pointer_SetCurrentPointer", new Class[] { int.class});

            if (!setPointerQuery.isAccessible())
                setPointerQuery.setAccessible(true);
            
            // Any failure, in lookup, in access or in the call (including a result that is not an
            // Integer), drops to the catch, which forces a single pointer.
            NUM_POINTERS = ((Integer)getNumPointersQuery.invoke(this)).intValue();
        }
        catch (Exception e)
        {
            NUM_POINTERS = 1;
        }

        if(NUM_POINTERS == 1 || setPointerQuery == null)
        {
            mHandler = new CupcakeMotionHandler();
        }
        else
        {
            // Build.VERSION.SDK is the SDK level as a string, so it is parsed before the
            // comparisons.
            int iSDKVersion = Integer.parseInt(Build.VERSION.SDK);
            if (iSDKVersion < 5)
            {
                mHandler = new CupcakeMotionHandler();

            }
            else
            {
                if (iSDKVersion < 8)
                {
                    /**
                     *multitouch events are used from android 2.0
                     */
                    mHandler = new EclairMotionHandler(setPointerQuery);
                }
                else
                {
                    /**
                     *android 2.2
                     */
                    mHandler = new FroyoMotionHandler(setPointerQuery);
                }
            }
        }

        return mHandler;
    }
    
    /* 
     * Handles a touch event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lazy creation delays the reflection and the pointer count until the first touch; later
        // changes to NUM_POINTERS do not rebuild the handler.
        if (m_motionHandler == null) {
            m_motionHandler = createMotionHandler();
        }
        return m_motionHandler.onTouchEvent(event);
    }
    
    /***************
     * KEYBOARD
     */
    
    private static boolean useKeyboard = true;
    /**
     * Implementations return whether the platform should treat the key as handled.
     */
    private interface KeyHandler {
        public boolean onKeyEvent(KeyEvent event); // returns consume state
    }
    
    /**
     * Menu and back are mapped to the soft-key codes and reported as consumed. A DOWN with repeat
     * count 0 becomes keyPressed, later DOWNs become keyRepeated, and UP becomes keyReleased.
     * Example: holding back gives keyPressed(-7), then keyRepeated(-7), then keyReleased(-7) with
     * the default codes.
     */
    private class CupcakeKeyHandler implements KeyHandler {
        public boolean onKeyEvent(KeyEvent event) {
        	final int code = event.getKeyCode();
        	boolean consumed = true;
        	if (code == KeyEvent.KEYCODE_MENU) {  
        		if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (event.getRepeatCount() == 0) Canvas.this.keyPressed(KEY_MENUOPEN);
					else Canvas.this.keyRepeated(KEY_MENUOPEN);
				}
				
				if (event.getAction() == KeyEvent.ACTION_UP) {
					Canvas.this.keyReleased(KEY_MENUOPEN);
				} 
        	}
			else
				if (code == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						if (event.getRepeatCount() == 0) 
							Canvas.this.keyPressed(KEY_MENUBACK);
						else
							Canvas.this.keyRepeated(KEY_MENUBACK);
					}
					if (event.getAction() == KeyEvent.ACTION_UP)
						Canvas.this.keyReleased(KEY_MENUBACK);
				} else {
					// Other keys reach the game with their raw Android key code only when
					// useKeyboard is true.
					if (useKeyboard) {   
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							if (event.getRepeatCount() == 0) Canvas.this.keyPressed(code);
							else Canvas.this.keyRepeated(code);
						}
						
						if (event.getAction() == KeyEvent.ACTION_UP) {
							Canvas.this.keyReleased(code);
						}     
					}
					// Other keys are always reported as not consumed, even when forwarded, so the
					// platform handles them as well.
					consumed = false;
				}
			
			return consumed;

        }
    }
    

    /**
     * Same mapping as the Cupcake handler, except that menu DOWN calls startTracking, a KeyEvent
     * method that exists only from SDK 5. That is why createKeyHandler picks this class only at
     * that level and above.
     */
    private class EclairKeyHandler implements KeyHandler {
        public boolean onKeyEvent(KeyEvent event) {
            final int code = event.getKeyCode();
            boolean consumed = true;
            if (code == KeyEvent.KEYCODE_MENU) {
            	final int action = event.getAction();
            	
            	if (action == KeyEvent.ACTION_DOWN) {
    	    		event.startTracking();
    	    		
    	    		if (event.getRepeatCount() == 0)
    	    			Canvas.this.keyPressed(KEY_MENUOPEN);
    	    		else
    	    			Canvas.this.keyRepeated(KEY_MENUOPEN);
    	    	}
    	    	else if (action == KeyEvent.ACTION_UP) {
    	    		Canvas.this.keyReleased(KEY_MENUOPEN);
    	    	}

            	
            }
            else
            if (code == KeyEvent.KEYCODE_BACK) {
            	final int action = event.getAction();
    	    	if (action == KeyEvent.ACTION_DOWN) {
    	    		if (event.getRepeatCount() == 0) 
    	    			Canvas.this.keyPressed(KEY_MENUBACK);
    	    		else
    	    			Canvas.this.keyRepeated(KEY_MENUBACK);
    	    	}

    	    	else if (action == KeyEvent.ACTION_UP) {
    	    		Canvas.this.keyReleased(KEY_MENUBACK);
    	    	}
            }
            else {
	    		if (useKeyboard) {
	            	final int action = event.getAction();
		    	    	if (action == KeyEvent.ACTION_DOWN) {
		    	    		if (event.getRepeatCount() == 0) 
		    	    			Canvas.this.keyPressed(code);
		    	    		else
		    	    			Canvas.this.keyRepeated(code);
		    	    	}

		    	    	else if (action == KeyEvent.ACTION_UP) {
		    	    		Canvas.this.keyReleased(code);
		    	    	}
		        	}
				// As in the Cupcake handler, keys other than menu and back are left unconsumed
				// whether or not they were forwarded.
				consumed = false;
        	}
			return consumed;
        }
    }
    
    /**
     * When false, keys other than menu and back are no longer forwarded, but they are still
     * reported as not consumed.
     */
    public static void setUseKeyboard(boolean _useKeyboard) {
    	useKeyboard = _useKeyboard;
    }
    
    /**
     * Codes delivered to keyPressed for the back and menu keys. The setters below replace them,
     * and the change takes effect on the next key event because the handlers read these fields
     * each time.
     */
    private static int KEY_MENUBACK = -7;
    private static int KEY_MENUOPEN = -8;

    public static void setBackSoftKey(int softKey) {
    	KEY_MENUBACK = softKey;
    }
    
    public static void setMenuSoftKey(int softKey) {
    	KEY_MENUOPEN = softKey;
    }

    KeyHandler m_keyHandler;
    /**
     * Picks the handler by SDK level, because the Eclair handler calls startTracking, which older
     * SDKs lack.
     */
    public KeyHandler createKeyHandler() {
        KeyHandler mHandler;
    	int iSDKVersion = Integer.parseInt(Build.VERSION.SDK);
        if (iSDKVersion < 5)
        {
            Log.d("Canvas", "createKeyHandler(): creating CupcakeKeyHandler");
            mHandler = new CupcakeKeyHandler();
        }
        else
        {
            Log.d("Canvas", "createKeyHandler(): creating EclairKeyHandler");
            mHandler = new EclairKeyHandler();
        }
        return mHandler;
    }
    
    /*
     * Handles an key event. (non-Javadoc)
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
    	// Created on the first key event; the SDK check runs only once per canvas.
    	if (m_keyHandler == null) {
    		m_keyHandler = createKeyHandler();
    	}
        return m_keyHandler.onKeyEvent(event);
    }
    
    //retrieve pressed/released points for future use
    private class CupcakeMotionHandler implements MotionHandler {

        /**
         * Last position of the single pointer in buffer coordinates; -1 until the first touch.
         */
        private float lastTouchedX = -1;
        private float lastTouchedY = -1;
        private int lastTouchedAction = -1;

        /**
         * Converts each event to buffer coordinates as screen / scale - translate. Example: x=300,
         * scaleX=2, TranslateX=40 gives 150 - 40 = 110. Every event is reported as consumed.
         */
        public boolean onTouchEvent(MotionEvent event) {
    
            Log.e("PRESSURE: ", "touch pressure: " + event.getPressure());

        	float scaledX = event.getX() * 1.0f / scaleX - TranslateX;
        	float scaledY = event.getY() * 1.0f / scaleY - TranslateY;
        	
            // getAction is used raw, so an action that carries pointer-index bits matches no case
            // and is ignored.
            lastTouchedAction = event.getAction();
            switch (lastTouchedAction) 
            {
            	case MotionEvent.ACTION_DOWN:
            		Canvas.this.pointerPressed((int)scaledX, (int)scaledY);			
            		lastTouchedX = scaledX;
            		lastTouchedY = scaledY;
            	break;
            	case MotionEvent.ACTION_UP:
            		// A release reports the last DOWN or MOVE position, not the position in the UP
            		// event.
            		Canvas.this.pointerReleased((int)lastTouchedX, (int)lastTouchedY);
            	break;
            	case MotionEvent.ACTION_MOVE:
            		lastTouchedX = scaledX;
            		lastTouchedY = scaledY;
            		Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
            	break;
            }
            return true;
        }
        
        /**
         * Color shows the last action (blue for down, red for up, green for move). It draws a 20
         * px dot, clipped to 22 px, at the last touch, then the coordinates in white over a
         * striped 101x31 box at the top-left.
         */
        public void debugTouchscreen( Graphics g ) 
        {
            switch(lastTouchedAction)
            {
            	case MotionEvent.ACTION_DOWN:
            		g.setColor(0xff);
            	break;
            	case MotionEvent.ACTION_UP:
            		g.setColor(0xff0000);
            	break;
            	case MotionEvent.ACTION_MOVE:
            		g.setColor(0xff00);
            	break;
            }
            int cx = g.getClipX();
            int cy = g.getClipY();
            int cw = g.getClipWidth();
            int ch = g.getClipHeight();
            g.setClip( (int)lastTouchedX - 11, (int)lastTouchedY - 11, 22, 22);
            g.fillArc( (int)lastTouchedX - 10, (int)lastTouchedY - 10, 20, 20, 0, 360 );
            g.setColor(0);
            g.fillRect( (int)lastTouchedX - 1, (int)lastTouchedY - 1, 2, 2 );
            // The striped background behind the coordinate text is drawn one line on every second
            // row, up to row 28.
            g.setClip(0,0,101,31);
            for (int i=0; i<30; i+=2) {
                g.drawLine(0,i,100,i);
            }
            g.setColor(0xffffff);
            g.drawString("TSX: "+lastTouchedX,1,1,0);
            g.drawString("TSY: "+lastTouchedY,1,15,0);
            // Restores the clip captured on entry, so the overlay leaves the caller's clip
            // unchanged.
            g.setClip(cx,cy,cw,ch);
        }
    }

   /**
     * Motion handler for Android 2.0 and 2.1
     *
     * Handle multitouch events for android
     */
    private class EclairMotionHandler implements MotionHandler {

        /**
         * Reflected Pointer_SetCurrentPointer, called before each pointer callback so GLLib knows
         * which finger the callback concerns.
         */
        Method m_setPointerQuery = null;

        public EclairMotionHandler(Method setPointerQuery) {
            m_setPointerQuery = setPointerQuery;
            System.out.println("Canvas EclairMotionHandler");
        }

        /**
         * Any reflection failure is swallowed, and the following pointer callback then goes out
         * with whatever pointer was selected before.
         */
        public void setPointerId(int id) {
            try {
                m_setPointerQuery.invoke(Canvas.this, new Integer(id));
            } catch (Exception e) {
            }
        }

        /**
         * Arrays indexed by pointer id are allocated on the first event, sized by NUM_POINTERS,
         * with every pointer up at -1. They are not resized if NUM_POINTERS changes later.
         */
        public boolean onTouchEvent(MotionEvent event) 
        {
            if (lastTouchedX == null)
            {
                lastTouchedX = new float[NUM_POINTERS];
                lastTouchedY = new float[NUM_POINTERS];
                lastTouchedAction = new int[NUM_POINTERS];

                for (int i = 0; i < NUM_POINTERS; i++)
                {
                    lastTouchedX[i] = -1.0f;
                    lastTouchedY[i] = -1.0f;
                    lastTouchedAction[i] = MotionEvent.ACTION_UP;
                }
            }

            int action = event.getAction();
            // Splits the packed action. Example: 0x0105 gives code 5 (ACTION_POINTER_DOWN) and
            // pointer index 1, and getPointerId then turns that index into a stable id.
            int actionCode = action & MotionEvent.ACTION_MASK;
            int actionIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            int actionId = event.getPointerId(actionIndex);
            int numPointers = event.getPointerCount();

            // Position of the pointer that caused the event; for the other pointers it is
            // recomputed inside the loops.
            float scaledX = event.getX(actionIndex) * 1.0f / scaleX - TranslateX;
            float scaledY = event.getY(actionIndex) * 1.0f / scaleY - TranslateY;

            switch (actionCode)
            {
                // First finger down. Any other pointers already present in the same event are
                // pressed too, each after its id is selected.
                case MotionEvent.ACTION_DOWN:
                    setPointerId(actionId);
                    Canvas.this.pointerPressed((int)scaledX, (int)scaledY);
                    lastTouchedX[actionId] = scaledX;
                    lastTouchedY[actionId] = scaledY;
                    lastTouchedAction[actionId] = MotionEvent.ACTION_DOWN;
                    if(numPointers > 1)
                    {
                        for(int i = 0; i < numPointers; i++)
                        {
                            if(i == actionIndex)
                                continue;
                            
                            actionId = event.getPointerId(i);
                            scaledX = event.getX(i) * 1.0f / scaleX - TranslateX;
                            scaledY = event.getY(i) * 1.0f / scaleY - TranslateY;

                            setPointerId(actionId);
                            Canvas.this.pointerPressed((int)scaledX, (int)scaledY);
                            lastTouchedX[actionId] = scaledX;
                            lastTouchedY[actionId] = scaledY;
                            lastTouchedAction[actionId] = MotionEvent.ACTION_DOWN;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Final finger up: releases the acting pointer at its recorded position. When
                    // the event still lists other pointers, every tracked id that is not yet up is
                    // also released, looping over ids rather than event indices.
                    if(actionId < NUM_POINTERS)
                    {
                        setPointerId(actionId);
                        Canvas.this.pointerReleased((int)lastTouchedX[actionId], (int)lastTouchedY[actionId]);
                        lastTouchedAction[actionId] = MotionEvent.ACTION_UP;
                    }

                    if(numPointers > 1)
                    {
                        for(int i = 0; i < NUM_POINTERS; i++)
                        {
                            if(i == actionId)
                                continue;
                            if(lastTouchedAction[i] != MotionEvent.ACTION_UP)
                            {                                    
                                    setPointerId(i);
                                    Canvas.this.pointerReleased((int)lastTouchedX[i], (int)lastTouchedY[i]);
                                    lastTouchedAction[i] = MotionEvent.ACTION_UP;
                            }
                        }
                    }
                    break;
                // A MOVE event covers all pointers. The acting one is dragged first, then every
                // other pointer with an id below NUM_POINTERS, and each recorded position is
                // updated.
                case MotionEvent.ACTION_MOVE:
                    if(actionId < NUM_POINTERS)
                    {
                        setPointerId(actionId);
                        Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
                        lastTouchedX[actionId] = scaledX;
                        lastTouchedY[actionId] = scaledY;
                        lastTouchedAction[actionId] = MotionEvent.ACTION_MOVE;
                    }
                    if(numPointers > 1)
                    {
                        for(int i = 0; i < numPointers; i++)
                        {
                            if(i == actionIndex || event.getPointerId(i) >= NUM_POINTERS)
                                continue;
                            
                            actionId = event.getPointerId(i);
                            scaledX = event.getX(i) * 1.0f / scaleX - TranslateX;
                            scaledY = event.getY(i) * 1.0f / scaleY - TranslateY;

                            setPointerId(actionId);
                            Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
                            lastTouchedX[actionId] = scaledX;
                            lastTouchedY[actionId] = scaledY;
                            lastTouchedAction[actionId] = MotionEvent.ACTION_MOVE;
                        }                       
                    }
                    break;
                    // An extra finger down: the new pointer is pressed, and the pointers already
                    // down are reported as dragged to their current positions.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        if(actionId < NUM_POINTERS)
                        {
                            setPointerId(actionId);
                            Canvas.this.pointerPressed((int)scaledX, (int)scaledY);
                            lastTouchedX[actionId] = scaledX;
                            lastTouchedY[actionId] = scaledY;
                            lastTouchedAction[actionId] = MotionEvent.ACTION_DOWN;
                        }
                        for(int i = 0; i < numPointers; i++)
                        {
                            if(i == actionIndex || event.getPointerId(i) >= NUM_POINTERS)
                                continue;
                            
                            actionId = event.getPointerId(i);
                            scaledX = event.getX(i) * 1.0f / scaleX - TranslateX;
                            scaledY = event.getY(i) * 1.0f / scaleY - TranslateY;

                            setPointerId(actionId);
                            Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
                            lastTouchedX[actionId] = scaledX;
                            lastTouchedY[actionId] = scaledY;
                            lastTouchedAction[actionId] = MotionEvent.ACTION_MOVE;
                        }

                    break;
                    // One of several fingers lifted: it is released at its recorded position, and
                    // the remaining pointers are reported as dragged.
                    case MotionEvent.ACTION_POINTER_UP:
                        if(actionId < NUM_POINTERS)
                        {
                            setPointerId(actionId);
                            Canvas.this.pointerReleased((int)lastTouchedX[actionId], (int)lastTouchedY[actionId]);
                            lastTouchedAction[actionId] = MotionEvent.ACTION_UP;
                        }
                        for(int i = 0; i < numPointers; i++)
                        {
                            if(i == actionIndex || event.getPointerId(i) >= NUM_POINTERS)
                                continue;
                            
                            actionId = event.getPointerId(i);
                            scaledX = event.getX(i) * 1.0f / scaleX - TranslateX;
                            scaledY = event.getY(i) * 1.0f / scaleY - TranslateY;

                            setPointerId(actionId);
                            Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
                            lastTouchedX[actionId] = scaledX;
                            lastTouchedY[actionId] = scaledY;
                            lastTouchedAction[actionId] = MotionEvent.ACTION_MOVE;
                        }

                    break;
            }

            return true;
        }

        /**
         * Indexed by pointer id, not by event index, so a pointer keeps its slot while other
         * fingers come and go.
         */
        private float[] lastTouchedX;
        private float[] lastTouchedY;
        private int[] lastTouchedAction;
        
        /**
         * Like the single-pointer overlay, but it shows only pointer id 0 and nothing before the
         * first event.
         */
        public void debugTouchscreen( Graphics g ) 
        {
            if(lastTouchedX == null)
                return;
            //behaves like cupcake
            switch(lastTouchedAction[0])
            {
            	case MotionEvent.ACTION_DOWN:
            		g.setColor(0xff);
            	break;
            	case MotionEvent.ACTION_UP:
            		g.setColor(0xff0000);
            	break;
            	case MotionEvent.ACTION_MOVE:
            		g.setColor(0xff00);
            	break;
            }
            int cx = g.getClipX();
            int cy = g.getClipY();
            int cw = g.getClipWidth();
            int ch = g.getClipHeight();
            g.setClip( (int)lastTouchedX[0] - 11, (int)lastTouchedY[0] - 11, 22, 22);
            g.fillArc( (int)lastTouchedX[0] - 10, (int)lastTouchedY[0] - 10, 20, 20, 0, 360 );
            g.setColor(0);
            g.fillRect( (int)lastTouchedX[0] - 1, (int)lastTouchedY[0] - 1, 2, 2 );
            g.setClip(0,0,101,31);
            for (int i=0; i<30; i+=2) {
                g.drawLine(0,i,100,i);
            }
            g.setColor(0xffffff);
            g.drawString("TSX: "+lastTouchedX[0],1,1,0);
            g.drawString("TSY: "+lastTouchedY[0],1,15,0);
            g.setClip(cx,cy,cw,ch);
       }
    }

    /**
     * Motion handler for Android 2.2
     *
     * Handle multitouch events for android
     */
    private class FroyoMotionHandler implements MotionHandler {

        /**
         * Same role as in the Eclair handler; this handler is used from SDK 8 on.
         */
        Method m_setPointerQuery = null;

        public FroyoMotionHandler(Method setPointerQuery) {
            m_setPointerQuery = setPointerQuery;
            System.out.println("Canvas FroyoMotionHandler");
        }

        public void setPointerId(int id) {
            try {
                m_setPointerQuery.invoke(Canvas.this, new Integer(id));
            } catch (Exception e) {
            }
        }

        public boolean onTouchEvent(MotionEvent event)
        {
            if (lastTouchedX == null)
            {
                lastTouchedX = new float[NUM_POINTERS];
                lastTouchedY = new float[NUM_POINTERS];
                lastTouchedAction = new int[NUM_POINTERS];
                
                for (int i = 0; i < NUM_POINTERS; i++)
                {
                    lastTouchedX[i] = -1.0f;
                    lastTouchedY[i] = -1.0f;
                    lastTouchedAction[i] = MotionEvent.ACTION_UP;
                }
            }

            // getActionMasked and getActionIndex do the same decoding as the manual bit masks in
            // the Eclair handler.
            int actionCode = event.getActionMasked();
            int actionIndex = event.getActionIndex();
            int actionId = event.getPointerId(actionIndex);
            int numPointers = event.getPointerCount();

            float scaledX = event.getX(actionIndex) * 1.0f / scaleX - TranslateX;
            float scaledY = event.getY(actionIndex) * 1.0f / scaleY - TranslateY;

            switch (actionCode)
            {
                case MotionEvent.ACTION_DOWN:
                    // Unlike the Eclair handler, a first finger whose id is at or above
                    // NUM_POINTERS is not pressed, but other pointers in the event still are.
                    if(actionId < NUM_POINTERS)
                    {
                        setPointerId(actionId);                        
                        Canvas.this.pointerPressed((int)scaledX, (int)scaledY);
                        lastTouchedX[actionId] = scaledX;
                        lastTouchedY[actionId] = scaledY;
                        lastTouchedAction[actionId] = MotionEvent.ACTION_DOWN;
                    }

                    if(numPointers > 1)
                    {
                        for(int i = 0; i < numPointers; i++)
                        {
                            if(i == actionIndex)
                                continue;
                            
                            actionId = event.getPointerId(i);
                            scaledX = event.getX(i) * 1.0f / scaleX - TranslateX;
                            scaledY = event.getY(i) * 1.0f / scaleY - TranslateY;

                            setPointerId(actionId);
                            Canvas.this.pointerPressed((int)scaledX, (int)scaledY);
                            lastTouchedX[actionId] = scaledX;
                            lastTouchedY[actionId] = scaledY;
                            lastTouchedAction[actionId] = MotionEvent.ACTION_DOWN;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if(actionId < NUM_POINTERS)
                    {
                        setPointerId(actionId);
                        Canvas.this.pointerReleased((int)lastTouchedX[actionId], (int)lastTouchedY[actionId]);
                        lastTouchedAction[actionId] = MotionEvent.ACTION_UP;
                    }

                    if(numPointers > 1)
                    {
                        for(int i = 0; i < NUM_POINTERS; i++)
                        {
                            if(i == actionId)
                                continue;
                            if(lastTouchedAction[i] != MotionEvent.ACTION_UP)
                            {
                                setPointerId(i);
                                Canvas.this.pointerReleased((int)lastTouchedX[i], (int)lastTouchedY[i]);
                                lastTouchedAction[i] = MotionEvent.ACTION_UP;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(actionId < NUM_POINTERS)
                    {
                        setPointerId(actionId);
                        Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
                        lastTouchedX[actionId] = scaledX;
                        lastTouchedY[actionId] = scaledY;
                        lastTouchedAction[actionId] = MotionEvent.ACTION_MOVE;
                    }
                    if(numPointers > 1)
                    {
                        for(int i = 0; i < numPointers; i++)
                        {
                            if(i == actionIndex || event.getPointerId(i) >= NUM_POINTERS)
                                continue;

                            actionId = event.getPointerId(i);
                            scaledX = event.getX(i) * 1.0f / scaleX - TranslateX;
                            scaledY = event.getY(i) * 1.0f / scaleY - TranslateY;

                            setPointerId(actionId);
                            Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
                            lastTouchedX[actionId] = scaledX;
                            lastTouchedY[actionId] = scaledY;
                            lastTouchedAction[actionId] = MotionEvent.ACTION_MOVE;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if(actionId < NUM_POINTERS)
                    {
                        setPointerId(actionId);
                        Canvas.this.pointerPressed((int)scaledX, (int)scaledY);
                        lastTouchedX[actionId] = scaledX;
                        lastTouchedY[actionId] = scaledY;
                        lastTouchedAction[actionId] = MotionEvent.ACTION_DOWN;
                    }

                    for(int i = 0; i < numPointers; i++)
                    {
                        if(i == actionIndex || event.getPointerId(i) >= NUM_POINTERS)
                            continue;

                        actionId = event.getPointerId(i);
                        scaledX = event.getX(i) * 1.0f / scaleX - TranslateX;
                        scaledY = event.getY(i) * 1.0f / scaleY - TranslateY;

                        setPointerId(actionId);
                        Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
                        lastTouchedX[actionId] = scaledX;
                        lastTouchedY[actionId] = scaledY;
                        lastTouchedAction[actionId] = MotionEvent.ACTION_MOVE;
                    }

                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    if(actionId < NUM_POINTERS)
                    {
                        setPointerId(actionId);
                        Canvas.this.pointerReleased((int)lastTouchedX[actionId], (int)lastTouchedY[actionId]);
                        lastTouchedAction[actionId] = MotionEvent.ACTION_UP;
                    }

                    for(int i = 0; i < numPointers; i++)
                    {
                        if(i == actionIndex || event.getPointerId(i) >= NUM_POINTERS)
                            continue;

                        actionId = event.getPointerId(i);
                        scaledX = event.getX(i) * 1.0f / scaleX - TranslateX;
                        scaledY = event.getY(i) * 1.0f / scaleY - TranslateY;

                        setPointerId(actionId);
                        Canvas.this.pointerDragged((int)scaledX, (int)scaledY);
                        lastTouchedX[actionId] = scaledX;
                        lastTouchedY[actionId] = scaledY;
                        lastTouchedAction[actionId] = MotionEvent.ACTION_MOVE;
                    }

                    break;
                // Cancel releases the acting pointer and any other tracked pointer still down,
                // then returns false, the only case here that does not report the event as
                // consumed.
                case MotionEvent.ACTION_CANCEL:
                    System.out.println("Canvas FroyoMotionHandler cancel " + actionId + " numPointers:" + numPointers);
                    if(actionId < NUM_POINTERS)
                    {
                        setPointerId(actionId);
                        Canvas.this.pointerReleased((int)lastTouchedX[actionId], (int)lastTouchedY[actionId]);
                        lastTouchedAction[actionId] = MotionEvent.ACTION_UP;
                    }

                    if(numPointers > 1)
                    {
                        for(int i = 0; i < NUM_POINTERS; i++)
                        {
                            if(i == actionId)
                                continue;
                            if(lastTouchedAction[i] != MotionEvent.ACTION_UP)
                            {                                    
                                    setPointerId(i);
                                    Canvas.this.pointerReleased((int)lastTouchedX[i], (int)lastTouchedY[i]);
                                    lastTouchedAction[i] = MotionEvent.ACTION_UP;
                            }
                        }
                    }
                    return false;
             }

            return true;
        }

        /**
         * Per-pointer state indexed by pointer id; it is allocated lazily on the first event.
         */
        private float[] lastTouchedX;
        private float[] lastTouchedY;
        private int[] lastTouchedAction;
        
        public void debugTouchscreen( Graphics g ) 
        {
            if(lastTouchedX == null)
                return;
            //currently debugTouchscreen works only for the first pointer
            switch(lastTouchedAction[0])
            {
            	case MotionEvent.ACTION_DOWN:
            		g.setColor(0xff);
            	break;
            	case MotionEvent.ACTION_UP:
            		g.setColor(0xff0000);
            	break;
            	case MotionEvent.ACTION_MOVE:
            		g.setColor(0xff00);
            	break;
            }
            int cx = g.getClipX();
            int cy = g.getClipY();
            int cw = g.getClipWidth();
            int ch = g.getClipHeight();
            g.setClip( (int)lastTouchedX[0] - 11, (int)lastTouchedY[0] - 11, 22, 22);
            g.fillArc( (int)lastTouchedX[0] - 10, (int)lastTouchedY[0] - 10, 20, 20, 0, 360 );
            g.setColor(0);
            g.fillRect( (int)lastTouchedX[0] - 1, (int)lastTouchedY[0] - 1, 2, 2 );
            g.setClip(0,0,101,31);
            for (int i=0; i<30; i+=2) {
                g.drawLine(0,i,100,i);
            }
            g.setColor(0xffffff);
            g.drawString("TSX: "+lastTouchedX[0],1,1,0);
            g.drawString("TSY: "+lastTouchedY[0],1,15,0);
            g.setClip(cx,cy,cw,ch);
        }
    }
       
	/**
	 * On the first call per instance, finds a static SetAndroidCanvas on GLLib whose parameter
	 * type is the exact runtime class of can, caches it and calls it. Later calls reuse the cached
	 * method, handing over the canvas that the current frame draws into.
	 */
	public void InitGLLib(android.graphics.Canvas can)
	{
		if(SUPPORT_GLLIB_ANDROID_PLATFORM)
		{
	        if(!bIsGLLibInitialized)
	        {
	        	// Set before the lookup, so a failed lookup is not retried on every frame;
	        	// mGLLibSetCanvas then stays null for this instance.
	        	bIsGLLibInitialized = true;
	
				Log.d("InitGLLIb", "Function Start" );
				
				try
				{
					Class c = this.getClass();
	
					//  Search GLLib class under the package of the class which inherits Canvas
					
					String packageName = c.getPackage().getName();
					Log.d("InitGLLIb", "Class Package Name: " + packageName);
					String classToSearch = packageName + ".GLLib";
					
					Log.d("InitGLLIb", "GLLib Search Name: " + classToSearch);
	
					Class myClass = Class.forName(classToSearch);
					
					Log.d("InitGLLIb", "GLLib class found!");
					
					// now call SetAndroidCanvas
					mGLLibSetCanvas = myClass.getDeclaredMethod("SetAndroidCanvas", new Class[] {can.getClass()} );
						
					// setAccessible lets a non-public SetAndroidCanvas be called.
					if (!mGLLibSetCanvas.isAccessible())
						mGLLibSetCanvas.setAccessible(true);
					
					Log.d("InitGLLIb", "SetAndroidCanvas method found!");
					
					// A null receiver works only for a static method; otherwise the call throws,
					// and the exception is logged by the catch.
					mGLLibSetCanvas.invoke(null, can);
					
					Log.d("InitGLLIb", "SetAndroidCanvas invoked successfully! Success!");
				}
				catch (Exception e)
				{
					Log.d("InitGLLIb", "Exception: " + e);
				}
				
				Log.d("InitGLLIb", "Exiting");
			}
	        else
	        {
		        // After a successful first lookup, each frame passes its current canvas; a failure
		        // is only logged.
		        if (mGLLibSetCanvas != null)
		        {
		        	// now call SetAndroidCanvas
		        	try
		        	{
		        		mGLLibSetCanvas.invoke(null, can);
		        	}
		        	catch (Exception e)
		        	{
		        		Log.d("InitGLLIb", "Calling SetAndroidCanvas had exception: " + e);
		        	}
		        }
			}
		}
	}
    
    
    // Mandatory Key Codes
    public int getKeyCode( int gameAction )
    {
        // Every game action maps to 0.
        return 0;
    }

    public String getKeyName( int keyCode )
    {
        // Builds the name from the raw code; for example, 52 gives "ANDROID_KEY_52".
        return "ANDROID_KEY_"+keyCode;
    }

    /**
     * Every key code maps to game action 0, so subclasses must work with raw codes.
     */
    public int getGameAction( int keyCode )
    {
        return 0;
    }

    /**
     * Reports false in both modes, even when the back buffer is in use.
     */
    public boolean isDoubleBuffered()
    {
        return false;
    }

    public boolean hasPointerEvents()
    {
        return true;
    }

    public boolean hasPointerMotionEvents()
    {
        return true;
    }

    public boolean hasRepeatEvents()
    {
        return false;
    }

    /**
     * paint is the only required override. The input callbacks below are empty, so a subclass sees
     * only the events it overrides.
     */
    protected abstract void paint(Graphics g);
    protected void keyPressed(int keyCode){}
    protected void keyRepeated(int keyCode){}
    protected void keyReleased(int keyCode){}
    protected void pointerPressed(int x, int y){}
    protected void pointerReleased(int x, int y){}
    protected void pointerDragged(int x, int y){}

    // OGLES API Track Ball
    public boolean trackBallMoved(float x, float y)
    {
        return false;
    }

    /**
     * The region is ignored: the whole view is invalidated, and painting happens in a later
     * onDraw.
     */
    public final void repaint(int x, int y, int width, int height)
    {
        postInvalidate();
    }

    public final void repaint()
    {
        postInvalidate();
    }

    public final void serviceRepaints()
    {
        // Sleeps 15 ms instead of waiting for onDraw, so a pending repaint may or may not have run
        // when this returns.
        try { Thread.sleep(0x0F); } catch (Exception e) {}
    }        
    
    protected void showNotify(){}
    protected void hideNotify(){}
    
    /**
     * Public entry points that let outside code deliver key presses to the protected callbacks.
     */
    public void publicKeyPressed(int keyCode)
    {
        keyPressed(keyCode);
    }

    public void publicKeyReleased(int keyCode)
    {
        keyReleased(keyCode);
    }

    public void setFullScreenMode(boolean fullscreen){}
	
    /**
     * Static accessor for the shared GL handle.
     */
    public static GL10 getGL()
    {
        return _gl;
    }
  
    /**
     * The GL renderer callbacks are empty here; subclasses override them to draw with OpenGL.
     */
    @Override
    public void onDrawFrame(GL10 gl)
    {
    }

    @Override
    public void onSurfaceCreated( GL10 gl, EGLConfig config )
    {
    }

    @Override
    public void onSurfaceChanged( GL10 gl, int width, int height)
    {
    }
    
    /**
     * onPause and onResume do nothing here; only Pause and Resume below reach the GL view.
     */
    public void onPause()
    {
    }
    
    public void onResume()
    {
    }

    @Override
    public void Pause()
    {
        Log.d("APP STATE", "call androidView pause");
        // Only the OGLES mode forwards the pause to the inherited openGLAndroidView; the normal
        // canvas ignores it.
        if(s_isOGLES)
            openGLAndroidView.onPause();
	}
    
    @Override
    public void Resume()
    {
        Log.d("APP STATE", "call androidView resume11");
        // Only the OGLES mode forwards the resume, with the same condition as Pause.
        if(s_isOGLES)
        {
            openGLAndroidView.onResume();
            Log.d("APP STATE", "call androidView resume2222");
        }
    }
    
	@Override
	public void WindowFocusChanged(boolean hasWindowFocus)
	{
        // Forwards focus changes to the GL view only in OGLES mode; the focus handling in this
        // class goes through onWindowFocusChanged instead.
        if (s_isOGLES)
            openGLAndroidView.WindowFocusChanged(hasWindowFocus);
	}


    private void debugTouchscreen(Graphics g)
    {
        // Nothing is drawn before the first touch event, because the handler is created lazily in
        // onTouchEvent.
        if (m_motionHandler != null)
        {
            m_motionHandler.debugTouchscreen(g);
        }
    }

}
