/*
 * One app entry: name, msg, icon, url and download, each held as text with a getter and a setter,
 * plus an id that can only be set.
 */
package com.selritra.sxyc.model;

public class AppInfo {
	private int id;
	private String name;
	private String msg;
	private String icon;
	private String url;
	private String download;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDownload() {
		return download;
	}

	public void setDownload(String download) {
		this.download = download;
	}
}
