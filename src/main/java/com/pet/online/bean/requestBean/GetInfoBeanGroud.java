/*
 * Pairs one time string with the list of GetInfoBean records under it; unlike those records, this
 * class does not implement Serializable.
 */
package com.pet.online.bean.requestBean;

import java.util.List;

/**
 * 用来存放数组
 */
public class GetInfoBeanGroud {
	private List<GetInfoBean> list;
	private String time;

	public List<GetInfoBean> getList() {
		return list;
	}

	public String getTime() {
		return time;
	}

	public void setList(List<GetInfoBean> list) {
		this.list = list;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
