/*
 * Describes a faculty as a serializable tree node: name, id, rank, count, full and initial pinyin,
 * a hot flag, and child faculties of the same type. Every value, rank, count and isHot included,
 * is kept as a String, so any numeric or boolean reading is left to the caller.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 科室类
 * 
 */
public class OfficeBean implements Serializable {

	/**
	 * The explicit serialVersionUID ties serialized OfficeBean instances to this value instead of
	 * a hash computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 科室名称
	 */
	private String facultyName;

	/**
	 * 科室id
	 */
	private String facultyId;

	/**
	 * 排名
	 */
	private String rank;

	/**
	 * 排序
	 */
	private String count;

	/**
	 * 科室拼音
	 */
	private String pyFull;

	/**
	 * 科室拼音的首字母
	 */
	private String pyFirst;

	/**
	 * 子科室
	 */
	private ArrayList<OfficeBean> subFaculty;
	
	/** 是否是热门科室 */
	private String isHot;

	public String getCount() {
		return count;
	}

	public String getFacultyId() {
		return facultyId;
	}

	public String getFacultyName() {
		return facultyName;
	}
	public String getIsHot() {
		return isHot;
	}
	public String getPyFirst() {
		return pyFirst;
	}

	public String getPyFull() {
		return pyFull;
	}

	public String getRank() {
		return rank;
	}

	/**
	 * Returns the list object the bean holds, so a caller that edits it changes this node's
	 * children; null when no sub-faculties were set.
	 */
	public ArrayList<OfficeBean> getSubFaculty() {
		return subFaculty;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setFacultyId(String facultyId) {
		this.facultyId = facultyId;
	}

	public void setFacultyName(String facultyName) {
		this.facultyName = facultyName;
	}
	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}
	public void setPyFirst(String pyFirst) {
		this.pyFirst = pyFirst;
	}

	public void setPyFull(String pyFull) {
		this.pyFull = pyFull;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setSubFaculty(ArrayList<OfficeBean> subFaculty) {
		this.subFaculty = subFaculty;
	}
}
