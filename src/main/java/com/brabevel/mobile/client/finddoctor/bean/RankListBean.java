/*
 * Holds one ranking with its id, name, type and favorite flag, plus the doctors and hospitals
 * ranked in it as SearchItemBean entries. It is Serializable, so it can be passed in an Intent or
 * a Bundle.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 排行榜
 */
public class RankListBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * rankId, rankName and rankType are the same three values RankHospitalAndDoctorActivity reads
	 * from its intent map.
	 */
	private String rankId;
	private String rankName;
	private String rankType;
	/**
	 * The favorite flag is kept as a string, not as a boolean.
	 */
	private String isFavorite;
	private List<SearchItemBean> doctorList;
	private List<SearchItemBean> hospitalList;

	public String getRankId() { return rankId; }
	public void setRankId(String rankId) { this.rankId = rankId; }
	public String getRankName() { return rankName; }
	public void setRankName(String rankName) { this.rankName = rankName; }
	public String getRankType() { return rankType; }
	public void setRankType(String rankType) { this.rankType = rankType; }
	public String getIsFavorite() { return isFavorite; }
	public void setIsFavorite(String isFavorite) { this.isFavorite = isFavorite; }
	public List<SearchItemBean> getDoctorList() { return doctorList; }
	public void setDoctorList(List<SearchItemBean> doctorList) { this.doctorList = doctorList; }
	public List<SearchItemBean> getHospitalList() { return hospitalList; }
	public void setHospitalList(List<SearchItemBean> hospitalList) { this.hospitalList = hospitalList; }
}
