/*
 * A sign's whole-year texts (mark, luck and no-luck), which ZnysFragment shows in three TextViews;
 * animalId can be set but has no getter.
 */
package com.selritra.sxyc.model;

public class YearLuckInfo {
	private int animalId;
	private String yearMark;
	private String yearLuck;
	private String yearNoLuck;

	public void setAnimalId(int animalId) {
		this.animalId = animalId;
	}

	public String getYearMark() {
		return yearMark;
	}

	public void setYearMark(String yearMark) {
		this.yearMark = yearMark;
	}

	public String getYearLuck() {
		return yearLuck;
	}

	public void setYearLuck(String yearLuck) {
		this.yearLuck = yearLuck;
	}

	public String getYearNoLuck() {
		return yearNoLuck;
	}

	public void setYearNoLuck(String yearNoLuck) {
		this.yearNoLuck = yearNoLuck;
	}
}
