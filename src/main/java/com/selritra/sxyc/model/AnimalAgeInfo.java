/*
 * One birth year of a sign with its text; animalId can be set but has no getter.
 */
package com.selritra.sxyc.model;

public class AnimalAgeInfo {
	private int animalId;
	/**
	 * Kept as text, and callers turn it into a number with Integer.parseInt.
	 */
	private String year;
	private String yearInfo;

	public void setAnimalId(int animalId) {
		this.animalId = animalId;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getYearInfo() {
		return yearInfo;
	}

	public void setYearInfo(String yearInfo) {
		this.yearInfo = yearInfo;
	}
}
