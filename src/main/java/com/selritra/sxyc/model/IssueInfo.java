/*
 * One question title and its answer for a sign; animalId can be set but has no getter.
 */
package com.selritra.sxyc.model;

public class IssueInfo {
	private int animalId;
	private String issueTitle;
	private String answer;

	public void setAnimalId(int animalId) {
		this.animalId = animalId;
	}

	public String getIssueTitle() {
		return issueTitle;
	}

	public void setIssueTitle(String issueTitle) {
		this.issueTitle = issueTitle;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
