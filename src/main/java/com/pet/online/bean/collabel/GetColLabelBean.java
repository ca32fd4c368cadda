/*
 * Holds a column-label payload: a text flag plus two lists of column entries, one under initMap
 * and one under maps. Each entry carries a name, a sort value, an id and a flag, all as strings.
 * Nothing here validates the two lists or links them to each other. Callers fill them through the
 * setters and read them back unchanged.
 */
package com.pet.online.bean.collabel;

import java.io.Serializable;
import java.util.List;

public class GetColLabelBean implements Serializable {
	private static final long serialVersionUID = -7551498249135586124L;
	private String infoFlag;
	private List<GetCollabel> initMap;
	private List<GetCollabel> maps;
	public String getInfoFlag() {
		return infoFlag;
	}
	public List<GetCollabel> getInitMap() {
		return initMap;
	}
	public List<GetCollabel> getMaps() {
		return maps;
	}
	public void setInfoFlag(String infoFlag) {
		this.infoFlag = infoFlag;
	}
	public void setInitMap(List<GetCollabel> initMap) {
		this.initMap = initMap;
	}
	public void setMaps(List<GetCollabel> maps) {
		this.maps = maps;
	}
	/**
	 * Falls back to Object's form, which is the class name plus a hash code, so the flag and the
	 * lists never appear in the printed text.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
	/**
	 * Static nested, so entries can be created without an outer GetColLabelBean instance.
	 */
	public static class GetCollabel implements Serializable{
		private String colName;
		private String colSort;
		private String id;
		private String colFlag;
		public String getColFlag() {
			return colFlag;
		}
		public String getColName() {
			return colName;
		}
		public String getColSort() {
			return colSort;
		}
		public String getId() {
			return id;
		}
		public void setColFlag(String colFlag) {
			this.colFlag = colFlag;
		}
		public void setColName(String colName) {
			this.colName = colName;
		}
		public void setColSort(String colSort) {
			this.colSort = colSort;
		}
		public void setId(String id) {
			this.id = id;
		}
		@Override
		public String toString() {
			return "GetCollabel{" +
					"colName='" + colName + '\'' +
					", colSort='" + colSort + '\'' +
					", id='" + id + '\'' +
					", colFlag='" + colFlag + '\'' +
					'}';
		}
	}
}
