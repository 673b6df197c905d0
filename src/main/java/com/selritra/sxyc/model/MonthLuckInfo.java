/*
 * Holds one month's luck for a sign as text: calendar, ganZhi, tianGan, diZhi, month mark, luck
 * direction, luck colour, no-luck day and maxim. Each of these has a getter and a setter.
 */
package com.selritra.sxyc.model;

public class MonthLuckInfo {
	private int animalId;
	/**
	 * Can only be set and has no getter, like animalId.
	 */
	private String monthNumber;
	/**
	 * DatabaseTest expects this text to start with the month name and a full-width colon. That is
	 * what separates months whose names contain one another.
	 */
	private String calendar;
	private String ganZhi;
	private String tianGan;
	private String diZhi;
	private String monthMark;
	private String luckDirection;
	private String luckColor;
	private String noLuckDay;
	private String luckMaxim;

	public void setAnimalId(int animalId) {
		this.animalId = animalId;
	}

	public void setMonthNumber(String monthNumber) {
		this.monthNumber = monthNumber;
	}

	public String getCalendar() {
		return calendar;
	}

	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}

	public String getGanZhi() {
		return ganZhi;
	}

	public void setGanZhi(String ganZhi) {
		this.ganZhi = ganZhi;
	}

	public String getTianGan() {
		return tianGan;
	}

	public void setTianGan(String tianGan) {
		this.tianGan = tianGan;
	}

	public String getDiZhi() {
		return diZhi;
	}

	public void setDiZhi(String diZhi) {
		this.diZhi = diZhi;
	}

	public String getMonthMark() {
		return monthMark;
	}

	public void setMonthMark(String monthMark) {
		this.monthMark = monthMark;
	}

	public String getLuckDirection() {
		return luckDirection;
	}

	public void setLuckDirection(String luckDirection) {
		this.luckDirection = luckDirection;
	}

	public String getLuckColor() {
		return luckColor;
	}

	public void setLuckColor(String luckColor) {
		this.luckColor = luckColor;
	}

	public String getNoLuckDay() {
		return noLuckDay;
	}

	public void setNoLuckDay(String noLuckDay) {
		this.noLuckDay = noLuckDay;
	}

	public String getLuckMaxim() {
		return luckMaxim;
	}

	public void setLuckMaxim(String luckMaxim) {
		this.luckMaxim = luckMaxim;
	}
}
