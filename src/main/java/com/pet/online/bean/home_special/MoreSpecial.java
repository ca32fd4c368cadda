/*
 * Models a paged response for a list of specials: a status and a message at the top, and a data
 * block holding a total and a list of entries. Each entry has an id, an image and a title. The
 * nested data types are inner, non-static classes, so each instance holds a reference to an
 * enclosing MoreSpecial and cannot be built without one. toString chains down the tree, so
 * printing the outer object also prints the data block and every entry.
 */
package com.pet.online.bean.home_special;

import java.io.Serializable;
import java.util.List;

public class MoreSpecial implements Serializable{
	private static final long serialVersionUID = 8218639383010260426L;
	private String status;
	private String msg;
	private MoreSpecialData data;
	public MoreSpecialData getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(MoreSpecialData data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	@Override
	public String toString() {
		return "MoreSpecial{" +
				"status='" + status + '\'' +
				", msg='" + msg + '\'' +
				", data=" + data +
				'}';
	}
	/**
	 * As an inner class, serializing an instance also writes its enclosing MoreSpecial, which is
	 * Serializable as well.
	 */
	public class MoreSpecialData implements Serializable{
		private static final long serialVersionUID = 498500212248951869L;
		/**
		 * The total count is kept as a string, and nothing here converts it or checks it against
		 * the list size.
		 */
		private String total;
		private List<MoreSpecialDataList> list;
		public List<MoreSpecialDataList> getList() {
			return list;
		}
		public String getTotal() {
			return total;
		}
		public void setList(List<MoreSpecialDataList> list) {
			this.list = list;
		}
		public void setTotal(String total) {
			this.total = total;
		}
		@Override
		public String toString() {
			return "MoreSpecialData{" +
					"total='" + total + '\'' +
					", list=" + list +
					'}';
		}
	}
	
	public class MoreSpecialDataList implements Serializable{
		private static final long serialVersionUID = -8452967159750067114L;
		private String specialImg;
		private String id;
		private String specialTitle;
		public String getId() {
			return id;
		}
		public String getSpecialImg() {
			return specialImg;
		}
		public String getSpecialTitle() {
			return specialTitle;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setSpecialImg(String specialImg) {
			this.specialImg = specialImg;
		}
		public void setSpecialTitle(String specialTitle) {
			this.specialTitle = specialTitle;
		}
		@Override
		public String toString() {
			return "MoreSpecialDataList{" +
					"specialImg='" + specialImg + '\'' +
					", id='" + id + '\'' +
					", specialTitle='" + specialTitle + '\'' +
					'}';
		}
	}
}
