/*
 * Holds who created a topic as three strings (user id, avatar and nickname) in a serializable bean
 * with plain getters and setters and no checks, so any field may be null.
 */
package com.brabevel.mobile.client.myfriends.bean;

import java.io.Serializable;

public class TopicCreaterBean implements Serializable {

    /**
     * A fixed serial version lets Java serialization match stored instances to this class;
     * changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * user id
     */
    private String  uid;
    /**
     * avatar
     */
    private String  avaster;
    /**
     * nickname
     */
    private String  nick;
    
    public String getUid() {
        return uid;
    }
    
    public void setUid(String uid) {
        this.uid = uid;
    }
    
    public String getAvaster() {
        return avaster;
    }
    
    public void setAvaster(String avaster) {
        this.avaster = avaster;
    }
    
    public String getNick() {
        return nick;
    }
    
    public void setNick(String nick) {
        this.nick = nick;
    }
    
}
