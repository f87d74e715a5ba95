/*
 * Tracks up to 50 named watches that must call keepAlive within 5000 ms, using one background
 * thread that getInstance creates, initializes and starts. That thread wakes about every 300 ms
 * and subtracts the elapsed time from every countdown. A name whose countdown reaches zero is
 * reported through GLLib.Dbg, and also written to a timestamped file in the photos directory when
 * the FileConnection API is present; its slot is then freed.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class Watchdog implements Runnable
{

	private final int k_aliveTimeout = 5000; // in ms
	private String[] classNames;
	private int[] timeLeft;
	private long lastTime;

	public Watchdog() {
		
	}
	
	
	@Override
	public void run() {
	
		lastTime = System.currentTimeMillis();
		while(true)
		{
			try {
				// Covers the sleep plus the previous pass's work, since lastTime is reset after
				// each pass; at about 300 ms per pass, a watch expires after roughly 17 silent
				// passes.
				int dt = (int) (System.currentTimeMillis() - lastTime);

				update(dt);
				for(int i = 0; i < classNames.length; i++)
				{
					if(classNames[i] == null)
						continue;
					
					if(timeLeft[i] <= 0)
					{
						GLLib.Dbg("Time out for ["+classNames[i]+"]");
						
						try 
						{
							String sConnectionProperty = System.getProperty("microedition.io.file.FileConnection.version");
							if (sConnectionProperty!=null)
							{
								String szDir = "";
								szDir = System.getProperty("fileconn.dir.photos");
								FileConnection vFileConnection = (FileConnection) Connector.open(szDir);
								
								if(vFileConnection.exists())
								{
									
									Date  vFireDate = new Date(System.currentTimeMillis());
									Calendar v_calendar = Calendar.getInstance(); 
									v_calendar.setTime(vFireDate);
									String szFileName = "";
									szFileName += ""+v_calendar.get(Calendar.YEAR);
									// Calendar.MONTH counts from zero, so January appears as 0 in
									// the file name.
									szFileName += "."+v_calendar.get(Calendar.MONTH);
									szFileName += "."+v_calendar.get(Calendar.DAY_OF_MONTH);
									szFileName += "_"+v_calendar.get(Calendar.HOUR_OF_DAY);
									szFileName += "."+v_calendar.get(Calendar.MINUTE);
									szFileName += "."+v_calendar.get(Calendar.SECOND);
									
									FileConnection fEmptyFile = (FileConnection) Connector.open(szDir+"/log_"+szFileName+".txt", Connector.READ_WRITE);
									if(!fEmptyFile.exists())
										fEmptyFile.create();
									
									DataOutputStream stream = 
											fEmptyFile.openDataOutputStream();
									stream.write(("Time out for ["+classNames[i]+"]\n").getBytes());	
									
									stream.close();
									fEmptyFile.close();
								}
							}

						}
						catch (Exception e) {							
						}
						
						
						// The slot is freed after reporting, so each timeout is reported once and
						// the slot can be reused.
						classNames[i] = null;
					}
					
				}
				lastTime = System.currentTimeMillis();
				
				 Thread.sleep(300);
			}
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}

		}
		
	}
	
	
	private static Watchdog instance;	
	
	public static Watchdog getInstance()
	{
		if(instance == null)
		{
			instance = new Watchdog();
			// init must run before the thread starts, because run, keepAlive and update all read
			// the arrays it allocates.
			instance.init();
			new Thread(instance).start();
		}
		return instance;
	}
	
	
	/**
	 * Frees the first slot holding this name; an unknown name leaves the table unchanged.
	 */
	public void stopWatch(String name) 
	{
		for (int i = 0; i < timeLeft.length; i++) 
		{
			if(name.equals(classNames[i]))
			{
				classNames[i] = null;
				break;
			}
				
		}
	}


	public void init()
	{
		classNames   = new String[50];
		timeLeft 	 = new int[50];
		
		for (int i = 0; i < timeLeft.length; i++) 
		{
			timeLeft[i] = k_aliveTimeout;
		}
	}

	/**
	 * Refreshes the countdown of an existing entry. Otherwise it registers the name in the first
	 * free slot found, and when all 50 slots are taken the name is silently not watched.
	 */
	public void keepAlive(String name)
	{
		int freeSlot = -1;
		for (int i = 0; i < timeLeft.length; i++) 
		{
			if(name.equals(classNames[i]))
			{
				timeLeft[i] = k_aliveTimeout;
				return;
			}
				if(classNames[i] == null && freeSlot == -1)
					freeSlot = i;
		}
			
		
		if(freeSlot != -1)
		{
			classNames[freeSlot] = name;
			timeLeft[freeSlot] = k_aliveTimeout;
		}
	}

	public void update(int dt)
	{
		for (int i = 0; i < timeLeft.length; i++) 
		{
			// Free slots count down as well; keepAlive resets the countdown when it reuses a slot,
			// so stale values never cause a timeout.
			if(timeLeft[i] >= 0)
				timeLeft[i] -= dt;
		}
	}
	
	public static final InputStream GetResourceAsStream(Class c, String name){
		return Utils.getResourceAsStream( name);
	}
}
