/*
 * A key text and a values text filed under typeId, which can be set but not read back.
 */
package com.selritra.sxyc.model;

public class KeyValuesInfo {
	private int typeId;
	private String aKey;
	private String aValues;

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getaKey() {
		return aKey;
	}

	public void setaKey(String aKey) {
		this.aKey = aKey;
	}

	public String getaValues() {
		return aValues;
	}

	public void setaValues(String aValues) {
		this.aValues = aValues;
	}
}
