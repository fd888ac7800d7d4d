/*
 * Response model for an invitation page: invitation, available and bonus values as strings, an
 * activity image string, a nested ShareBean and a list of RulesBean. It is Serializable with a
 * fixed serialVersionUID, so serialized copies stay readable while that UID is unchanged.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

public class InviteGetMOneyBean extends YYHttpBaseModel implements
		Serializable {
	private static final long serialVersionUID = -3810245109961408313L;
	private String invitations;
	private String available;
	private String bonus;
	private String activityImage;
	private ShareBean share;
	private List<RulesBean> rules;

	public String getActivityImage() {
		return activityImage;
	}

	public String getAvailable() {
		return available;
	}

	public String getBonus() {
		return bonus;
	}
	
	public String getInvitations() {
		return invitations;
	}

	public List<RulesBean> getRules() {
		return rules;
	}

	public ShareBean getShare() {
		return share;
	}

	public void setActivityImage(String activityImage) {
		this.activityImage = activityImage;
	}
	public void setAvailable(String available) {
		this.available = available;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public void setInvitations(String invitations) {
		this.invitations = invitations;
	}

	/**
	 * Stores the given list itself, so later changes to that list show through getRules.
	 */
	public void setRules (List<RulesBean> rules) {
		this.rules = rules;
	}

	public void setShare(ShareBean share) {
		this.share = share;
	}

}
