/*
 * A sign's text for one birth year. content is the only field with a getter; animalId and year can
 * only be set.
 */
package com.selritra.sxyc.model;

public class BirthYearInfo {
	private int animalId;
	private String year;
	private String content;

	public void setAnimalId(int animalId) {
		this.animalId = animalId;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
