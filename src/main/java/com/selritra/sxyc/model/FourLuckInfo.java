/*
 * Holds a sign's four star indices and four texts for money, cause, health and emotion.
 * MainFragment reads only the indices and SdysFragment reads both, each in this same order.
 */
package com.selritra.sxyc.model;

public class FourLuckInfo {
	private int animalId;
	/**
	 * Used as a star count that takes that many characters from a five-star string, so each index
	 * must lie in 0 to 5.
	 */
	private int moneyIndex;
	private int causeIndex;
	private int healthIndex;
	private int emotionIndex;
	/**
	 * Shown under the matching index when its type is chosen.
	 */
	private String money;
	private String cause;
	private String health;
	private String emotion;

	public void setAnimalId(int animalId) {
		this.animalId = animalId;
	}

	public int getMoneyIndex() {
		return moneyIndex;
	}

	public void setMoneyIndex(int moneyIndex) {
		this.moneyIndex = moneyIndex;
	}

	public int getCauseIndex() {
		return causeIndex;
	}

	public void setCauseIndex(int causeIndex) {
		this.causeIndex = causeIndex;
	}

	public int getHealthIndex() {
		return healthIndex;
	}

	public void setHealthIndex(int healthIndex) {
		this.healthIndex = healthIndex;
	}

	public int getEmotionIndex() {
		return emotionIndex;
	}

	public void setEmotionIndex(int emotionIndex) {
		this.emotionIndex = emotionIndex;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getHealth() {
		return health;
	}

	public void setHealth(String health) {
		this.health = health;
	}

	public String getEmotion() {
		return emotion;
	}

	public void setEmotion(String emotion) {
		this.emotion = emotion;
	}
}
