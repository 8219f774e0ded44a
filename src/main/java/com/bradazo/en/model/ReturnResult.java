/*
 * Holds the outcome of a server call: a success flag, a message, a numeric code and the user the
 * call was made for. It is built empty and filled through setters, or built all at once with the
 * four-argument constructor.
 */
package com.bradazo.en.model;

public class ReturnResult {
	private boolean result;
	private String resultMessge;
	private int resultCode;
	private BradazoUser userData;
	
	public ReturnResult(String resultMessge,int resultCode, boolean result,BradazoUser userData){
		this.resultMessge=resultMessge;
		this.resultCode=resultCode;
		this.result=result;
		this.userData=userData;
	}

	/**
	 * Leaves result false, resultCode 0 and both references null until the setters run.
	 */
	public ReturnResult(){
		
	}
	
	public String getResultMessge() {
		return resultMessge;
	}

	public void setResultMessge(String resultMessge) {
		this.resultMessge = resultMessge;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public boolean isResult() {
		return result;
	}


	public void setResult(boolean result) {
		this.result = result;
	}


	public BradazoUser getUserData() {
		return userData;
	}

	public void setUserData(BradazoUser userData) {
		this.userData = userData;
	}
	
	
}
