/*
 * Chooses which of an app's game activities to launch for the current screen and sets up the
 * scaling the wrapper's Canvas and MIDlet will use. The constructor must run first, because it
 * stores the launching activity, package name, model and resolution lists and quality thresholds
 * in static fields that the later static calls read. main then normalises the display size to
 * Config.Orientation and raises Image.isOptimize for listed devices. It decides USE_SCALE, then
 * fills GameInfos from the package's activities whose names carry a WxH size. GetGame picks one
 * entry, and StartGame pushes its scale, offsets and canvas size into Canvas and MIDlet and starts
 * that activity.
 */
package com.solsatra.android.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MultipleScreen {
	/**
	 * Set by the constructor; StartGame does nothing while it is null, and getInchDevices reads
	 * its display metrics.
	 */
	static Activity m_sInstance = null;

	/**
	 * Column indexes into rows of the two auto-align tables; GetGameModule matches on the two
	 * device columns and copies the two source columns into a module's canvas size.
	 */
	static final int DEVICE_WIDTH_INDEX = 0;
	static final int DEVICE_HEIGHT_INDEX = 1;
	static final int SOURCE_WIDTH_INDEX = 2;
	static final int SOURCE_HEIGHT_INDEX = 3;
	static final int SCALE_INDEX = 4;
	static final int TRANSLATE_X = 5;
	static final int TRANSLATE_Y = 6;

	static String STR_APP_PACKAGE;

	/**
	 * When ScaleW and ScaleH differ by more than this, both take the smaller one, so the image
	 * keeps its aspect and is letterboxed; the constructor overwrites it.
	 */
	static float SCALE_DIFFERENCE = 0.01f;
	/**
	 * Upper bounds, in percent, on how far ScaleW exceeds 1.0 for each quality level returned by
	 * GameInfo.Quality; the constructor replaces them.
	 */
	public static float[] SCALE_QUALITY = { 0, 25f, 50f };

	/**
	 * Only a module built at this size, in either orientation, takes part in table-based
	 * auto-align.
	 */
	static int baseWidth = 800;
	static int baseHeight = 480;
	// Rows: device width, device height, source width, source height, scale,
	// translate x, translate y
	static float[][] Single_axis_auto_align = new float[][] {
			{ 800, 480, 800, 480, 1.0f, 0, 0 },
			{ 854, 480, 854, 480, 1.0f, 0, 0 },

			{ 897, 540, 800, 480, 1.1f, 0, 0 },
			{ 896, 540, 800, 480, 1.1f, 0, 0 },

			{ 960, 540, 854, 480, 1.1f, 0, 0 },

			{ 960, 640, 800, 480, 1.2f, 27, 0 },
			{ 1024, 552, 888, 480, 1.2f, 0, 0 },

			{ 1024, 580, 847, 480, 1.2f, 0, 0 },

			{ 1024, 600, 819, 480, 1.3f, 0, 0 },
			{ 1024, 672, 800, 480, 1.3f, 22, 0 },

			{ 1024, 720, 800, 480, 1.3f, 41, 0 },
			{ 1024, 768, 800, 480, 1.3f, 60, 0 },

			{ 1196, 720, 800, 480, 1.5f, 0, 0 },

			{ 1196, 768, 800, 480, 1.5f, 17, 0 },

			{ 1196, 800, 800, 480, 1.5f, 27, 0 },

			{ 1280, 720, 854, 480, 1.5f, 0, 0 },

			{ 1280, 736, 835, 480, 1.5f, 0, 0 },
			{ 1280, 752, 817, 480, 1.6f, 0, 0 },
			{ 1280, 768, 800, 480, 1.6f, 0, 0 },

			{ 1280, 800, 800, 480, 1.6f, 10, 0 },

			{ 1440, 816, 847, 480, 1.7f, 0, 0 },

			{ 1794, 1080, 800, 480, 2.2f, 0, 0 },
			{ 1800, 1080, 800, 480, 2.3f, 0, 0 },

			{ 1920, 1080, 854, 480, 2.2f, 0, 0 },

			{ 1920, 1128, 817, 480, 2.4f, 0, 0 },
			{ 1920, 1152, 800, 480, 2.4f, 0, 0 },
			{ 1920, 1200, 800, 480, 2.4f, 10, 0 },
			{ 1920, 1196, 800, 480, 2.4f, 9, 0 },

			{ 2560, 1504, 817, 480, 3.1f, 0, 0 },

	};

	/**
	 * Looked up the same way as the single-axis table, but source heights vary too, so the canvas
	 * follows the device aspect on both axes: 1280x800 maps to 888x555, and 1280/888 and 800/555
	 * are both about 1.441.
	 */
	static float[][] Multiple_axis_auto_align = new float[][] {
			{ 800, 480, 800, 480, 1.0f, 0, 0 },
			{ 854, 480, 854, 480, 1.0f, 0, 0 },
			{ 896, 540, 800, 480, 1.1f, 0, 0 },
			{ 897, 540, 800, 480, 1.1f, 0, 0 },
			{ 1196, 720, 800, 480, 1.5f, 0, 0 },
			{ 1794, 1080, 800, 480, 2.2f, 0, 0 },
			{ 1280, 768, 800, 480, 1.6f, 0, 0 },
			{ 1800, 1080, 800, 480, 2.3f, 0, 0 },
			{ 1920, 1152, 800, 480, 2.4f, 0, 0 },
			{ 1280, 752, 817, 480, 1.6f, 0, 0 },
			{ 1920, 1128, 817, 480, 2.4f, 0, 0 },
			{ 2560, 1504, 817, 480, 3.1f, 0, 0 },
			{ 1024, 600, 819, 480, 1.3f, 0, 0 },
			{ 1280, 736, 835, 480, 1.5f, 0, 0 },
			{ 1440, 816, 847, 480, 1.7f, 0, 0 },
			{ 1024, 580, 847, 480, 1.2f, 0, 0 },
			{ 960, 540, 854, 480, 1.1f, 0, 0 },
			{ 1280, 720, 854, 480, 1.5f, 0, 0 },
			{ 1920, 1080, 854, 480, 2.4f, 0, 0 },
			{ 1024, 552, 891, 480, 1.1f, 0, 0 },
			{ 640, 480, 800, 600, 0.8f, 0, 0 },
			{ 1024, 768, 800, 600, 1.3f, 0, 0 },
			{ 1024, 720, 853, 600, 1.2f, 0, 0 },

			{ 1196, 800, 888, 594, 1.3f, 0, 0 },
			{ 960, 640, 888, 592, 1.1f, 0, 0 },
			{ 1024, 672, 888, 583, 1.2f, 0, 0 },
			{ 1196, 768, 888, 570, 1.3f, 0, 0 },
			{ 1280, 800, 888, 555, 1.4f, 0, 0 },
			{ 1920, 1200, 888, 555, 2.2f, 0, 0 },
			{ 1920, 1196, 888, 553, 2.2f, 0, 0 },

	};

	/**
	 * main clears this for screens up to 1280x800 unless they are 640 to 799 wide and at least 480
	 * high. The constructor reads it when it runs, so its value at that moment decides whether the
	 * quality strings are parsed.
	 */
	public static boolean USE_SCALE = true;
	/**
	 * Display size after main swaps it to follow Config.Orientation; getAllActivities, the
	 * auto-align lookups and StartGame all read these rather than raw display values.
	 */
	public static int PHONE_W = 0;
	public static int PHONE_H = 0;

	public static String DataPath = "";
	public static String DataFolder = "";

	/**
	 * One game activity: its build resolution taken from the class name, plus the scale, centring
	 * offsets and logical canvas size last computed for the screen.
	 */
	static class GameInfo {
		public String Activity;
		public int Width;
		public int Height;
		public float ScaleW = 0.0f;
		public float ScaleH = 0.0f;
		public int TranslateX = 0;
		public int TranslateY = 0;
		public int canvasWidth;
		public int canvasHeight;
		/**
		 * Built from the numbers in the class name before getAllActivities adjusts Width and
		 * Height, so it can differ from them.
		 */
		public String dtaFolder;

		public GameInfo() {
		}

		public GameInfo(String ActivityName, int w, int h) {
			Activity = ActivityName;
			Width = w;
			Height = h;
		}

		public GameInfo(String ActivityName, int w, int h, int scaleW,
				int scaleH) {
			Activity = ActivityName;
			Width = w;
			Height = h;
			ScaleW = scaleW;
			ScaleH = scaleH;
		}

		/**
		 * Fits this module onto a W x H screen, swapping W and H first when the screen's
		 * orientation differs from the module's; a square size always counts as different. A
		 * module larger than the screen is left with the values from its previous call.
		 */
		public void setTo(int W, int H, boolean isScale) {
			if ((W > H && Width > Height) || (W < H && Width < Height)) { // Same
				// Orientation
				// =>
				// ok.
			} else {
				// Different Orientation
				int temp = W;
				W = H;
				H = temp;
			}
			if ((Width <= W && Height <= H)) { // GameModule can fit with device
				if (isScale) {
					if (W <= 1280 && H <= 800 && W >= 800 && H >= 480) {
						// Don't scale if screen size is in range (800,480) to
						// (1280,800)
						ScaleW = 1.0f;
						ScaleH = 1.0f;
					} else {
						ScaleW = (float) W / (float) Width;
						ScaleH = (float) H / (float) Height;
					}
				} else {
					ScaleW = 1.0f;
					ScaleH = 1.0f;
				}

				// Example: module 800x480 on 1920x1080 gives ScaleW 2.4 and ScaleH 2.25; they
				// differ by more than the tolerance, so both become 2.25.
				if (Math.abs(ScaleW - ScaleH) <= MultipleScreen.SCALE_DIFFERENCE) {
					// scales are close enough, keep both
				} else {
					if (ScaleW > ScaleH) {
						ScaleW = ScaleH;
					} else if (ScaleW < ScaleH) {
						ScaleH = ScaleW;
					}
				}
				// Centres the scaled image: (1920 - 800*2.25)/2 = 60 and (1080 - 480*2.25)/2 = 0.
				TranslateX = (int) ((W - Width * ScaleW) / 2.0f);
				TranslateY = (int) ((H - Height * ScaleH) / 2.0f);
				// Resets the canvas to the module's own size, overwriting any size set by
				// auto-align.
				canvasWidth = Width;
				canvasHeight = Height;
				Log.d("MultipleScreen", "setTo " + Activity + " W=" + Width
						+ " H=" + Height + " SW=" + ScaleW + " SH=" + ScaleH
						+ " TX=" + TranslateX + " TY=" + TranslateY);
			}
		}

		/**
		 * Works like setTo but scales the canvas size chosen from an auto-align table, with no fit
		 * check and no unscaled 800x480 to 1280x800 range. Example: canvas 817x480 on 1280x752
		 * gives about 1.567 on both axes and offsets near 0.
		 */
		public void setToLogicalResolution(int W, int H, boolean isScale) {
			if ((W > H && canvasWidth > canvasHeight)
					|| (W < H && canvasWidth < canvasHeight)) { // Same
				// Orientation
				// =>
				// ok.
			} else {
				// Different Orientation
				int temp = W;
				W = H;
				H = temp;
			}

			if (isScale) {
				ScaleW = (float) W / (float) canvasWidth;
				ScaleH = (float) H / (float) canvasHeight;
			} else {
				ScaleW = 1.0f;
				ScaleH = 1.0f;
			}
			if (Math.abs(ScaleW - ScaleH) <= MultipleScreen.SCALE_DIFFERENCE) {
				// scales are close enough, keep both
			} else {
				if (ScaleW > ScaleH) {
					ScaleW = ScaleH;
				} else if (ScaleW < ScaleH) {
					ScaleH = ScaleW;
				}
			}
			TranslateX = (int) ((W - canvasWidth * ScaleW) / 2.0f);
			TranslateY = (int) ((H - canvasHeight * ScaleH) / 2.0f);
			Log.d("MultipleScreen", "setToLogicalResolution " + Activity + " W="
					+ Width + " H=" + Height + " SW=" + ScaleW + " SH="
					+ ScaleH + " TX=" + TranslateX + " TY=" + TranslateY);
		}

		/**
		 * Maps ScaleW to a level: the increase is ScaleW - 1 at or above 1.0, and 100 below it, so
		 * downscaled modules fall past every default threshold.
		 */
		public int Quality() {
			float scaleInscrease = ScaleW;
			if (ScaleW >= 1.0f) {
				scaleInscrease = ScaleW - 1.0f;
			} else if (ScaleW < 1.0f) {
				scaleInscrease = 100.f;
			}
			Log.d("MultipleScreen", "QualityScale inscrease " + scaleInscrease);

			for (int i = 0; i < SCALE_QUALITY.length; i++) {
				// Level i covers the increase from SCALE_QUALITY[i-1]/100 up to
				// SCALE_QUALITY[i]/100 inclusive. With {0,25,50}, a ScaleW of 1.0 gives 0, 1.2
				// gives 1 and 1.4 gives 2.
				if ((scaleInscrease >= (i == 0 ? 0
						: SCALE_QUALITY[i - 1] / 100f))
						&& (scaleInscrease <= (SCALE_QUALITY[i] / 100f))) {
					Log.d("MultipleScreen", "Game " + Activity + " Quality=" + i);
					return i;
				}
			}
			Log.d("MultipleScreen", "Center" + Activity + " center");
			// Above the last threshold, for example ScaleW 2.25, the result equals the array
			// length, a level GetGameModule's quality loop never reaches.
			return SCALE_QUALITY.length;
		}
	}

	/**
	 * Exact-match lists of device models and of "WxH" screen strings that turn on
	 * Image.isOptimize; replaced by the constructor.
	 */
	public static String[] phoneList = { "" };

	public static String[] phoneResolutionList = { "" };

	/**
	 * Parses each quality string with Integer.parseInt, so a non-integer entry throws here. When
	 * USE_SCALE is already false, a single threshold of 0 is used instead.
	 */
	public MultipleScreen(Activity instance, float diff, String[] quality,
			String[] phonelist, String[] phoneResolutionList1, String strpackage) {
		m_sInstance = instance;
		SCALE_DIFFERENCE = diff;
		if (USE_SCALE) {
			SCALE_QUALITY = new float[quality.length];
			for (int i = 0; i < quality.length; i++) {
				SCALE_QUALITY[i] = Integer.parseInt(quality[i]);
			}
		} else {
			SCALE_QUALITY = new float[1];
			SCALE_QUALITY[0] = 0;
			USE_SCALE = false;
		}
		phoneList = phonelist;
		phoneResolutionList = phoneResolutionList1;
		STR_APP_PACKAGE = strpackage;
	}

	// GetPhoneModel
	public static String getPhoneName() {
		Build build = new Build();
		String model = Build.MODEL;
		return model;
	}

	/**
	 * Returns true only for an entry equal to phoneModel by compareTo; case and spacing must
	 * match.
	 */
	public static boolean isInList(String phoneModel, String[] list) {
		boolean rs = false;
		Log.d("MultipleScreen", "==============================");
		Log.d("MultipleScreen", " DEVICE MODEL: " + phoneModel);
		Log.d("MultipleScreen", "==============================");

		for (int i = 0; i < list.length; i++) {
			if (phoneModel.compareTo(list[i]) == 0) {
				rs = true;
				break;
			}
		}

		return rs;
	}

	/**
	 * The PackageManager parameter named m_sInstance hides the Activity field of that name inside
	 * this method. PHONE_W and PHONE_H must be set before getAllActivities, which uses them to
	 * adjust module sizes.
	 */
	public static void main(PackageManager m_sInstance, Display d) {

		PHONE_W = d.getWidth();
		PHONE_H = d.getHeight();

		// Under "landscape" the larger side becomes the width, under "portrait" the smaller; any
		// other value keeps the display's order.
		if ((Config.Orientation.compareTo("landscape") == 0))
			if (PHONE_W < PHONE_H) {
				int temp = PHONE_W;
				PHONE_W = PHONE_H;
				PHONE_H = temp;
			}

		if ((Config.Orientation.compareTo("portrait") == 0))
			if (PHONE_W > PHONE_H) {
				int temp = PHONE_W;
				PHONE_W = PHONE_H;
				PHONE_H = temp;
			}
		Log.d("MultipleScreen", " Width = " + PHONE_W + " Height = " + PHONE_H);

		// Both orders are tried, so one "WxH" entry matches the device in either orientation.
		if (isInList(PHONE_W + "x" + PHONE_H, phoneResolutionList)) {
			Log.d("MultipleScreen", " Optimize Solution 1");
			Image.isOptimize = true;
		}
		if (isInList(PHONE_H + "x" + PHONE_W, phoneResolutionList)) {
			Log.d("MultipleScreen", " Optimize Solution 2");
			Image.isOptimize = true;
		}

		if (isInList(getPhoneName(), phoneList))
			Image.isOptimize = true;

		// The SDK level as text is compared with each comma-separated entry of this string
		// literal.
		if (isInList(Build.VERSION.SDK_INT + "", "${env.FIRMWARE_OPTIMIZE}".split(","))) {
			Log.d("MultipleScreen", " Optimize firmware");
			Image.isOptimize = true;
		}

		// Example: 720x480 keeps scaling on, 1024x600 turns it off, and 1920x1080 leaves it
		// unchanged.
		if ((PHONE_W <= 1280 && PHONE_H <= 800)) {
			USE_SCALE = false;
			if ((PHONE_W >= 640 && PHONE_H >= 480) && (PHONE_W < 800)) {
				USE_SCALE = true;
			}
		}

		getAllActivities(m_sInstance);

		// -1 means no module fits; nothing is launched then.
		currentGame = GetGame(PHONE_W, PHONE_H);

		if (currentGame != -1) {
			StartGame(GameInfos.get(currentGame));
		} else {
			Log.d("MultipleScreen", "====================================");
			Log.d("MultipleScreen", "	DON'T SUPPORT THIS SCREEN        ");
			Log.d("MultipleScreen", "====================================");
		}
	}

	public static int currentGame = 0;
	public static ArrayList<GameInfo> GameInfos = new ArrayList<GameInfo>();

	// get all Activities from game
	public static void getAllActivities(PackageManager pack) {
		// Any exception, such as the package not being found, is only logged, and GameInfos keeps
		// whatever entries were added before it.
		try {
			// Fills GameInfos only while it is empty, so later calls reuse the first list even if
			// the screen size has changed.
			if (GameInfos.size() <= 0) {
				ApplicationInfo info = pack.getApplicationInfo(
						STR_APP_PACKAGE, 0);
				Intent intent = new Intent();
				intent.setPackage(info.packageName);
				List<ResolveInfo> list = pack.queryIntentActivities(intent, 0);
				
			
				for (ResolveInfo rInfo : list) {
					// Activities whose description does not contain the package name yield null
					// and are skipped.
					String activityName = getAtivityName(rInfo.toString());
					if (activityName == null
							|| activityName.equalsIgnoreCase("")) {
						continue;
					}

					int w = getWidthHeightParammeter(activityName, true);
					int h = getWidthHeightParammeter(activityName, false);

					String dtaFolder = w + "x" + h;
					// For 800-wide modules on screens above 1280x800, w and h become the first
					// size, widest first, whose ratio is within 0.001 of the screen's. Example:
					// 1920x1080 has ratio 1.778; at i = 1280 the inner loop reaches j = 720, so
					// 1280x720.
					if (w == 800 && PHONE_W > 1280 && PHONE_H > 800) {
						float i, j;
						boolean bFind = false;
						float ratioVirtual;
						float ratioDevice = (float) PHONE_W / PHONE_H;
						for (i = 1280; i >= 800; i--) {
							for (j = 800; j >= 480; j--) {
								ratioVirtual = i / j;
								float val = 0;
								val = ratioVirtual - ratioDevice;
								if (val > -0.001 && val < 0.001) {
									w = (int) i;
									h = (int) j;
									bFind = true;
									break;
								}
							}
							if (bFind) {
								break;
							}
						}
					}

					// The same search for 480-wide modules on screens 640 to 799 wide and at least
					// 480 high. Example: 720x480 (ratio 1.5) finds nothing at i = 640, since
					// 640/427 is off by 0.0012, then stops at 639x426.
					if (w == 480 && (PHONE_W < 800 || PHONE_H < 480)) {
						if ((PHONE_W >= 640 && PHONE_H >= 480)
								&& (PHONE_W < 800)) {
							float ratioVirtual;
							float i, j;
							boolean bFind = false;

							float ratioDevice = (float) PHONE_W / PHONE_H;
							Log.d("MultipleScreen", "ratioDevice"
									+ ratioDevice);

							for (i = 640; i >= 480; i--) {
								for (j = 480; j >= 320; j--) {
									ratioVirtual = i / j;
									float value = ratioVirtual - ratioDevice;
									if (value <= 0.001 && value >= -0.001) {
										w = (int) i;
										h = (int) j;
										bFind = true;
										break;
									}
								}
								if (bFind) {
									break;
								}
							}
						}
					}

					// A name without a parsable size gives -1 and is left out; a search that finds
					// no ratio keeps the parsed size.
					if (w != -1 && h != -1) {
						GameInfo inf = new GameInfo(activityName, w, h);
						inf.dtaFolder = dtaFolder;
						GameInfos.add(inf);
					}
				}
				for (int i = 0; i < GameInfos.size(); i++) {
					Log.d("MultipleScreen",
							"ActivitiesGame "
									+ GameInfos.get(i).Activity
									+ " w= "
									+ GameInfos.get(i).Width
									+ " h= "
									+ GameInfos.get(i).Height
									);
				}
			}
		} catch (Exception e) {
			Log.d("MultipleScreen", "getAllActivitiesError " + e.toString());
		}
	}

	// get Activity name
	public static String getAtivityName(String text) {
		int rIndex = 0;

		// Requires the package name after the start of the text, since lIndex must exceed 0. The
		// name runs to the next space or to the end, for example "pkg/.Game800x480 m=..." becomes
		// "pkg.Game800x480".
		int lIndex = text.indexOf(STR_APP_PACKAGE);
		if (lIndex > 0) {
			rIndex = text.indexOf(" ", lIndex);
			if (rIndex <= 0) {
				rIndex = text.length();
			}
			// ResolveInfo writes "pkg/.Sub.Class" for a class inside the package: "pkg.Sub.Class".
			String s = text.substring(lIndex, rIndex).replace("/.", ".");
			return s;
		}

		return null;
	}

	// get Width param or height param
	public static int getWidthHeightParammeter(String text, boolean width) {
		// Splits the text into pieces and returns the first positive number on the requested side
		// of a piece that splits on "x" into exactly two parts; unparsable pieces are logged and
		// skipped, and -1 means none was found.
		String[] s = text.split("[^[0-9][x][0-9]]");
		for (int i = 0; i < s.length; i++) {
			String WH[] = s[i].split("x");
			if (WH.length == 2) {
				int i1 = width ? 0 : 1;
				int parseInt;
				try {
					parseInt = Integer.parseInt(WH[i1]);
					if (parseInt > 0) {
						return parseInt;
					}
				} catch (Exception e) {
					Log.d("MultipleScreen",
							"getWidthHeightParammeterError " + e);
				}
			}
		}

		return -1;
	}

	// GetGame
	public static int GetGame(int Width, int Height) {
		// Tries scaled fitting first, then unscaled fitting, which only centres the modules that
		// fit.
		int index = 0;
		index = GetGameModule(Width, Height, true);
		if (index > -1) {
			Log.d("MultipleScreen", "========================================");
			Log.d("MultipleScreen", "=========LANDSCAPE OR PORTRAIT==========");
			Log.d("MultipleScreen", "========================================");
			return index;
		} else {
			index = GetGameModule(Width, Height, false);
			if (index > -1) {
				Log.d("MultipleScreen",
						"========================================");
				Log.d("MultipleScreen",
						"=========CENTER LANDSCAPE OR PORTRAIT===");
				Log.d("MultipleScreen",
						"========================================");
				return index;
			}
		}
		return -1;
	}

	// Get Game Module
	public static int GetGameModule(int Width, int Height, boolean isScale) {
		System.out.println("MultipleScreen GetGameModule w=" + Width + " h="
				+ Height);
		// Every call recomputes scale and offsets of all modules via setTo, so results depend only
		// on the latest screen size passed in.
		int s = 0;
		int index;
		float minScaleWH;
		float f;
		int i1;
		index = -1;
		minScaleWH = 1000;

		for (s = 0; s < GameInfos.size(); s++) {
			GameInfos.get(s).setTo(Width, Height, isScale);
		}

		// Checked only when scaling is on and the screen is under 1000 wide; otherwise it breaks
		// at once. It keeps the module with the smallest ScaleW that needs no centring offset.
		for (s = 0; s < GameInfos.size(); s++) {
			if (USE_SCALE && Width < 1000) {
				if (Width >= GameInfos.get(s).Width
						&& GameInfos.get(s).TranslateX == 0
						&& GameInfos.get(s).TranslateY == 0
						&& GameInfos.get(s).ScaleW < minScaleWH) {
					index = s;
					minScaleWH = GameInfos.get(s).ScaleW;
				}
			} else {
				break;
			}
		}
		if (index > -1) {
			System.out.println("MultipleScreen MATCH RATIO  " + index);
			return index;
		} else { // default
			index = -1;
			// Auto-align applies only to the 800x480 module and matches PHONE_W and PHONE_H
			// exactly; a square screen matches neither branch.
			if (Config.use_Single_axis_auto_align
					|| Config.use_Multiple_axis_auto_align) {
				for (s = 0; s < GameInfos.size(); s++) {
					if ((GameInfos.get(s).Width == baseHeight && GameInfos
							.get(s).Height == baseWidth)
							|| (GameInfos.get(s).Width == baseWidth && GameInfos
									.get(s).Height == baseHeight)) {
						index = s;
						break;
					}
				}
				System.out
						.println("MultipleScreen use_Single_axis_auto_align "
								+ Config.use_Single_axis_auto_align + " index:"
								+ index);
				// Auto Align with build 800x480
				if (index > -1) {
					// Auto Align with Single Axis:
					if (Config.use_Single_axis_auto_align) {
						for (s = 0; s < Single_axis_auto_align.length; s++) {
							// For portrait screens the row is matched with sides swapped and its
							// source size is stored swapped, so the canvas stays portrait.
							if (PHONE_W > PHONE_H
									&& Single_axis_auto_align[s][DEVICE_WIDTH_INDEX] == PHONE_W
									&& Single_axis_auto_align[s][DEVICE_HEIGHT_INDEX] == PHONE_H) {
								GameInfos.get(index).canvasWidth = (int) Single_axis_auto_align[s][SOURCE_WIDTH_INDEX];
								GameInfos.get(index).canvasHeight = (int) Single_axis_auto_align[s][SOURCE_HEIGHT_INDEX];
								GameInfos.get(index).setToLogicalResolution(
										PHONE_W, PHONE_H, isScale);
								break;
							} else if (PHONE_W < PHONE_H
									&& Single_axis_auto_align[s][DEVICE_WIDTH_INDEX] == PHONE_H
									&& Single_axis_auto_align[s][DEVICE_HEIGHT_INDEX] == PHONE_W) {
								GameInfos.get(index).canvasWidth = (int) Single_axis_auto_align[s][SOURCE_HEIGHT_INDEX];
								GameInfos.get(index).canvasHeight = (int) Single_axis_auto_align[s][SOURCE_WIDTH_INDEX];
								GameInfos.get(index).setToLogicalResolution(
										PHONE_W, PHONE_H, isScale);
								break;
							}
						}
						// The for loop only runs out with s equal to the table length when no row
						// matched the screen. Unless the multiple-axis table is also enabled, this
						// resets index so that the quality-based search below runs.
						if (s == Single_axis_auto_align.length
								&& !Config.use_Multiple_axis_auto_align) {
							index = -1;
						}

					}

					// Runs after the single-axis lookup, so when both are enabled its canvas size
					// replaces the earlier one, and a miss here also discards a single-axis match.
					if (Config.use_Multiple_axis_auto_align) {
						for (s = 0; s < Multiple_axis_auto_align.length; s++) {
							if (PHONE_W > PHONE_H
									&& Multiple_axis_auto_align[s][DEVICE_WIDTH_INDEX] == PHONE_W
									&& Multiple_axis_auto_align[s][DEVICE_HEIGHT_INDEX] == PHONE_H) {
								GameInfos.get(index).canvasWidth = (int) Multiple_axis_auto_align[s][SOURCE_WIDTH_INDEX];
								GameInfos.get(index).canvasHeight = (int) Multiple_axis_auto_align[s][SOURCE_HEIGHT_INDEX];
								GameInfos.get(index).setToLogicalResolution(
										PHONE_W, PHONE_H, isScale);
								break;
							} else if (PHONE_W < PHONE_H
									&& Multiple_axis_auto_align[s][DEVICE_WIDTH_INDEX] == PHONE_H
									&& Multiple_axis_auto_align[s][DEVICE_HEIGHT_INDEX] == PHONE_W) {
								GameInfos.get(index).canvasWidth = (int) Multiple_axis_auto_align[s][SOURCE_HEIGHT_INDEX];
								GameInfos.get(index).canvasHeight = (int) Multiple_axis_auto_align[s][SOURCE_WIDTH_INDEX];
								GameInfos.get(index).setToLogicalResolution(
										PHONE_W, PHONE_H, isScale);
								break;
							}
						}
						if (s == Multiple_axis_auto_align.length) {
							index = -1;
						}
					}
				}
				if (index > -1) {
					System.out.println("MultipleScreen AUTO ALIGNMENT  "
							+ index);
					return index;
				}
			}

			// Recomputes every module with setTo, undoing the canvas size and scale left by a
			// failed auto-align attempt.
			for (s = 0; s < GameInfos.size(); s++) {
				// default
				GameInfos.get(s).setTo(Width, Height, isScale);
			}

			// Levels are tried from best to worst; within the first level that has modules, the
			// one leaving the least uncovered screen area wins.
			for (int qua = 0; qua < SCALE_QUALITY.length; qua++) {
				index = -1;
				int minDark = (Width * Height);
				for (i1 = 0; i1 < GameInfos.size(); i1++) {
					if (qua == GameInfos.get(i1).Quality()) {
						if (index != -1) {
							f = (GameInfos.get(i1).Width
									* GameInfos.get(i1).ScaleW * GameInfos
									.get(i1).Height);
							// Uncovered area is screen area minus scaled module area. Example:
							// 1024x600 at scale 1 leaves 230400 for 800x480 and 204480 for
							// 854x480, so 854x480 is chosen.
							if (minDark > (Width * Height)
									- (int) (GameInfos.get(i1).ScaleH * f)) {
								minDark = (Width * Height)
										- (int) (GameInfos.get(i1).ScaleH * f);
								index = i1;
							}
						} else {
							f = (GameInfos.get(i1).Width
									* GameInfos.get(i1).ScaleW * GameInfos
									.get(i1).Height);
							minDark = (Width * Height)
									- (int) (GameInfos.get(i1).ScaleH * f);
							index = i1;
						}
					}
				}
				if (index > -1) {
					return index;
				}
			}
		}
		return -1;
	}

	// Start game in device
	public static void StartGame(GameInfo game) {
		
		// Virtual size is the module's canvas, real size the normalised screen; the data folder
		// comes from the module's original name size.
		if (m_sInstance != null) {
			Log.d("MultipleScreen", "StartGamePackageName = " + game.Activity
					+ " Data Width=" + game.Width + " Data Height="
					+ game.Height + " ScaleW = " + game.ScaleW + " ScaleH = "
					+ game.ScaleH + " TranslateX= " + game.TranslateX
					+ " TranslateY= " + game.TranslateY + " CanvasWidth= "
					+ game.canvasWidth + " CanvasHeight= " + game.canvasHeight
					+ " Inch Screen = " + getInchDevices());

			// small game modules don't use OpenGL ES rendering
			if (game.Width < 800 && game.Height < 480) {
				Log.d("MultipleScreen", "Canvas.s_isOGLES= false");
				Canvas.s_isOGLES = false;
			}
			MIDlet.m_widthVirtual = game.canvasWidth;
			MIDlet.m_heightVirtual = game.canvasHeight;
			MIDlet.m_widthReal = PHONE_W;
			MIDlet.m_heightReal = PHONE_H;

			MIDlet.m_InchDevices = getInchDevices();
			Log.d("MultipleScreen", "USE_SCALE:" + USE_SCALE);

			DataFolder = game.dtaFolder;

			Utils.mFolder = DataFolder + "/";

			// A non-empty DataPath gets another slash on every call.
			if (DataPath.length() > 0) {
				DataPath += "/";
			}
			// Without USE_SCALE the scale, back buffer and canvas size are not passed to Canvas,
			// though MIDlet still gets the sizes.
			if (USE_SCALE) {
				Canvas.setScale(game.ScaleW, game.ScaleH);
			}

			// Filtering is turned on only when both axes are scaled away from 1.0.
			if (game.ScaleW != 1.0f && game.ScaleH != 1.0f) {
				Canvas.setScaleFilter(true);
			}
			// With auto-align enabled the back buffer takes the logical canvas size, otherwise the
			// module's build size.
			if (USE_SCALE
					&& (Config.use_Single_axis_auto_align || Config.use_Multiple_axis_auto_align)) {
				Canvas.setBackBuffer(game.TranslateX, game.TranslateY,
						game.canvasWidth, game.canvasHeight);
			} else if (USE_SCALE) {
				Canvas.setBackBuffer(game.TranslateX, game.TranslateY,
						game.Width, game.Height);
			}
			if (USE_SCALE
					&& (Config.use_Single_axis_auto_align || Config.use_Multiple_axis_auto_align)) {
				Canvas.setCanvas(game.canvasWidth, game.canvasHeight);
			}
			if (game.canvasWidth >= 800 || game.canvasHeight >= 800) {
				Log.d("MultipleScreen", "Virtual screen " + game.canvasWidth
						+ "x" + game.canvasHeight);
				MIDlet.m_widthVirtual = game.canvasWidth;
				MIDlet.m_heightVirtual = game.canvasHeight;
			}

			// Reuses the intent that launched this activity, so its extras and data go on to the
			// game activity; only the target class is changed.
			Intent i = m_sInstance.getIntent();
			i.setClassName(m_sInstance.getPackageName(), game.Activity);
			// pass the game module's orientation to the started activity
			if (game.Width > game.Height) {
				i.putExtra("SCREEN_ORIENTATION",
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				i.putExtra("SCREEN_ORIENTATION",
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}

			// The presence of this bundle among the incoming extras is forwarded as a boolean
			// flag.
			if (i.getExtras() != null
					&& i.getExtras().getBundle("pn_data_bundle") != null) {
				i.putExtra("START_FROM_PUSH", true);
			}
			// In this mode two demo extras are copied and the game starts for a result with
			// request code 274, which the caller's result handler must recognise.
			if (MIDlet.m_useSMSDemoUnlocker) {
				if (m_sInstance.getIntent().getStringExtra("IS_DEMO") != null) {
					i.putExtra("IS_DEMO", m_sInstance.getIntent()
							.getStringExtra("IS_DEMO"));
				}
				if (m_sInstance.getIntent().getStringExtra("BLOCK_RECORD") != null) {
					i.putExtra("BLOCK_RECORD", m_sInstance.getIntent()
							.getStringExtra("BLOCK_RECORD"));
				}
				m_sInstance.startActivityForResult(i, 274);
			} else {
				m_sInstance.startActivity(i);
			}
		}
	}

	public static double getInchDevices() {
		// Diagonal in inches from pixel counts over dpi per axis. Example: 1920x1080 at 441 dpi on
		// both axes gives about 4.354 and 2.449 inches, so roughly 5.0.
		DisplayMetrics dm = m_sInstance.getResources().getDisplayMetrics();
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y); // Screen size

		Log.d("MultipleScreen", "Screen inch of devices : " + screenInches);
		return screenInches;
	}

}
