/*
 * Mutable holder for one player's portal identity: five string fields with plain getters and
 * setters and no checks, so any of them may be null. The tests expect the token to hold the
 * portal's PlayGame address once a sign-in succeeds.
 */
package com.bradazo.en.model;

public class BradazoUser {
	private String userID;
	private String userEmail;
	private String userUrl;
	private String userGameID;
	private String userToken;

	/**
	 * The constructor sets nothing, so every field starts null until a setter runs.
	 */
	public BradazoUser(){
		
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserUrl() {
		return userUrl;
	}

	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}

	public String getUserGameID() {
		return userGameID;
	}

	public void setUserGameID(String userGameID) {
		this.userGameID = userGameID;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
}
