package com.solsatra.android2d.socialnetwork;

import javax.microedition.lcdui.Image;

/**
 * Stand-in for the social sign-in library's user record (a profile and its photo). Nobody signs
 * in, so no user is filled by a network: the record holds what is set on it and has no photo.
 */
public class GraphUser
{
	/** The achievements of a user or of the app. */
	public static class Achivement
	{
	}

	private String name, firstName, lastName, middleName, id;
	private boolean installed;
	private int score;
	private Achivement achivements;

	public String getName() { return name; }
	public void setName(String s) { name = s; }
	public String getFirstName() { return firstName; }
	public void setFirstName(String s) { firstName = s; }
	public String getLastName() { return lastName; }
	public void setLastName(String s) { lastName = s; }
	public String getMiddleName() { return middleName; }
	public void setMiddleName(String s) { middleName = s; }
	public String getId() { return id; }
	public void setId(String s) { id = s; }
	public boolean getInstalled() { return installed; }
	public void setInstalled(boolean b) { installed = b; }
	public int getScore() { return score; }
	public void setScore(int s) { score = s; }
	public Achivement getAchivements() { return achivements; }
	public void setAchivements(Achivement a) { achivements = a; }

	/** The profile photo; none can be loaded. */
	public Image getPhoto()
	{
		return null;
	}
}
